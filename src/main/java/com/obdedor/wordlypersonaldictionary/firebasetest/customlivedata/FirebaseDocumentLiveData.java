/*
 * Exposes one Firestore document as LiveData, with a snapshot listener attached while it is
 * observed. Removal of the listener is deferred: onInactive schedules removeListener on a Handler
 * and raises listenerRemovePending. onActive then either cancels that pending removal and keeps
 * the existing registration or, when none is pending, registers anew. Short gaps in observation,
 * such as an activity being recreated, reuse one listener instead of starting a new one.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import javax.annotation.Nullable;

public class FirebaseDocumentLiveData extends LiveData<DocumentSnapshot> {

    /**
     * Example: inactive at 0 ms and active again at 1500 ms cancels the removal; active again at
     * 2500 ms finds the listener removed and attaches a new one.
     */
    private static final long REMOVE_LISTENER_DELAY_MS = 2000L;

    private final DocumentReference docRef;

    private final MyListener listener = new MyListener();
    private ListenerRegistration listenerRegistration;
    /**
     * The no-argument Handler binds to the Looper of the creating thread, so instances must be
     * built on a thread that has one, normally the main thread.
     */
    private final Handler handler = new Handler();
    private boolean listenerRemovePending = false;

    //Detaches the snapshot listener after the LiveData stayed inactive for the delay
    private final Runnable removeListener = new Runnable() {
        @Override
        public void run() {
            if(listenerRegistration!=null) {
                listenerRegistration.remove();
            }
            listenerRemovePending = false;
        }
    };

    public FirebaseDocumentLiveData(DocumentReference documentReference) {
        this.docRef = documentReference;
    }

    @Override
    protected void onActive() {
        if (listenerRemovePending) {
            handler.removeCallbacks(removeListener);
        }
        else {
            listenerRegistration = docRef.addSnapshotListener(listener);
        }
        listenerRemovePending = false;
    }

    @Override
    protected void onInactive() {
        handler.postDelayed(removeListener, REMOVE_LISTENER_DELAY_MS);
        listenerRemovePending = true;
    }

    private class MyListener implements EventListener<DocumentSnapshot> {

        @Override
        public void onEvent(@Nullable DocumentSnapshot document, @Nullable FirebaseFirestoreException e) {
            if(e == null) {
                // Events that carry an error are dropped, leaving the previous value in place.
                setValue(document);
            }
        }
    }
}
