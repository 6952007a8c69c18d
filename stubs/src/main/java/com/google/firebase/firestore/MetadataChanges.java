/*
 * Stand-in for com.google.firebase.firestore.MetadataChanges (firebase-firestore). The in-memory
 * database has no pending writes or cache state, so there are no metadata-only changes.
 */
package com.google.firebase.firestore;

public enum MetadataChanges {
    /**
     * Only EXCLUDE exists here; Firestore also has INCLUDE.
     */
    EXCLUDE
}
