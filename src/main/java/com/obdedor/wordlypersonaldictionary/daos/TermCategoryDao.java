/*
 * Declares the Room queries for term categories: lookups by uid or by categoryName, lists sorted
 * by name, a bulk delete and two counts. The LiveData forms re-run when their tables change, while
 * the Sync forms return directly on the calling thread. Inserts, updates and single deletes come
 * from BaseDao, which stamps the dates.
 */
package com.obdedor.wordlypersonaldictionary.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obdedor.wordlypersonaldictionary.entities.TermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.models.CategoryAndTerms;

import java.util.List;

@SuppressWarnings(value = "unused")
@Dao
public abstract class TermCategoryDao extends BaseDao<TermCategoryEntity> {
    @Transaction
    @Query("SELECT * FROM termcategories ORDER BY categoryName")
    public abstract LiveData<List<CategoryAndTerms>> getAllCategoriesAndTerms();

    @Query("SELECT * FROM termcategories ORDER BY categoryName")
    public abstract LiveData<List<TermCategoryEntity>> getAllTermCategories();

    /**
     * SQLite table names ignore case, so termCategories and termcategories name the same table.
     */
    @Transaction
    @Query("SELECT * FROM termCategories WHERE categoryName = :categoryName LIMIT 1")
    public abstract LiveData<CategoryAndTerms> getCategoryAndTermsByName(String categoryName);

    /**
     * Despite its name, this returns only the category row, and ORDER BY has no effect on a single
     * uid match.
     */
    @Query("SELECT * FROM termcategories WHERE uid = :id ORDER BY categoryName LIMIT 1")
    public abstract LiveData<TermCategoryEntity> getCategoryAndTermsById(int id);

    @Query("SELECT * FROM termcategories WHERE uid = :id LIMIT 1")
    public abstract LiveData<TermCategoryEntity> getTermCategoryById(int id);

    @Query("SELECT * FROM termcategories WHERE categoryName = :name LIMIT 1")
    public abstract LiveData<TermCategoryEntity> getTermCategoryByName(String name);

    @Query("SELECT * FROM termcategories WHERE categoryName = :name LIMIT 1")
    public abstract TermCategoryEntity getCategoryByNameSync(String name);

    @Query("SELECT * FROM termcategories WHERE uid = :id LIMIT 1")
    public abstract TermCategoryEntity getCategoryByIdSync(int id);

    /**
     * This bypasses BaseDao.delete and removes every category in a single statement.
     */
    @Query("DELETE FROM termcategories")
    public abstract void deleteAll();

    /**
     * Terms are matched here by category name, not by uid, so the count depends on the stored
     * categoryName text.
     */
    @Query("SELECT COUNT(*) FROM terms WHERE category = :categoryName")
    public abstract int getCategoryTermCount(String categoryName);

    @Query("SELECT COUNT(*) FROM termCategories")
    public abstract int getCategoryCount();
}
