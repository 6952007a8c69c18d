/*
 * Singleton that uploads, lists and deletes term images in storage and remembers their URLs per
 * term in a DownloadUrlCache. Each operation runs on a new single-thread executor and waits on the
 * storage task, so the returned Task finishes only after the storage work and cache update are
 * done. Every auth change clears the cache, since it is keyed by term id alone.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.repository2.TermImageStorage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public class ImageRepository implements FirebaseAuth.AuthStateListener {

    private TermImageStorage storage;

    private DownloadUrlCache urlCache;

    private static ImageRepository instance;

    private ImageRepository() {
        storage = new TermImageStorage();
        urlCache = new DownloadUrlCache();

        // Registered once per instance; release removes it.
        FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())).addAuthStateListener(this);
    }

    public static ImageRepository getInstance() {
        if (instance == null) {
            instance = new ImageRepository();
        }
        return instance;
    }

    /**
     * Waits for reference.delete(). Only if that task succeeds is the reference dropped from the cache
     * for key.
     */
    public Task<Void> deleteImage(String key, StorageReference reference) {
        return Tasks.call(Executors.newSingleThreadExecutor(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Task<Void> task = reference.delete();
                Tasks.await(task);
                if (task.isSuccessful()) {
                    urlCache.removeUrls(key, reference);
                }
                return null;
            }
        });
    }

    public void release() {
        FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())).removeAuthStateListener(this);
        instance = null;
        storage = null;
        urlCache.clear();
        // After release, getInstance builds a fresh repository; this one keeps no storage or
        // cache.
        urlCache = null;
    }

    public Task<List<StorageReference>> loadImageUrls(String userId, final String termId) {
        return Tasks.call(Executors.newSingleThreadExecutor(), new Callable<List<StorageReference>>() {
            @Override
            public List<StorageReference> call() throws Exception {
                List<StorageReference> mItems;
                List<StorageReference> urls = urlCache.getUrls(termId);
                // A cache miss, including a term whose cached list is now empty, lists all files
                // under the term's folder and stores them.
                if (urls == null) {
                    ListResult listResult = Tasks.await(storage.termImageRef(userId, termId).listAll());

                    List<StorageReference> items = listResult.getItems();
                    urlCache.putUrls(termId, items.toArray(new StorageReference[0]));
                    mItems = new ArrayList<>(listResult.getItems());
                } else {
                    // Returns a copy, so callers cannot change the cached list.
                    mItems = new ArrayList<>(urls);
                }

                return mItems;
            }
        });
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // Null check covers events that arrive after release.
        if (urlCache != null)
            urlCache.clear();
    }

    public Task<UploadTask.TaskSnapshot> uploadImage(String userId, final String termId, final InputStream inputStream) {
        // Each upload gets a random file name, so uploads never replace one another.
        StorageReference filePathReference =
                storage.termImageRef(userId, termId).child(UUID.randomUUID().toString() + ".png");

        return Tasks.call(Executors.newSingleThreadExecutor(), new Callable<UploadTask.TaskSnapshot>() {

            @Override
            public UploadTask.TaskSnapshot call() throws Exception {
                UploadTask task = filePathReference.putStream(inputStream);
                // If the upload fails, Tasks.await throws and the returned Task fails with that
                // error; the cache is not touched.
                Tasks.await(task);
                if (task.isSuccessful()) {
                    urlCache.putUrls(termId, filePathReference);
                }
                return task.getResult();
            }
        });
    }
}
