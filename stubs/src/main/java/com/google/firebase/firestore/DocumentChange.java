/*
 * Stand-in for com.google.firebase.firestore.DocumentChange (firebase-firestore): one step from a
 * query's previous result to its new one. Applied in list order, the indexes turn the old list
 * into the new one.
 */
package com.google.firebase.firestore;

public class DocumentChange {

    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;
    private final int oldIndex;
    private final int newIndex;

    DocumentChange(Type type, QueryDocumentSnapshot document, int oldIndex, int newIndex) {
        this.type = type;
        this.document = document;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    /**
     * -1 for an added document.
     */
    public int getOldIndex() {
        return oldIndex;
    }

    /**
     * -1 for a removed document.
     */
    public int getNewIndex() {
        return newIndex;
    }
}
