/*
 * Base result for data-access tasks where a null error means success, so errorOccurred and
 * wasSuccessful are always exact opposites.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities;

import androidx.annotation.Nullable;

public abstract class DaoTaskResult {
    @Nullable
    public final Exception error;

    public DaoTaskResult() {
        this(null);
    }

    public DaoTaskResult(@Nullable Exception error) {
        this.error = error;
    }

    public boolean errorOccurred() {
        return error != null;
    }

    public boolean wasSuccessful() {
        return error == null;
    }
}
