/*
 * Stand-in for com.google.firebase.firestore.Source (firebase-firestore). The in-memory database
 * is both server and cache, so every source reads the same data.
 */
package com.google.firebase.firestore;

public enum Source {
    /**
     * Only DEFAULT exists here; Firestore also has SERVER and CACHE.
     */
    DEFAULT
}
