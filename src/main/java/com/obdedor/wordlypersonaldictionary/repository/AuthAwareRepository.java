/*
 * Keeps each repository subclass pointed at one data source chosen by sign-in state: the remote
 * source for a signed-in user, the local one for a guest. The constructor picks the first source
 * and registers for auth changes. On each change, refreshIfChanged swaps the source only when its
 * class differs, then rebinds every cached LiveData key to the new source. release clears the
 * cache, unregisters, and calls reset so the subclass can drop its singleton. executeTask runs a
 * BackgroundTask's compute() on the AsyncTask thread pool and hands the result to a Callback.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.livecache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.task.ListenableTask;

public abstract class AuthAwareRepository implements FirebaseAuth.AuthStateListener {

    /**
     * Holds the application context when there is one, so a long-lived singleton does not keep an
     * Activity alive.
     */
    private Context context;

    protected AuthAwareRepository(Context context) {
        if (context.getApplicationContext() == null)
            this.context = context;
        else
            this.context = context.getApplicationContext();

        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(getContext())).addAuthStateListener(this);
        // Runs before the subclass's own field initializers, so a subclass field set here must
        // have no initializer of its own or the value is overwritten.
        setSource(resolveSource());
    }

    abstract void reset();

    public void release() {
        LiveDataCache store = getStore();
        if (store != null) {
            store.clearAll();
        }

        FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())).removeAuthStateListener(this);
        // Runs last, after the cache is cleared and the listener removed.
        reset();
    }

    // Signed-in users get the remote source, everyone else the local database
    protected Object resolveSource() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()));
        // A new source object is built on every call, even when refreshIfChanged then keeps the
        // old one.
        return firebaseAuth.getCurrentUser() != null ? createUserSource() : createGuestSource();
    }

    protected abstract LiveDataCache getStore();

    protected Context getContext() {
        return context;
    }

    protected abstract Object getSource();

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        refreshIfChanged();
    }

    protected abstract Object createUserSource();

    protected abstract LiveData loadLiveData(String key);

    protected abstract Object createGuestSource();

    // Swaps the source when it no longer matches the current sign-in state
    protected void refreshIfChanged() {
        Object source = getSource();
        Object newSource = resolveSource();
        // Compares classes, not identity. Example: a guest DAO while a user signs in gives a
        // remote source of another class, so the swap happens; a second sign-in event yields the
        // same class and nothing changes.
        if (source == null || !source.getClass().isInstance(newSource)) {
            setSource(newSource);
            populateLiveData();
        }
    }

    public void refresh() {
        refreshIfChanged();
    }

    protected void populateLiveData() {
        LiveDataCache store = getStore();
        if (store == null)
            return;

        String[] storeKeys = store.getKeys();
        for (String key : storeKeys) {
            // Only keys that already have a LiveData source are rebound; a store with no keys does
            // nothing.
            if (store.hasSource(key)) {
                LiveData liveData = loadLiveData(key);
                store.setSource(key, liveData);
            }
        }
    }

    abstract void setSource(Object source);

    protected <Result> void executeTask(BackgroundTask<Result> task, Callback<Result> consumer) {
        AsyncTaskRunner<Result> asyncTaskRunner = new AsyncTaskRunner<>(task);
        asyncTaskRunner.addListener(consumer);
        // compute() runs on a pool thread; the result goes to consumer as a listener of the
        // runner.
        asyncTaskRunner.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected static abstract class BackgroundTask<Result> implements Runnable {

        @Override
        public void run() {
            String simpleName = getClass().getSimpleName();
        }

        public abstract Result compute();
    }

    private static class AsyncTaskRunner<Result> extends ListenableTask<Void, Void, Result> {
       final BackgroundTask<Result> task;

        AsyncTaskRunner(BackgroundTask<Result> task) {
            this.task = task;
        }

        @Override
        protected Result doInBackground(Void... voids) {
            // compute() must return a non-null value, since toString() is called on it next.
            Result result = task.compute();
            String msg = "result: " + result.toString();
            return result;
        }
    }
}
