/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore):
 * the error a failed write or read reports, e.g. an update of a missing document.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    /**
     * Takes only a message; the Firestore exception also carries a Code, which is read with
     * getCode().
     */
    FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
