/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth): a local sign-in state, one
 * per FirebaseApp, kept for the life of the process. Nobody is signed in at first. Listeners are
 * called on the main thread, once when added and again whenever the signed-in user changes.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app.getName());
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCES.put(app.getName(), auth);
            }
            return auth;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Makes user the signed-in user of this app; listeners hear of it only when the user id
     * changes.
     */
    public Task<Void> updateCurrentUser(FirebaseUser user) {
        if (user == null) {
            throw new NullPointerException("user");
        }
        setCurrentUser(user);
        // The task is always already successful here, whereas the SDK's updateCurrentUser returns
        // a task that can fail.
        return Tasks.forResult(null);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    private void setCurrentUser(FirebaseUser user) {
        boolean changed;
        synchronized (this) {
            String oldUid = currentUser != null ? currentUser.getUid() : null;
            String newUid = user != null ? user.getUid() : null;
            changed = oldUid == null ? newUid != null : !oldUid.equals(newUid);
            currentUser = user;
        }
        if (changed) {
            for (AuthStateListener listener : listeners) {
                notifyListener(listener);
            }
        }
    }

    private void notifyListener(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }
}
