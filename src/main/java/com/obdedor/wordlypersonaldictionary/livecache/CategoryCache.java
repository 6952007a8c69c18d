/*
 * Cache with a single slot for the list of all term categories.
 */
package com.obdedor.wordlypersonaldictionary.livecache;

public class CategoryCache extends LiveDataCache {
    @Override
    protected String[] provideKeys() {
        return new String[]{
                "KEY_ALL_TERM_CATEGORIES"
        };
    }
}
