package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import java.util.Map;

/**
 * Implemented by models saved to Firestore. The map keys are the document field names.
 */
public interface FirebaseModel {
    /**
     *
     * @return A map of all fields of the model to set fields in Firestore
     */
    Map<String, Object> toMap();
}
