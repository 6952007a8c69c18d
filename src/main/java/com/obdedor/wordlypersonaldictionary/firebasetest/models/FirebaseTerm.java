/*
 * A term entity stored in Firestore, with its document id held as uid outside the stored fields.
 * toMap produces the document fields that FirebaseTermDeserializer reads back.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import com.obdedor.core.entities.BaseTermEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseTerm extends BaseTermEntity<String> implements FirebaseModel {
    private String firebaseId;

    /**
     * Terms are equal only when they have the exact same class, equal base fields and the same
     * uid. hashCode combines the same two parts, so equal terms hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        FirebaseTerm that = (FirebaseTerm) o;
        return Objects.equals(firebaseId, that.firebaseId);
    }

    @Override
    public String getUid() {
        return firebaseId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), firebaseId);
    }

    /**
     * isNew is true exactly while the uid is null, which is the state makeNew produces.
     */
    @Override
    public boolean isNew() {
        return firebaseId == null;
    }

    @Override
    public void makeNew() {
        setUid(null);
    }

    @Override
    public void setUid(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> termMap = new HashMap<>();
        // A null category is written as null, and the deserializer also turns an empty string back
        // into null.
        termMap.put("category", getCategory());
        termMap.put("displayedInNotification", isDisplayedInNotification());
        termMap.put("focused", isFocused());
        termMap.put("memorized", isMemorized());
        termMap.put("term", getTerm());
        termMap.put("lastUpdatedDate", getLastUpdatedDate());
        termMap.put("creationDate", getCreationDate());
        return termMap;
    }
}
