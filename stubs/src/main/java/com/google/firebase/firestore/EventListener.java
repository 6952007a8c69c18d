/*
 * Stand-in for com.google.firebase.firestore.EventListener (firebase-firestore): receives each
 * snapshot of a listened document or query on the main thread.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
