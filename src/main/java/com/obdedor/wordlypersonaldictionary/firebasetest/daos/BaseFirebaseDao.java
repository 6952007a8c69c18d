/*
 * Base for the Firestore data-access classes, holding the shared Firestore instance and two
 * helpers that subclasses build on. getBaseUserDocument roots every path at users/{uid} for the
 * signed-in user. deleteDocuments removes a set of references in one atomic batch and blocks the
 * calling thread until the commit finishes.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.daos;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.concurrent.ExecutionException;

public abstract class BaseFirebaseDao {

    protected final FirebaseFirestore mDatabase = FirebaseFirestore.getInstance();

    protected void deleteDocuments(DocumentReference... references) throws ExecutionException, InterruptedException {
        WriteBatch batch = mDatabase.batch();
        for(DocumentReference d: references){
            batch.delete(d);
        }

        Task<Void> deleteQuery = batch.commit();
        Tasks.await(deleteQuery);
    }

    protected DocumentReference getBaseUserDocument(){
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        // Any caller that builds a path needs a signed-in user; without one this throws before any
        // Firestore call is made.
        if(user == null) throw new IllegalStateException("FirebaseUser is null!");

        String uid = user.getUid();
        CollectionReference users = mDatabase.collection("users");

        return users.document(uid);
    }
}
