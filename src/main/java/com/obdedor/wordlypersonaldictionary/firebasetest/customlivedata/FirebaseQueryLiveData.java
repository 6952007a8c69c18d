package com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import javax.annotation.Nullable;

/**
 * LiveData for the results of a Firestore query. Like FirebaseDocumentLiveData, the snapshot
 * listener stays attached for 2 s after the last observer leaves.
 */
public class FirebaseQueryLiveData extends LiveData<QuerySnapshot> {

    private static final long REMOVE_LISTENER_DELAY_MS = 2000L;

    private final Query query;

    private final MyListener listener = new MyListener();
    private ListenerRegistration listenerRegistration;
    private final Handler handler = new Handler();
    private boolean listenerRemovePending = false;

    private final Runnable removeListener = new Runnable() {
        @Override
        public void run() {
            if (listenerRegistration != null) {
                listenerRegistration.remove();
            }
            listenerRemovePending = false;
        }
    };

    public FirebaseQueryLiveData(Query query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (listenerRemovePending) {
            handler.removeCallbacks(removeListener);
        }
        else {
            listenerRegistration = query.addSnapshotListener(listener);
        }
        listenerRemovePending = false;
    }

    @Override
    protected void onInactive() {
        handler.postDelayed(removeListener, REMOVE_LISTENER_DELAY_MS);
        listenerRemovePending = true;
    }

    private class MyListener implements EventListener<QuerySnapshot> {

        @Override
        public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
            if (e == null) {
                setValue(snapshot);
            }
        }
    }
}
