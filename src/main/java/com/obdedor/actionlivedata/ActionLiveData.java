/*
 * Turns a MutableLiveData into a one-shot action channel: sendAction sets a value on the main
 * thread, and each observer added through observe is wrapped so it gets only non-null values.
 * After delivery the wrapper resets the value to null.
 */
package com.obdedor.actionlivedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ActionLiveData<T> extends MutableLiveData<T> {

    /**
     * Only one observer at a time should subscribe to an ActionLiveData; extra observers are only logged.
     */
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasObservers()) {
            Log.d(getClass().getSimpleName(), "Only one observer at a time may subscribe to a ActionLiveData.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (t == null) {
                    return;
                }

                observer.onChanged(t);
                // Resetting to null makes a restarted lifecycle receive null, which the guard
                // above drops, so the action does not fire twice.
                setValue(null);
            }
        });
    }

    @MainThread
    public void sendAction(@Nullable T t) {
        setValue(t);
    }
}
