/*
 * Keeps one long-lived MediatorLiveData per key, created in the constructor from the subclass's
 * getCacheKeys, so observers subscribe once through getData while the backing source is swapped
 * underneath. putData detaches the previous source, resets the value to null and forwards every
 * emission of the new source; clearCache detaches and nulls every slot.
 */
package com.obdedor.wordlypersonaldictionary.repositories.livedatacache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.HashMap;

public abstract class LiveDataCache {

    private static class CacheItem {
        @NonNull
        final MediatorLiveData mediatorLiveData;

        @Nullable
        LiveData source;

        CacheItem(@NonNull MediatorLiveData mediatorLiveData, @Nullable LiveData source) {
            this.mediatorLiveData = mediatorLiveData;
            this.source = source;
        }
    }

    /**
     * Filled once in the constructor, and any key not returned by getCacheKeys has no entry, so
     * the lookups below throw NullPointerException for it.
     */
    private final HashMap<String, CacheItem> cache;

    public LiveDataCache() {
        String[] cacheKeys = getCacheKeys();

        cache = new HashMap<>(cacheKeys.length);

        for(String key : cacheKeys) {
            cache.put(key, new CacheItem(new MediatorLiveData(), null));
        }
    }

    protected abstract String[] getCacheKeys();

    public String[] getKeys() {
        String[] keys = getCacheKeys();

        return Arrays.copyOf(keys, keys.length);
    }

    public boolean containsDataForKey(@NonNull String key) {
        CacheItem item = cache.get(key);

        // True only while a source is attached; putData with a null source detaches it but leaves
        // the last value in place.
        return item.source != null;
    }

    public LiveData getData(@NonNull String key) {
        CacheItem item = cache.get(key);

        return item.mediatorLiveData;
    }

    private void removeSources(@NonNull String key) {
        CacheItem item = cache.get(key);
        MediatorLiveData liveData = item.mediatorLiveData;
        LiveData source = item.source;

        if(source != null) {
            liveData.removeSource(source);
        }
        item.source = null;
    }

    public void putData(@NonNull String key, @Nullable LiveData source) {
        removeSources(key);

        if(source != null) {
            CacheItem item = cache.get(key);
            MediatorLiveData liveData = item.mediatorLiveData;

            // Clears the old value first so observers do not keep showing the previous source's
            // data until the new source emits.
            liveData.setValue(null);
            liveData.addSource(source, new Observer() {
                @Override
                public void onChanged(Object o) {
                    liveData.setValue(o);
                }
            });
            item.source = source;
        }
    }

    public void clearCache() {
        for(String key : getCacheKeys()) {
            MediatorLiveData liveData = cache.get(key).mediatorLiveData;

            removeSources(key);
            liveData.setValue(null);
        }
    }
}
