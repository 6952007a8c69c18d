/*
 * Gives Room entities a PropertyChangeRegistry, so data-binding callbacks can subscribe and
 * subclass setters can notify through the shared registry field. @Ignore keeps the registry out of
 * the stored columns.
 */
package com.obdedor.wordlypersonaldictionary.entities;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.room.Ignore;

public abstract class BaseObservableDatabaseEntity extends BaseDatabaseEntity implements Observable {
    @Ignore
    protected PropertyChangeRegistry registry = new PropertyChangeRegistry();

    @Ignore
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.add(onPropertyChangedCallback);
    }

    @Ignore
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.remove(onPropertyChangedCallback);
    }

}
