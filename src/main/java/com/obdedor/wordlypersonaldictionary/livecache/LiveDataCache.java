/*
 * Keeps one MediatorLiveData per key that a subclass lists, so callers can hold a stable LiveData
 * while the upstream source behind it is attached, swapped or dropped. setSource detaches the old
 * source, clears the value and forwards every emission of the new one, and clearAll detaches and
 * nulls every slot. Keys are fixed at construction. setSource and clearAll call setValue, so they
 * must run on the main thread.
 */
package com.obdedor.wordlypersonaldictionary.livecache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.HashMap;

public abstract class LiveDataCache {

    private static class Entry{
        final MediatorLiveData data;
        LiveData source;
        Entry(MediatorLiveData data, LiveData source){
            this.data = data;
            this.source = source;
        }
    }

    private final HashMap<String, Entry> entries;

    /**
     * Called from the base constructor before subclass fields are set, so implementations must not
     * read instance state; a repeated key yields one entry.
     */
    abstract protected String[] provideKeys();

    public LiveDataCache(){
        String[] keys = provideKeys();
        entries = new HashMap<>(keys.length);
        for(String key : keys){
            entries.put(key, new Entry(new MediatorLiveData(), null));
        }
    }

    /**
     * Throws NullPointerException for a key not returned by provideKeys.
     */
    public LiveData getLiveData(String key){
        return entries.get(key).data;
    }

    public String[] getKeys(){
        String[] keys = provideKeys();
        return Arrays.copyOf(keys, keys.length);
    }

    private void removeSource(String key){
        Entry entry = entries.get(key);
        MediatorLiveData mediator = entry.data;
        if(entry.source != null) {
            mediator.removeSource(entry.source);
        }
        entry.source = null;
    }

    public void setSource(String key, final LiveData liveData){
        removeSource(key);
        if(liveData != null){
            Entry entry = entries.get(key);
            final MediatorLiveData mediator = entry.data;
            mediator.setValue(null);
            mediator.addSource(liveData, new Observer(){
                @Override
                public void onChanged(Object o) {
                    mediator.setValue(o);
                }
            });
            entry.source = liveData;
        }
    }

    public boolean hasSource(String key){
        return entries.get(key).source != null;
    }

    public void clearAll(){
        for(String key : provideKeys()){
            MutableLiveData mediator = entries.get(key).data;
            removeSource(key);
            mediator.setValue(null);
        }
    }

}
