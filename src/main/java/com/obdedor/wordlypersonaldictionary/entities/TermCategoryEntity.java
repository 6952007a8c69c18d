/*
 * Room entity for one category, stored in termCategories: an auto-numbered uid plus the name, with
 * both timestamps inherited.
 */
package com.obdedor.wordlypersonaldictionary.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A category of the oldest local database. Terms refer to it by name, so the name is unique.
 */
@Entity(tableName = "termCategories",
        indices = @Index(value = "categoryName", unique = true))
public class TermCategoryEntity extends BaseDatabaseEntity {
    /**
     * Left at 0 on a new object, in which case Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    /**
     * Inserting a second category with the same name violates the unique index.
     */
    private String categoryName;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
