// Stands in for com.google.firebase.storage.StorageReference (Firebase Cloud Storage). A reference
// names an object by bucket and path; the object's bytes are kept in FirebaseStorage's in-memory map.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unlike the real client, every operation runs in turn on FirebaseStorage's single worker thread
 * against its in-memory map. A missing object fails with FileNotFoundException rather than the
 * real StorageException with code OBJECT_NOT_FOUND.
 */
public class StorageReference implements Comparable<StorageReference> {

    private final FirebaseStorage storage;
    // Slash-separated, without leading or trailing slash; empty for the bucket root.
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (childPath.length() > 0) {
                childPath.append('/');
            }
            childPath.append(segment);
        }
        return new StorageReference(storage, childPath.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Lists the objects directly under this reference, in path order.
     */
    public Task<ListResult> listAll() {
        final String prefix = path.isEmpty() ? toString() : toString() + "/";
        return Tasks.call(FirebaseStorage.EXECUTOR, new Callable<ListResult>() {
            @Override
            public ListResult call() {
                List<StorageReference> items = new ArrayList<>();
                for (String key : FirebaseStorage.OBJECTS.tailMap(prefix).keySet()) {
                    if (!key.startsWith(prefix)) {
                        break;
                    }
                    String name = key.substring(prefix.length());
                    // Objects in deeper folders are skipped entirely, whereas the real listAll
                    // reports those folders as ListResult prefixes.
                    if (!name.isEmpty() && name.indexOf('/') < 0) {
                        items.add(child(name));
                    }
                }
                return new ListResult(items);
            }
        });
    }

    /**
     * Fails with FileNotFoundException when there is no object at this reference.
     */
    public Task<Void> delete() {
        return Tasks.call(FirebaseStorage.EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (FirebaseStorage.OBJECTS.remove(StorageReference.this.toString()) == null) {
                    throw new FileNotFoundException("Object does not exist at location: " + StorageReference.this);
                }
                return null;
            }
        });
    }

    /**
     * Reads the object's bytes; fails when there is no object or it is larger than
     * maxDownloadSizeBytes.
     */
    public Task<byte[]> getBytes(final long maxDownloadSizeBytes) {
        return Tasks.call(FirebaseStorage.EXECUTOR, new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                byte[] bytes = FirebaseStorage.OBJECTS.get(StorageReference.this.toString());
                if (bytes == null) {
                    throw new FileNotFoundException("Object does not exist at location: " + StorageReference.this);
                }
                if (bytes.length > maxDownloadSizeBytes) {
                    throw new IOException("Object at " + StorageReference.this + " is larger than " + maxDownloadSizeBytes + " bytes");
                }
                return bytes.clone();
            }
        });
    }

    /**
     * Stores everything read from stream as the object at this reference, then closes the stream.
     */
    public UploadTask putStream(InputStream stream) {
        return new UploadTask(this, stream);
    }

    @Override
    public int compareTo(StorageReference other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + storage.getBucket() + "/" + path;
    }
}
