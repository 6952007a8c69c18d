package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import androidx.lifecycle.Observer;

/**
 * No-op observer for a boolean flag of the spelling test session.
 */
final class SessionFlagObserver<T> implements Observer<Boolean> {
    /**
     * Shared stateless instance that does nothing; registering it keeps the session flag LiveData
     * active.
     */
    public static final SessionFlagObserver INSTANCE;

    @Override public final void onChanged(Boolean it) {
    }

    static {
        SessionFlagObserver observer = new SessionFlagObserver();
        INSTANCE = observer;
    }
}
