/*
 * Returns an empty key list, so this cache holds no observable slots.
 */
package com.obdedor.wordlypersonaldictionary.repositories.livedatacache;

public class DefinitionLiveDataCache extends LiveDataCache {

    @Override
    protected String[] getCacheKeys() {
        return new String[0];
    }
}
