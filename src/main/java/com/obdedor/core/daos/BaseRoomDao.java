package com.obdedor.core.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import com.obdedor.core.entities.DatabaseEntity;

import java.util.Date;

/**
 * The public wrappers stamp the dates, then call the package-private methods that Room implements.
 */
@Dao
abstract public class BaseRoomDao<T extends DatabaseEntity> {

    /**
     * Deletes the specified models
     * @param entities
     *      Models to delete
     */
    public void delete(T ... entities) {
        deleteEntities(entities);
    }

    /**
     * Deletes models
     * @param entities
     *      Models to delete
     */
    @Delete
    abstract void deleteEntities(T... entities);

    /**
     * Saves models in the repository
     */
    public Long[] insert(T... entities) {
        for (DatabaseEntity e : entities) {
            // This stamps the caller's objects in place. Creation and last-updated share one
            // instant.
            e.setCreationDate(new Date(System.currentTimeMillis()));
            e.setLastUpdatedDate(e.getCreationDate());
        }
        // Row ids come back in the same order as the entities.
        return insertEntities(entities);
    }

    /**
     * Saves models
     * @param entities
     *      Models to insert into the database
     */
    @Insert
    abstract Long[] insertEntities(T... entities);

    /**
     * Updates the specified models
     * @param entities
     *      Models to update
     */
    public void update(T... entities) {
        for (DatabaseEntity e : entities) {
            // The creation date is left as the entity holds it.
            e.setLastUpdatedDate(new Date(System.currentTimeMillis()));
        }
        updateEntities(entities);
    }

    /**
     * Updates models
     * @param entities
     *      Models to update
     */
    @Update
    abstract void updateEntities(T... entities);
}
