/*
 * The registration is the state shared between onActive and onInactive. LiveData calls these two
 * in turn, so at most one listener is registered at a time.
 */
package com.obdedor.wordlypersonaldictionary.livedata;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * LiveData of a Firestore query's results. The snapshot listener is attached while the LiveData
 * has active observers and removed when the last one leaves; each snapshot becomes the value.
 */
public class FirestoreQueryLiveData extends LiveData<QuerySnapshot> {

    private final Query query;

    private final EventListener<QuerySnapshot> listener = new EventListener<QuerySnapshot>() {
        @Override
        public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
            // Errors are ignored; observers keep the last delivered snapshot.
            if (e == null) {
                // setValue must run on the main thread, which is where Firestore calls snapshot
                // listeners by default.
                setValue(snapshot);
            }
        }
    };

    private ListenerRegistration registration;

    public FirestoreQueryLiveData(Query query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        // Firestore sends the current results soon after registration, so an observer that comes
        // back receives a fresh snapshot.
        registration = query.addSnapshotListener(listener);
    }

    @Override
    protected void onInactive() {
        // The null check and the reset make a second call harmless.
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }
}
