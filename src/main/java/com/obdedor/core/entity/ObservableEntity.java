package com.obdedor.core.entity;

import androidx.databinding.j;
import androidx.databinding.n;

import java.util.Date;

public abstract class ObservableEntity<T> implements j {
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * Created per instance and never touched by copyFrom, so registered callbacks stay with the
     * object they were added to.
     */
    protected n changeRegistry = new n();
    
    // region Implemented Observable
    @Override
    public void a(a_2 callback) {
        this.changeRegistry.b(callback);
    }
    
    @Override
    public void f(a_2 callback) {
        this.changeRegistry.l(callback);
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

    /**
     * The timestamp setters send no change notification.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
    
}
