/*
 * Root of every entity here. It declares an abstract id with isNew and makeNew, keeps the creation
 * and last-updated dates, and owns the PropertyChangeRegistry that subclass setters notify and
 * that Observable callbacks register with. The date setters do not raise change notifications.
 */
package com.obdedor.core.entities;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.room.Ignore;

import java.util.Date;

public abstract class DatabaseEntity<T> implements Observable {
    //region Properties
    public abstract T getUid();
    public abstract void setUid(T uid);

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }


    protected Date lastUpdatedDate;
    protected Date creationDate;

    @Ignore
    protected PropertyChangeRegistry registry = new PropertyChangeRegistry();
    //endregion

    //region Methods
    public abstract boolean isNew();
    public abstract void makeNew();
    //endregion
}
