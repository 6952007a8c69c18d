/*
 * Base for repositories that choose their data-access object by sign-in state: a signed-in user
 * gets the Firebase dao, otherwise the Room dao. The constructor registers for auth changes and
 * installs the first dao; each auth change re-runs the choice and, when the dao class differs,
 * swaps it and reloads every cached LiveData key from the new source. Background work is wrapped
 * in RunnableWithResult and run on the thread-pool executor, with the result delivered to a
 * callback.
 */
package com.obdedor.wordlypersonaldictionary.repositories;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.livedatacache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.tasks.BaseCallbackAsyncTask;

import java.util.Set;

public abstract class BaseRepository implements FirebaseAuth.AuthStateListener {

    private Context context;

    protected BaseRepository(@NonNull Context context){
        // The application context is kept so the repository does not hold on to an activity.
        this.context = context.getApplicationContext();
        FirebaseAuth.getInstance().addAuthStateListener(this);
        // The context must be assigned first, because Room dao factories read it. setDao runs
        // before subclass field initializers, so a subclass dao field must have no initializer or
        // it would overwrite this value.
        setDao(determineDao());
    }

    //NOTE: Clears the cache and stops listening for auth state changes.
    public void destroy(){
        if (getCache() != null){
            getCache().clearCache();
        }

        FirebaseAuth.getInstance().removeAuthStateListener(this);
        context = null;
    }
    protected Object determineDao(){
        return FirebaseAuth.getInstance().getCurrentUser() != null ?
                getFirebaseDao():
                getRoomDao();
    }

    @Nullable
    abstract protected LiveDataCache getCache();
    abstract protected LiveData getLiveDataForCacheKey(@NonNull String key);
    protected Context getContext(){ return context; }
    abstract protected Object getCurrentDao();
    abstract protected Object getRoomDao();
    abstract protected Object getFirebaseDao();
    abstract void setDao(@NonNull Object daoInstance);

    /**
     * The callback is attached before execution starts; it may be null.
     */
    protected <Result> void startActionRequest(@NonNull RunnableWithResult<Result> runnableWithResult, @Nullable AsyncTaskCompletedCallback<Result> callback){
        new DatabaseActionAsyncTask<>(runnableWithResult)
                .addCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected void handleStateChanged(){
        final Object currentDaoInstance = getCurrentDao();
        final Object nextDaoInstance = determineDao();

        // Compares classes rather than instances, so a new object of the same dao type is
        // discarded and the existing dao stays. Example: a Room dao is in use and the user signs
        // in, so the Firebase dao is installed and the cache refreshed.
        if (currentDaoInstance == null || !currentDaoInstance.getClass().isInstance(nextDaoInstance)){
            setDao(nextDaoInstance);
            refreshCacheDataState();
        }
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        handleStateChanged();
    }

    protected void refreshCacheDataState(){
        final LiveDataCache cache = getCache();
        if (cache == null){
            return;
        }

        final String[] keys = cache.getKeys();
        // Only keys that already hold data are reloaded, and each gets a fresh LiveData from the
        // newly installed dao.
        for (String key : keys){

            if (!cache.containsDataForKey(key)){
                continue;
            }

            cache.putData(key, getLiveDataForCacheKey(key));
        }
    }

    public void invalidateDaoState(){
        handleStateChanged();
    }

    /**
     * Work that runs in the background and produces a result through runForResult().
     * @param <Result>
     */
    abstract protected static class RunnableWithResult<Result> implements Runnable {

        public abstract Result runForResult();

        @Override
        public void run() {
            // Plain run() does nothing but log; work has to go through runForResult.
            Log.w(getClass().getSimpleName(), "attempting to run runnablewithresult using normal run method.");
        }
    }

    private static class DatabaseActionAsyncTask<Result> extends BaseCallbackAsyncTask<Void,Void, Result> {

        final RunnableWithResult<Result> runnable;

        DatabaseActionAsyncTask(RunnableWithResult<Result> runnable){
            this.runnable = runnable;
        }

        @Override
        protected Result doInBackground(Void... voids) {
            Log.d(getClass().getSimpleName(), "running process in background...");

            Result result = this.runnable.runForResult();
            // runForResult must return a non-null result, because its toString is logged here.
            Log.d(getClass().getSimpleName(), "result: " + result.toString());
            return result;
        }
    }

}
