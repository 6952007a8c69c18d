/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore): a small
 * in-memory document database, one per FirebaseApp, kept for the life of the process. Reads and
 * writes take effect at once and their Tasks are already complete; snapshot listeners get their
 * first snapshot and one after every write that changes what they see, on the main thread.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Object lock = new Object();
    // Collection path to its documents (id to data), in id order. A stored map is never changed;
    // a write puts a new one in its place.
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseFirestore firestore = INSTANCES.get(app.getName());
            if (firestore == null) {
                firestore = new FirebaseFirestore();
                INSTANCES.put(app.getName(), firestore);
            }
            return firestore;
        }
    }

    /**
     * collectionPath may name a nested collection, e.g. "users/{uid}/terms".
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, false));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    static String checkPath(String path, boolean document) {
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain empty segments.");
            }
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection")
                    + " reference. It must have an " + (document ? "even" : "odd") + " number of segments, but "
                    + path + " has " + segments.length);
        }
        return path;
    }

    String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(random.nextInt(ID_CHARACTERS.length())));
        }
        return id.toString();
    }

    Task<DocumentSnapshot> getDocument(String path) {
        Map<String, Object> data;
        synchronized (lock) {
            data = read(path);
        }
        return Tasks.forResult(new DocumentSnapshot(this, path, data));
    }

    Task<QuerySnapshot> getQuery(Query query) {
        List<QueryDocumentSnapshot> documents;
        synchronized (lock) {
            documents = runQuery(query);
        }
        return Tasks.forResult(new QuerySnapshot(documents,
                changes(Collections.<QueryDocumentSnapshot>emptyList(), documents)));
    }

    /**
     * Listens to query when it is not null, else to the document at documentPath.
     */
    @SuppressWarnings("unchecked")
    ListenerRegistration listen(Query query, String documentPath, EventListener<?> listener) {
        Registration registration = new Registration(query, documentPath, (EventListener<Object>) listener);
        synchronized (lock) {
            registrations.add(registration);
            registration.refresh(true);
        }
        return registration;
    }

    Task<Void> commit(List<WriteBatch.Write> writes) {
        synchronized (lock) {
            // Worked out in full before anything is stored, so a failed update leaves all as it was.
            Map<String, Map<String, Object>> results = new LinkedHashMap<>();
            for (WriteBatch.Write write : writes) {
                Map<String, Object> current = results.containsKey(write.path) ? results.get(write.path) : read(write.path);
                if (write.kind == WriteBatch.Write.SET) {
                    results.put(write.path, write.data);
                } else if (write.kind == WriteBatch.Write.UPDATE) {
                    if (current == null) {
                        return Tasks.forException(new FirebaseFirestoreException(
                                "NOT_FOUND: No document to update: " + write.path));
                    }
                    Map<String, Object> merged = new HashMap<>(current);
                    // Keys are merged only at the top level as written; the SDK's update reads a
                    // dotted key such as "a.b" as a nested field and changes only that field.
                    merged.putAll(write.data);
                    results.put(write.path, merged);
                } else {
                    results.put(write.path, null);
                }
            }

            Set<String> changedCollections = new HashSet<>();
            for (Map.Entry<String, Map<String, Object>> result : results.entrySet()) {
                String path = result.getKey();
                String collectionPath = path.substring(0, path.lastIndexOf('/'));
                String id = path.substring(path.lastIndexOf('/') + 1);
                TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
                if (result.getValue() != null) {
                    if (documents == null) {
                        documents = new TreeMap<>();
                        collections.put(collectionPath, documents);
                    }
                    documents.put(id, result.getValue());
                } else if (documents != null) {
                    documents.remove(id);
                    if (documents.isEmpty()) {
                        collections.remove(collectionPath);
                    }
                }
                changedCollections.add(collectionPath);
            }

            for (Registration registration : new ArrayList<>(registrations)) {
                boolean affected = registration.query != null
                        ? changedCollections.contains(registration.query.collectionPath)
                        : results.containsKey(registration.documentPath);
                if (affected) {
                    registration.refresh(false);
                }
            }
        }
        return Tasks.forResult(null);
    }

    // The callers hold the lock.
    private Map<String, Object> read(String documentPath) {
        TreeMap<String, Map<String, Object>> documents =
                collections.get(documentPath.substring(0, documentPath.lastIndexOf('/')));
        return documents == null ? null : documents.get(documentPath.substring(documentPath.lastIndexOf('/') + 1));
    }

    private List<QueryDocumentSnapshot> runQuery(Query query) {
        TreeMap<String, Map<String, Object>> documents = collections.get(query.collectionPath);
        return query.run(documents != null ? documents : Collections.<String, Map<String, Object>>emptyMap());
    }

    private static boolean sameDocuments(List<QueryDocumentSnapshot> a, List<QueryDocumentSnapshot> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).path.equals(b.get(i).path) || !Objects.equals(a.get(i).data, b.get(i).data)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removals first (old order), then additions, moves and edits in new order, each index
     * taken on the list as the changes before it left it.
     */
    private static List<DocumentChange> changes(List<QueryDocumentSnapshot> oldDocuments,
                                                List<QueryDocumentSnapshot> newDocuments) {
        Map<String, QueryDocumentSnapshot> oldByPath = new HashMap<>();
        List<String> current = new ArrayList<>();
        for (QueryDocumentSnapshot document : oldDocuments) {
            oldByPath.put(document.path, document);
            current.add(document.path);
        }
        Set<String> newPaths = new HashSet<>();
        for (QueryDocumentSnapshot document : newDocuments) {
            newPaths.add(document.path);
        }

        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : oldDocuments) {
            if (!newPaths.contains(document.path)) {
                int index = current.indexOf(document.path);
                current.remove(index);
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document, index, -1));
            }
        }
        for (int i = 0; i < newDocuments.size(); i++) {
            QueryDocumentSnapshot document = newDocuments.get(i);
            QueryDocumentSnapshot old = oldByPath.get(document.path);
            if (old == null) {
                current.add(i, document.path);
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document, -1, i));
            } else {
                int index = current.indexOf(document.path);
                if (index != i || !Objects.equals(old.data, document.data)) {
                    current.remove(index);
                    current.add(i, document.path);
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document, index, i));
                }
            }
        }
        return changes;
    }

    private final class Registration implements ListenerRegistration {

        final Query query;
        final String documentPath;
        private final EventListener<Object> listener;
        private volatile boolean active = true;
        // What the listener was last sent; guarded by lock.
        private List<QueryDocumentSnapshot> lastDocuments = Collections.emptyList();
        private Map<String, Object> lastData;

        Registration(Query query, String documentPath, EventListener<Object> listener) {
            this.query = query;
            this.documentPath = documentPath;
            this.listener = listener;
        }

        /**
         * Sends a new snapshot when this is the first one or the result changed. Called with the
         * lock held, so snapshots are queued to the main thread in the order of the writes.
         */
        void refresh(boolean first) {
            final Object value;
            if (query != null) {
                List<QueryDocumentSnapshot> documents = runQuery(query);
                if (!first && sameDocuments(lastDocuments, documents)) {
                    return;
                }
                value = new QuerySnapshot(documents, changes(lastDocuments, documents));
                lastDocuments = documents;
            } else {
                Map<String, Object> data = read(documentPath);
                if (!first && Objects.equals(lastData, data)) {
                    return;
                }
                lastData = data;
                value = new DocumentSnapshot(FirebaseFirestore.this, documentPath, data);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (active) {
                        listener.onEvent(value, null);
                    }
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (lock) {
                registrations.remove(this);
            }
        }
    }
}
