/*
 * PracticeItem observer whose onChanged does nothing. Its single INSTANCE, created in the static
 * initializer, is registered by SpellingTestSessionFragment on the current-item LiveData, which
 * keeps that LiveData observed while the view is at least started.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import androidx.lifecycle.Observer;

import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

/**
 * No-op observer for the session's current practice item.
 */
final class TermItemObserver<T> implements Observer<PracticeItem> {
    public static final TermItemObserver INSTANCE;

    @Override public final void onChanged(PracticeItem it) {
    }

    static {
        TermItemObserver observer = new TermItemObserver();
        INSTANCE = observer;
    }
}
