/*
 * Lets callers attach completion callbacks to an AsyncTask and fires them from onPostExecute on
 * the main thread with the task's result. Callbacks run in reverse order of registration, and each
 * is removed right after it runs, so the list ends empty and each registration fires at most once.
 */
package com.obdedor.wordlypersonaldictionary.tasks;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCallbackAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected final List<AsyncTaskCompletedCallback> taskCompletedCallbacks = new ArrayList<>();

    public BaseCallbackAsyncTask<Params, Progress, Result> addCallback(@Nullable AsyncTaskCompletedCallback<Result> callback) {
        if (callback != null) {
            taskCompletedCallbacks.add(callback);
        }

        return this;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);

        // Walking downward keeps indexes valid while removing; if A and then B were added, B runs
        // first.
        for(int i = taskCompletedCallbacks.size() - 1; i >= 0; i--) {
            AsyncTaskCompletedCallback callback = taskCompletedCallbacks.get(i);
            callback.onComplete(result);
            taskCompletedCallbacks.remove(i);
        }
    }

    public boolean removeOnCompletedCallback(AsyncTaskCompletedCallback callback) {
        return taskCompletedCallbacks.remove(callback);
    }
}
