/*
 * Boolean observer that ignores each value it receives. Its one shared INSTANCE is registered by
 * SpellingTestSessionFragment on the session's awaiting-answer LiveData.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import androidx.lifecycle.Observer;

/**
 * No-op observer for the session's hint flag.
 */
final class ShowHintObserver<T> implements Observer<Boolean> {
    public static final ShowHintObserver INSTANCE;

    @Override public final void onChanged(Boolean it) {
    }

    static {
        ShowHintObserver observer = new ShowHintObserver();
        INSTANCE = observer;
    }
}
