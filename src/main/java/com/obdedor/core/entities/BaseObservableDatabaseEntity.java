/*
 * Observable Room entity base with its own PropertyChangeRegistry, through which data-binding
 * callbacks are added and removed.
 */
package com.obdedor.core.entities;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.room.Ignore;

public abstract class BaseObservableDatabaseEntity extends BaseRoomDatabaseEntity implements Observable {
    @Override
    @Ignore
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    @Ignore
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    @Ignore
    protected PropertyChangeRegistry registry = new PropertyChangeRegistry();
}
