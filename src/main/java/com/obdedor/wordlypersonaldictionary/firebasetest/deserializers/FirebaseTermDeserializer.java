/*
 * Builds a FirebaseTerm from a Firestore document, copying its flags, text, category and dates,
 * and using the document id as uid.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.deserializers;

import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.google.common.base.Strings;
import com.google.firebase.firestore.DocumentSnapshot;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;

import java.util.Date;

public class FirebaseTermDeserializer implements Function<DocumentSnapshot, FirebaseTerm> {
    /**
     * Returns null when the snapshot is null or the document does not exist, and callers must
     * handle that null.
     */
    @Override
    public FirebaseTerm apply(@Nullable DocumentSnapshot documentSnapshot) {
        FirebaseTerm firebaseTerm = null;
        if (documentSnapshot != null && documentSnapshot.exists()) {
            firebaseTerm = new FirebaseTerm();

            String category = (String) documentSnapshot.get("category");
            // An empty category string is read as no category: both "" and null become null, while
            // a value such as "verbs" stays "verbs".
            category = !Strings.isNullOrEmpty(category) ? category : null;
            firebaseTerm.setCategory(category);
            firebaseTerm.setUid(documentSnapshot.getId());
            // These Boolean casts throw ClassCastException if a stored flag has a different type.
            firebaseTerm.setDisplayedInNotification((Boolean) documentSnapshot.get("displayedInNotification"));
            firebaseTerm.setFocused((Boolean) documentSnapshot.get("focused"));
            firebaseTerm.setTerm((String) documentSnapshot.get("term"));
            firebaseTerm.setMemorized((Boolean) documentSnapshot.get("memorized"));
            firebaseTerm.setCreationDate(documentSnapshot.get("creationDate", Date.class));
            firebaseTerm.setLastUpdatedDate(documentSnapshot.get("lastUpdatedDate", Date.class));
        }
        return firebaseTerm;
    }
}
