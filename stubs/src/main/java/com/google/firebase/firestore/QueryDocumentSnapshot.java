/*
 * Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (firebase-firestore): a
 * DocumentSnapshot that came out of a query, so its document always exists.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
