/*
 * Turns Firestore documents into FirebaseDefinition objects, either one snapshot at a time through
 * apply or a whole query result through the function returned by getQueryToDefinitionsFunction.
 * That function loops over the documents and reuses apply for each one. The field names read here
 * match the keys that FirebaseDefinition.toMap writes, and the uid comes from the document id
 * rather than from a stored field.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.deserializers;

import androidx.arch.core.util.Function;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseDefinition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FirebaseDefinitionDeserializer implements Function<DocumentSnapshot, FirebaseDefinition> {
    /**
     * No null or exists check is done here, so the query function below filters with exists()
     * before calling this method.
     */
    @Override
    public FirebaseDefinition apply(DocumentSnapshot document) {
        FirebaseDefinition firebaseDefinition = new FirebaseDefinition();
        firebaseDefinition.setDefinition((String) document.get("definition"));
        firebaseDefinition.setUid(document.getId());
        firebaseDefinition.setPrimaryDefinition((Boolean) document.get("isPrimaryDefinition"));
        firebaseDefinition.setSpeechType((String) document.get("speechType"));
        firebaseDefinition.setTermId((String) document.get("termId"));
        firebaseDefinition.setCreationDate(document.get("creationDate", Date.class));
        firebaseDefinition.setLastUpdatedDate(document.get("lastUpdatedDate", Date.class));
        return firebaseDefinition;
    }

    public Function<QuerySnapshot, List<FirebaseDefinition>> getQueryToDefinitionsFunction() {
        return new Function<QuerySnapshot, List<FirebaseDefinition>>() {
            @Override
            public List<FirebaseDefinition> apply(QuerySnapshot queryDocumentSnapshots) {
                List<FirebaseDefinition> convertedDefinitions = new ArrayList<>();
                // A null or empty query gives an empty list, never null, and documents that do not
                // exist are skipped, so the list can be shorter than the query.
                if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                    for (DocumentSnapshot document : queryDocumentSnapshots) {
                        if (document.exists()) {
                            // The qualified this reaches the outer deserializer's apply, because a
                            // bare apply here would resolve to this anonymous function's own
                            // method.
                            convertedDefinitions.add(FirebaseDefinitionDeserializer.this.apply(document));
                        }
                    }
                }
                return convertedDefinitions;
            }
        };
    }
}
