/*
 * Holds a category whose identity is its Firestore document id, kept apart from the stored fields.
 * toMap writes only the label and timestamps, and CategoryMapper restores the id from the
 * document.
 */
package com.obdedor.wordlypersonaldictionary.firebase.models;

import com.obdedor.core.entity.LabeledEntity;

import java.util.HashMap;
import java.util.Map;

public class Category extends LabeledEntity<String> {

    protected String documentId;

    public Category() {
        super();
    }

    @Override
    public boolean isNew() {
        // A null document id marks a category that is not yet stored, and resetId returns it to
        // that state.
        return getId() == null;
    }

    @Override
    public void resetId() {
        setDocumentId(null);
    }

    @Override
    public String getId() {
        return documentId;
    }

    public void setDocumentId(String value) {
        documentId = value;
    }

    public Map<String, Object> toMap() {

        Map<String, Object> wordMap = new HashMap<>();

        wordMap.put("name", getLabel());
        wordMap.put("creationDate", getCreatedAt());
        wordMap.put("lastUpdatedDate", getUpdatedAt());

        return wordMap;

    }

}
