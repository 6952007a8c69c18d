/*
 * Declares the Room queries for the termCategories table and adapts the base-typed insert, update
 * and delete of TermCategoryDao to the Room-typed methods of BaseRoomDao by downcasting each
 * element. Ids are Integer on the interface but Long from the base insert, so insert narrows them,
 * and uid strings are converted by Integer parsing.
 */
package com.obdedor.core.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.RoomTermCategoryEntity;
import com.obdedor.core.models.RoomCategoryAndTerms;

import java.util.List;

/**
 * Dao for room term categories.
 */
@Dao
public abstract class RoomTermCategoryDao
        extends BaseRoomDao<RoomTermCategoryEntity>
        implements TermCategoryDao<RoomTermCategoryEntity, Integer, RoomCategoryAndTerms> {

    @Override
    @Query("SELECT * FROM termCategories ORDER BY categoryName")
    public abstract LiveData<List<RoomTermCategoryEntity>> getAllTermCategories();

    @Override
    @Query("SELECT * FROM termCategories WHERE categoryName = :name LIMIT 1")
    public abstract LiveData<RoomTermCategoryEntity> getTermCategoryByName(String name);

    @Override
    @Transaction
    @Query("SELECT * FROM termCategories ORDER BY categoryName")
    public abstract LiveData<List<RoomCategoryAndTerms>> getAllCategoriesAndTerms();

    /**
     * Unlike the LiveData list, this query has no ORDER BY, so the order of categories is not
     * fixed.
     */
    @Override
    @Query("SELECT * FROM termCategories")
    public abstract List<RoomTermCategoryEntity> getAllTermCategoriesSync();

    @Override
    @Query("SELECT * FROM termCategories WHERE uid = :id LIMIT 1")
    public abstract RoomTermCategoryEntity getCategoryByIdSync(Integer id);

    @Override
    @Query("SELECT * FROM termCategories WHERE categoryName = :name LIMIT 1")
    public abstract RoomTermCategoryEntity getCategoryByNameSync(String name);

    @Override
    @Query("SELECT * FROM termCategories WHERE uid = :id LIMIT 1")
    public abstract LiveData<RoomTermCategoryEntity> getTermCategoryById(Integer id);

    /**
     * Every element must be a RoomTermCategoryEntity, or the cast throws ClassCastException before
     * anything is inserted. Returned ids keep the order of the input, each narrowed with intValue;
     * for example, 42L becomes 42.
     */
    @Override
    public Integer[] insert(BaseTermCategoryEntity... modelEntities) {
        RoomTermCategoryEntity[] insertEntities = new RoomTermCategoryEntity[modelEntities.length];
        for (int i = 0; i < modelEntities.length; i++) {
            insertEntities[i] =  (RoomTermCategoryEntity) modelEntities[i];
        }

        Long[] newUids = super.insert(insertEntities);

        // need to convert Long[] to Integer[] since Room is all Long and the interface is not
        Integer[] returnUids = new Integer[newUids.length];
        for (int i = 0; i < newUids.length; i++) {
            returnUids[i] = newUids[i].intValue();
        }

        return  returnUids;
    }

    /**
     * Same cast rule as insert: one element of another type throws before the base update runs.
     */
    @Override
    public void update(BaseTermCategoryEntity... modelEntities) {
        RoomTermCategoryEntity[] updateEntities = new RoomTermCategoryEntity[modelEntities.length];
        for (int i = 0; i < modelEntities.length; i++) {
            updateEntities[i] =  (RoomTermCategoryEntity) modelEntities[i];
        }

        super.update(updateEntities);
    }

    /**
     * Same cast rule: one element of another type throws before any row is deleted.
     */
    @Override
    public void delete(BaseTermCategoryEntity... modelEntities) {
        RoomTermCategoryEntity[] deleteEntities = new RoomTermCategoryEntity[modelEntities.length];
        for (int i = 0; i < modelEntities.length; i++) {
            deleteEntities[i] =  (RoomTermCategoryEntity) modelEntities[i];
        }

        super.delete(deleteEntities);
    }

    /**
     * Throws NumberFormatException for null, empty or non-numeric text such as "12a"; "12" gives
     * 12.
     */
    @Override
    public Integer convertStringToUid(String uidString) {
        return Integer.parseInt(uidString);
    }

    /**
     * A null uid throws NullPointerException.
     */
    @Override
    public String convertUidToString(Integer uid) {
        return uid.toString();
    }

    @Query("SELECT COUNT(*) FROM termCategories")
    public abstract int getCategoryCount();

    @Override
    public RoomTermCategoryEntity createModel() {
        return new RoomTermCategoryEntity();
    }
}
