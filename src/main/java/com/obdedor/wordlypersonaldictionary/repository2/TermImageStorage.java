/*
 * Locates and clears a term's images in Firebase Storage for the default Firebase app.
 * deleteTermImages first lists the term's folder, then starts one delete per listed file and waits
 * for all of them. It returns a Task the caller can await or listen to.
 */
package com.obdedor.wordlypersonaldictionary.repository2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Where a term's images live in Firebase Storage: one folder per user and term,
 * users/{userId}/terms/{termId}/, holding the image files.
 */
public class TermImageStorage {

    // Runs a continuation on the thread that completed the task before it.
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    public StorageReference termImageRef(String userId, String termId) {
        return FirebaseStorage.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()))
                .getReference()
                .child("users").child(userId).child("terms").child(termId);
    }

    /**
     * Lists the term's images and deletes each of them (used when the term is deleted). The task
     * fails when the listing or any deletion fails.
     */
    public Task<Void> deleteTermImages(String termId, String userId) {
        // Takes termId before userId and swaps them into the order termImageRef expects.
        return termImageRef(userId, termId).listAll().continueWithTask(DIRECT,
                new Continuation<ListResult, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<ListResult> listing) {
                        List<Task<Void>> deletions = new ArrayList<>();
                        // getResult throws when the listing failed, which fails the returned task.
                        // listAll's items are only the files directly in the folder; subfolders
                        // come back as prefixes and are left in place.
                        for (StorageReference image : listing.getResult().getItems()) {
                            deletions.add(image.delete());
                        }
                        // whenAll of an empty list succeeds at once, so a term with no images
                        // still completes normally.
                        return Tasks.whenAll(deletions);
                    }
                });
    }
}
