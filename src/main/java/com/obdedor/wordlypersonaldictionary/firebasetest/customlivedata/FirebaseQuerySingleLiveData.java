/*
 * Narrows a Firestore query to its first matching document and exposes it as
 * LiveData<DocumentSnapshot>. The limited query is wrapped in FirestoreQueryLiveData and added as
 * the only source. Each result is reduced to its first document, or to null when the result is
 * null or empty or that document does not exist.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;

public class FirebaseQuerySingleLiveData extends MediatorLiveData<DocumentSnapshot> {

    public FirebaseQuerySingleLiveData(Query query) {
        // limit(1) restricts results to one document, so index 0 below is the only entry read.
        Query singleDocQuery = query.limit(1);
        FirestoreQueryLiveData queryLiveData = new FirestoreQueryLiveData(singleDocQuery);
        addSource(queryLiveData, new Observer<QuerySnapshot>() {
            @Override
            public void onChanged(QuerySnapshot querySnapshot) {
                if(querySnapshot != null && querySnapshot.size() > 0) {
                    DocumentSnapshot d = querySnapshot.getDocuments().get(0);
                    if(d.exists()) {
                        setValue(d);
                    }
                    else {
                        setValue(null);
                    }
                }
                else {
                    setValue(null);
                }
            }
        });
    }
}
