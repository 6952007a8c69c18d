/*
 * Boolean observer that ignores each value it receives. Its one shared INSTANCE is registered by
 * SpellingTestSessionFragment on the session's feedback-visible LiveData.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import androidx.lifecycle.Observer;

/**
 * No-op observer for the session's answer flag.
 */
final class ShowAnswerObserver<T> implements Observer<Boolean> {
    public static final ShowAnswerObserver INSTANCE;

    @Override public final void onChanged(Boolean it) {
    }

    static {
        ShowAnswerObserver observer = new ShowAnswerObserver();
        INSTANCE = observer;
    }
}
