/*
 * A term category stored in Firestore, with its document id held as uid and its name and dates
 * written by toMap under the keys that FirebaseTermCategoryDeserializer reads.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import com.obdedor.core.entities.BaseTermCategoryEntity;

import java.util.HashMap;
import java.util.Map;

public class FirebaseTermCategory extends BaseTermCategoryEntity<String> implements FirebaseModel {
    protected String uid;

    @Override
    public String getUid() {
        return uid;
    }

    /**
     * True exactly while uid is null, and makeNew sets it back to null.
     */
    @Override
    public boolean isNew() {
        return getUid() == null;
    }

    @Override
    public void makeNew() {
        setUid(null);
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> categoryMap = new HashMap<>();
        // The category name is stored under the key "name", not "categoryName".
        categoryMap.put("name", getCategoryName());
        categoryMap.put("creationDate", getCreationDate());
        categoryMap.put("lastUpdatedDate", getLastUpdatedDate());
        return categoryMap;
    }

}
