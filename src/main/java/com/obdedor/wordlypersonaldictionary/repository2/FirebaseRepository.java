/*
 * Gives every Firestore repository the same Firestore handle for the default Firebase app and a
 * per-call path to the signed-in user's document. Subclasses build their collections under
 * userDocument() and write through WriteBatch, using deleteDocuments for all-or-nothing removals.
 */
package com.obdedor.wordlypersonaldictionary.repository2;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.concurrent.ExecutionException;

/**
 * The Firebase app the repositories, sign-in and storage work on: the default app. As a base of
 * the Firestore sources it scopes their data to the signed-in user's document, users/{uid}.
 */
public abstract class FirebaseRepository {

    protected final Context context;

    protected final FirebaseFirestore firestore;

    protected FirebaseRepository(Context context) {
        this.context = context;
        // getFirebaseApp runs first, so the default app exists before Firestore is asked for its
        // instance.
        this.firestore = FirebaseFirestore.getInstance(getFirebaseApp(context));
    }

    public static String getDefaultAppName() {
        return FirebaseApp.DEFAULT_APP_NAME;
    }

    // Makes sure the default app is set up with the application context, then returns it.
    public static FirebaseApp getFirebaseApp(Context context) {
        FirebaseApp.initializeApp(context);
        // getInstance throws IllegalStateException when no app by this name has been set up.
        return FirebaseApp.getInstance(getDefaultAppName());
    }

    /**
     * Read on every call, so the path follows the user signed in at that moment. Throws
     * IllegalStateException when nobody is signed in.
     */
    protected DocumentReference userDocument() {
        // Sign-in is looked up on the same default app as the Firestore handle, so the user and
        // the data paths come from one app.
        FirebaseUser user = FirebaseAuth.getInstance(FirebaseApp.getInstance(getDefaultAppName())).getCurrentUser();
        if (user == null) {
            throw new IllegalStateException("No signed-in user");
        }
        return firestore.collection("users").document(user.getUid());
    }

    /**
     * Deletes the documents in one batch: all of them or, on failure, none. Blocks the caller.
     */
    protected void deleteDocuments(DocumentReference[] references) throws ExecutionException, InterruptedException {
        WriteBatch batch = firestore.batch();
        for (DocumentReference reference : references) {
            batch.delete(reference);
        }
        // Blocks until the commit finishes. An empty array commits an empty batch, and a failed
        // commit surfaces as ExecutionException.
        Tasks.await(batch.commit());
    }
}
