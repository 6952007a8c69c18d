/*
 * Builds a FirebaseTermCategory from a Firestore document, using the document id as uid along with
 * the stored name, creation date and last-updated date.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.deserializers;

import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.google.firebase.firestore.DocumentSnapshot;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermCategory;

import java.util.Date;

public class FirebaseTermCategoryDeserializer implements Function<DocumentSnapshot, FirebaseTermCategory> {
    /**
     * Returns null for a null or non-existent snapshot, so callers must check the result. The
     * "name" key matches what FirebaseTermCategory.toMap writes.
     */
    @Override
    public FirebaseTermCategory apply(@Nullable DocumentSnapshot documentSnapshot) {
        FirebaseTermCategory firebaseTermCategory = null;
        if (documentSnapshot != null && documentSnapshot.exists()) {
            firebaseTermCategory = new FirebaseTermCategory();
            firebaseTermCategory.setUid(documentSnapshot.getId());
            firebaseTermCategory.setCategoryName((String) documentSnapshot.get("name"));
            firebaseTermCategory.setCreationDate(documentSnapshot.get("creationDate", Date.class));
            firebaseTermCategory.setLastUpdatedDate(documentSnapshot.get("lastUpdatedDate", Date.class));
        }
        return firebaseTermCategory;
    }
}
