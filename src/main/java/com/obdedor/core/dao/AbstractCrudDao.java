/*
 * Stamps entity timestamps before handing arrays to subclass storage: inserts set both created and
 * updated time to one current instant, updates refresh only the updated time, and deletes pass
 * through untouched.
 */
package com.obdedor.core.dao;

import com.obdedor.core.entity.ObservableEntity;

import java.util.Date;

public abstract class AbstractCrudDao<T extends ObservableEntity> {

    public void deleteAll(T... entities) {
        deleteEntities(entities);
    }

    abstract void deleteEntities(T... entities);

    public Long[] insertAll(T... entities) {
        // make sure the dates are set
        for (ObservableEntity entity : entities) {
            // A null element throws here, before any storage call, so nothing in the batch is
            // written.
            entity.setCreatedAt(new Date(System.currentTimeMillis()));
            entity.setUpdatedAt(entity.getCreatedAt());
        }

        return insertEntities(entities);
    }

    abstract Long[] insertEntities(T... entities);

    public void updateAll(T... entities) {
        // make sure the update timestamp is set
        for (T entity : entities) {
            entity.setUpdatedAt(new Date(System.currentTimeMillis()));
        }

        updateEntities(entities);
    }

    abstract void updateEntities(T... entities);
}
