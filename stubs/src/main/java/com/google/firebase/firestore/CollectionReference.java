/*
 * Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore): a
 * collection of the in-memory database, queried as a whole or used to name its documents.
 */
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    /**
     * A new document with a fresh 20-character id; nothing is written until it is set.
     */
    public DocumentReference document() {
        return document(firestore.newId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(collectionPath + "/" + documentPath, true));
    }
}
