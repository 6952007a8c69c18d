/*
 * Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore): writes applied all
 * together on commit(), in the order given, or not at all. An update of a document that does not
 * exist (and is not set earlier in the batch) fails the commit and nothing is written.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    static final class Write {
        static final int SET = 0;
        static final int UPDATE = 1;
        static final int DELETE = 2;

        final int kind;
        final String path;
        final Map<String, Object> data;

        Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /**
     * Replaces the whole document with a copy of data, which must be a Map.
     */
    public WriteBatch set(DocumentReference documentRef, Object data) {
        // Only a Map is accepted here; Firestore's set also takes a custom object and maps its
        // fields, but here that throws IllegalArgumentException.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a Map, found "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        return add(new Write(Write.SET, documentRef.path, ValueUtil.copyData((Map<?, ?>) data)));
    }

    /**
     * Replaces the given fields of an existing document with copies of their values.
     */
    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        return add(new Write(Write.UPDATE, documentRef.path, ValueUtil.copyData(data)));
    }

    public WriteBatch delete(DocumentReference documentRef) {
        return add(new Write(Write.DELETE, documentRef.path, null));
    }

    public Task<Void> commit() {
        List<Write> toCommit;
        synchronized (this) {
            checkNotCommitted();
            committed = true;
            toCommit = new ArrayList<>(writes);
        }
        return firestore.commit(toCommit);
    }

    private synchronized WriteBatch add(Write write) {
        checkNotCommitted();
        writes.add(write);
        return this;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
