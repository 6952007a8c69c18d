/*
 * Room data-access object for the terms table, with queries that either return LiveData or run on
 * the calling thread. Each query has both forms: the LiveData form re-emits whenever the terms
 * table changes, and the Sync form returns one snapshot. The TermAndDefinitions queries load a
 * term together with its related definitions. Write operations come from BaseDao, typed to
 * TermEntity.
 */
package com.obdedor.wordlypersonaldictionary.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obdedor.wordlypersonaldictionary.entities.TermEntity;
import com.obdedor.wordlypersonaldictionary.models.TermAndDefinitions;

import java.util.List;

@Dao
public abstract class TermDao extends BaseDao<TermEntity> {

    @Query("SELECT * FROM terms")
    public abstract LiveData<List<TermEntity>> getAllTerms();

    @Query("SELECT * FROM terms")
    public abstract List<TermEntity> getAllTermsSync();

    @Query("SELECT * FROM terms WHERE focused = 1")
    public abstract LiveData<List<TermEntity>> getAllFocusedTerms();

    @Query("SELECT * FROM terms WHERE focused = 1")
    public abstract List<TermEntity> getAllFocusedTermsSync();

    /**
     * With LIMIT 1 and a LiveData of a single entity, the LiveData emits null when no row has this
     * uid.
     */
    @Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
    public abstract LiveData<TermEntity> getTermById(int id);

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
    public abstract TermEntity getTermByIdSync(int id);

    /**
     * The LIMIT 1 means only the first flagged row is returned, even if several rows have
     * displayedInNotification set.
     */
    @Query("SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1")
    public abstract LiveData<TermEntity> getNotificationTerm();

    @Query("SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1")
    public abstract TermEntity getNotificationTermSync();

    /**
     * The caller supplies any % or _ wildcards; without them LIKE matches the whole value,
     * ignoring ASCII case.
     */
    @Query("SELECT * FROM terms WHERE category LIKE :category")
    public abstract List<TermEntity> getTermsByCategorySync(String category);

    /**
     * IS NULL is required here because category = NULL never matches in SQL.
     */
    @Query("SELECT * FROM terms WHERE category IS NULL")
    public abstract List<TermEntity> getTermsWithoutCategorySync();

    @Query("SELECT COUNT(*) FROM terms WHERE focused = 1")
    public abstract int getFocusedTermCount();

    @Query("SELECT COUNT(*) FROM terms")
    public abstract LiveData<Integer> getTermCount();

    @Query("SELECT COUNT(*) FROM terms")
    public abstract int getTermCountSync();

    @Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
    @Transaction
    public abstract LiveData<TermAndDefinitions> getTermAndDefinitionsById(int id);

    @Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
    @Transaction
    public abstract TermAndDefinitions getTermAndDefinitionsSync(int id);

    @Query("SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1")
    @Transaction
    public abstract LiveData<TermAndDefinitions> getNotificationTermAndDefinitions();

    @Query("SELECT * FROM terms")
    @Transaction
    public abstract LiveData<List<TermAndDefinitions>> getAllTermsAndDefinitions();

    @Query("SELECT * FROM terms")
    @Transaction
    public abstract List<TermAndDefinitions> getAllTermsAndDefinitionsSync();

    /**
     * The constraint is passed to LIKE as given, so callers add % for prefix or substring
     * matching.
     */
    @Query("SELECT * FROM terms WHERE term LIKE :constraint")
    public abstract List<TermEntity> getMatchingTermsSync(String constraint);

}
