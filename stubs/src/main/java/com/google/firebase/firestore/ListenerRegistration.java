/*
 * Stand-in for com.google.firebase.firestore.ListenerRegistration (firebase-firestore): stops a
 * snapshot listener; no event reaches it after remove().
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
