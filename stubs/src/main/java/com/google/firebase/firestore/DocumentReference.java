/*
 * Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore): names one
 * document of the in-memory database, which need not exist, and its subcollections.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.checkPath(path + "/" + collectionPath, false));
    }

    public Task<DocumentSnapshot> get() {
        return firestore.getDocument(path);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(null, path, listener);
    }

    /**
     * Replaces the whole document; data must be a Map.
     */
    public Task<Void> set(Object data) {
        return firestore.batch().set(this, data).commit();
    }

    /**
     * Fails with FirebaseFirestoreException when the document does not exist.
     */
    public Task<Void> update(Map<String, Object> data) {
        return firestore.batch().update(this, data).commit();
    }

    public Task<Void> delete() {
        return firestore.batch().delete(this).commit();
    }
}
