/*
 * Root of the entity types. It implements the data-binding Observable interface by forwarding
 * listener registration to one PropertyChangeRegistry per instance, and subclass setters call
 * notifyChange on that registry. It also holds creation and update timestamps, whose setters
 * notify nobody.
 */
package com.obdedor.core.entity;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.util.Date;

public abstract class ObservableEntity<T> implements Observable {
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * Each instance gets its own registry, so listeners added to one entity never hear changes on
     * another.
     */
    protected PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();
    
    // region Implemented Observable
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        this.changeRegistry.add(callback);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        this.changeRegistry.remove(callback);
    }
    // endregion
    
    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
    
    // Whether the id is unset (null or not positive).
    public abstract boolean isNew();
    // Sets the id back to 0.
    public abstract void resetId();

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
    
}
