// Stands in for com.google.firebase.storage.FirebaseStorage (Firebase Cloud Storage client). Objects
// live in memory for the life of the process; nothing goes over the network.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Unlike the real client, which takes its bucket from the app's FirebaseOptions, each app here
 * gets a bucket made from its own name, and all instances share one in-memory object map and one
 * worker thread.
 */
public class FirebaseStorage {

    // The bytes of every stored object, keyed by the object's gs:// URL, shared by all instances.
    static final ConcurrentSkipListMap<String, byte[]> OBJECTS = new ConcurrentSkipListMap<>();

    // Storage work runs here, one operation at a time; task listeners added without an executor
    // still get their results on the main thread.
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "firebase-storage");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app) {
        String name = app.getName();
        FirebaseStorage storage = INSTANCES.get(name);
        if (storage == null) {
            storage = new FirebaseStorage(bucketFor(name));
            INSTANCES.put(name, storage);
        }
        return storage;
    }

    // Each app gets a bucket named after it, e.g. "[DEFAULT]" -> "default".
    private static String bucketFor(String appName) {
        String bucket = appName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._-]", "");
        return bucket.isEmpty() ? "default" : bucket;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /**
     * Accepts the gs:// URLs given by StorageReference.toString() for this storage's bucket.
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String root = "gs://" + bucket;
        if (fullUrl == null || !(fullUrl.equals(root) || fullUrl.startsWith(root + "/"))) {
            throw new IllegalArgumentException("The supplied url is not in bucket " + bucket + ": " + fullUrl);
        }
        String path = fullUrl.substring(root.length());
        return path.replace("/", "").isEmpty() ? getReference() : getReference().child(path);
    }

    String getBucket() {
        return bucket;
    }
}
