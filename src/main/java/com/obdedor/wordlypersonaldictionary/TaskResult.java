/*
 * Result and error are held in final fields, set directly or through Builder; callers test
 * executedSuccessfully or errorOccurred before reading result.
 */
package com.obdedor.wordlypersonaldictionary;

import androidx.annotation.Nullable;

/**
 * Outcome of a repository request of the older data layer: the value it produced, or the exception
 * that stopped it. A null error means success, even when the result is null.
 */
public class TaskResult<T> {
    @Nullable
    public final T result;
    @Nullable
    public final Exception error;

    public TaskResult(@Nullable T result, @Nullable Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean executedSuccessfully() {
        return error == null;
    }

    public boolean errorOccurred() {
        return error != null;
    }

    /**
     * Unset fields stay null, so build() with nothing set gives a successful null result. Setting
     * an exception makes it a failure even when a result is also set.
     */
    public static class Builder<T> {
        private T result;
        private Exception error;

        public Builder<T> withResult(T result) {
            this.result = result;
            return this;
        }

        public Builder<T> withException(Exception error) {
            this.error = error;
            return this;
        }

        public TaskResult<T> build() {
            return new TaskResult<>(result, error);
        }
    }
}
