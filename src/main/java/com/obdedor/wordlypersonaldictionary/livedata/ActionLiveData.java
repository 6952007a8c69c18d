/*
 * Turns LiveData into a one-shot action channel. Each non-null value reaches the observer once,
 * then is reset to null so that resubscribing or recreating the observer does not replay it.
 */
package com.obdedor.wordlypersonaldictionary.livedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ActionLiveData<T> extends MutableLiveData<T> {

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // A second observer is only logged, not refused; it is still registered below.
        if (hasObservers())
            Log.d(this.getClass().getSimpleName(), "Only one observer at a time may subscribe to a ActionLiveData.");

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Drops the null that setValue(null) itself dispatches after each consumed action.
                if(t == null) return;
                observer.onChanged(t);
                setValue(null); /* consume the action */
            }
        });
    }

    @MainThread
    public void sendAction(@Nullable T action) {
        // Uses setValue, so callers must be on the main thread; sending null delivers nothing.
        setValue(action);
    }
}
