/*
 * Releases or refreshes all the app's repository singletons together, for example after sign-out
 * or sign-in.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import android.content.Context;

public abstract class RepositoryManager {

    /**
     * Calling getInstance here builds a repository if none exists, then releases it at once.
     */
    public static void resetAll(Context context) {
        TermRepository2.getInstance(context).release();
        CategoryRepository.getInstance(context).release();
        TermRepository.getInstance(context).release();
        ImageRepository.getInstance().release();
    }

    /**
     * ImageRepository is not refreshed here; its onAuthStateChanged clears its own URL cache.
     */
    public static void refreshAll(Context context) {
        TermRepository2.getInstance(context).refresh();
        CategoryRepository.getInstance(context).refresh();
        TermRepository.getInstance(context).refresh();
    }

}
