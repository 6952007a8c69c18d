/*
 * Base class for Room data access objects whose entities carry creation and last-updated dates.
 * The public insert, update and delete wrap the abstract Room methods, setting the dates before
 * the write.
 */
package com.obdedor.wordlypersonaldictionary.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import com.obdedor.wordlypersonaldictionary.entities.BaseDatabaseEntity;

import java.util.Calendar;

@Dao
public abstract class BaseDao<T extends BaseDatabaseEntity> {
    @Insert
    abstract long[] insertEntities(T... entities);
    @Update
    abstract void updateEntities(T... entities);
    @Delete
    abstract void deleteEntities(T... entities);

    /**
     * Each entity gets its own current time, and its last-updated date is copied from that same
     * Date, so the two match on a freshly inserted row.
     */
    public long[] insert(T... entities){
        for(BaseDatabaseEntity entity:entities){
            entity.setCreationDate(Calendar.getInstance().getTime());
            entity.setLastUpdatedDate(entity.getCreationDate());
        }
        return insertEntities(entities);
    }

    /**
     * Only the last-updated date changes. The UPDATE statement writes every column, including
     * creationDate, so an entity passed here must still carry its original creation date or that
     * column is overwritten.
     */
    public void update(T... entities){
        for(BaseDatabaseEntity entity:entities){
            entity.setLastUpdatedDate(Calendar.getInstance().getTime());
        }
        updateEntities(entities);
    }

    /**
     * Deletion matches rows by uid only, so the entity's dates and other fields play no part.
     */
    public void delete(T... entities){
        deleteEntities(entities);
    }
}
