package com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * This class is a Wrapper for a "LiveData being observed". It implements @link MediatorLiveData, so it
 * can observe another LiveData stream automatically.
 * In addition, it caches the values for another LiveData (inner LiveData) and only publishes them to a
 * readObserver when there is no update for a certain time interval (delayMillis).
 *
 * By doing so it solves a problem for having, for example, a lot of separate content LiveData's linked to
 * a list LiveData (and a adapter). If you just push them all to an observer, the UI gets updated
 * everytime one of the child LiveData's emits an updated value. This can not happen if we know
 * there is an update cycle where all child LiveData elements need to be updated at once or even
 * agglomerate an entire list.
 * @param <T> Type of object put out by the LiveData being observed
 */
public class DelayedMediatorLiveData<T> extends MediatorLiveData<T> {

    public static final long DELAY_MILLIS_DEFAULT = 250L;
    /**
     * A Handler built with no arguments binds to the Looper of the constructing thread, so this
     * object must be created on a Looper thread, normally the main thread.
     */
    private final Handler handler = new Handler();
    //Publishes the last cached value once no further update arrived within delayMillis
    private final Runnable postUpdatedValue = new Runnable() {
        @Override
        public void run() {
            // Calls super.setValue directly, because this class's own setValue would only cache
            // the value and post the runnable again.
            DelayedMediatorLiveData.super.setValue(cachedUpdateValue);
        }
    };
    private final long delayMillis;
    /**
     * Holds only the newest value; earlier values that arrive within the delay window are dropped.
     */
    T cachedUpdateValue;

    /**
     * Constructor for this Class.
     * This creates the DelayedMediatorLiveData and assigns it as an observer of the liveData (i.e.
     * it's forwarding all calls).
     * @param liveData LiveData to be observed and processed
     */
    public DelayedMediatorLiveData(LiveData<T> liveData) {
        this(liveData, DELAY_MILLIS_DEFAULT);
    }

    /**
     * Constructor for this Class.
     * This creates the DelayedMediatorLiveData and assigns it as an observer of the liveData (i.e.
     * it's forwarding all calls).
     * @param liveData LiveData to be observed and processed
     * @param delayMillis Time to wait before passing on the last call to the readObserver
     */
    public DelayedMediatorLiveData(LiveData<T> liveData, long delayMillis) {
        attachTo(liveData);
        this.delayMillis = delayMillis;
    }

    /**
     * A private helper method that will immediately set an Observer within this MediatorLiveData to
     * observe the passed LiveData.
     * @param source Values of this LiveData will be passed as inputs to this MediatorLiveData.
     *               The Observer of this DelayedMediatorLiveData will receive the same values after
     *               debouncing (all values with less than {@link #delayMillis} time in between will not
     *               be passed).
     */
    private void attachTo(LiveData<T> source) {
        // Uses super.addSource because this class's own addSource always throws.
        super.addSource(source, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Goes through the debouncing override below, not straight to observers.
                setValue(t);
            }
        });
    }

    /**
     * Override that just throws an Exception. We don't want the user to directly add more sources.
     */
    @Override
    public <S> void addSource(@NonNull LiveData<S> source, @NonNull Observer<? super S> onChanged) {
        throw new RuntimeException("Cannot manually add source to DelayedMediatorLiveData!");
    }

    /**
     * This is the method that simulates a really delayed LiveData execution. The main difference to
     * the usual set value call is that it does not call the super class directly, but caches the
     * values instead.
     * @param newValue Incoming value posted by the LiveData being observed
     */
    @Override
    public void setValue(T newValue) {
        // Cancelling the pending post restarts the timer on every value. With 250 ms and values at
        // 0, 100 and 200 ms, only the 200 ms value is published, at 450 ms.
        handler.removeCallbacks(postUpdatedValue);
        cachedUpdateValue = newValue;
        handler.postDelayed(postUpdatedValue, delayMillis);
    }
}
