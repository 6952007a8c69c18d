/*
 * Boolean LiveData observer whose onChanged ignores every value; one shared INSTANCE, built
 * statically, is registered on canStartPractice.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import androidx.lifecycle.Observer;

final class NoOpBooleanObserver<T> implements Observer<Boolean> {
    public static final NoOpBooleanObserver INSTANCE;

    @Override public final void onChanged(Boolean it) {
    }

    static {
        NoOpBooleanObserver observer = new NoOpBooleanObserver();
        INSTANCE = observer;
    }
}
