/*
 * Registers two fixed keys with LiveDataCache, so this cache has exactly two observable slots,
 * created once and reused by every lookup.
 */
package com.obdedor.wordlypersonaldictionary.repositories.livedatacache;

public class CategoryLiveDataCache extends LiveDataCache{

    public static final String KEY_ALL_TERM_CATEGORIES = "KEY_ALL_TERM_CATEGORIES";

    public static final String KEY_ALL_CATEGORIES_AND_TERMS = "KEY_ALL_CATEGORIES_AND_TERMS";

    @Override
    protected String[] getCacheKeys() {
        return new String[] { KEY_ALL_TERM_CATEGORIES, KEY_ALL_CATEGORIES_AND_TERMS };
    }
}
