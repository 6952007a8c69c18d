/*
 * Extends AsyncTask so callers can register Callback listeners through addListener, which returns
 * the task itself for chaining and ignores null. When the task finishes, onPostExecute passes the
 * result to each registered listener and leaves the list empty.
 */
package com.obdedor.wordlypersonaldictionary.task;

import android.os.AsyncTask;

import com.obdedor.wordlypersonaldictionary.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenableTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected final List<Callback> listeners;

    public ListenableTask() {
        listeners = new ArrayList<>();
    }

    public ListenableTask<Params, Progress, Result> addListener(Callback<Result> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);

        // Notify listeners in reverse order and drop each one once notified
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onResult(result);
            // Removing index i while walking downward leaves every lower index unchanged, so no
            // listener is skipped.
            listeners.remove(i);
        }
    }
}
