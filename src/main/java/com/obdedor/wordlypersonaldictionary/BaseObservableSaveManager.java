/*
 * Two callbacks drive the recomputation. fieldCallback moves the watch to the field's new value,
 * and updateCallback sits on the watched object and on every condition and reruns update.
 * Subclasses supply only canSave. Until a field is attached, canSaveObservable stays false, unless
 * addConditional has run, in which case canSave has been asked about null.
 */
package com.obdedor.wordlypersonaldictionary;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps canSaveObservable up to date for an edited object of the older editor screens: true when
 * canSave accepts the watched object and every added condition holds its required value. The
 * watched object is the current value of an ObservableField; a new value, a change to one of its
 * properties, or a change of a condition recomputes it.
 */
public abstract class BaseObservableSaveManager<T extends Observable> {

    public final ObservableBoolean canSaveObservable = new ObservableBoolean(false);

    /**
     * Insertion-ordered map from each condition to its required value; adding the same condition
     * again replaces its required value.
     */
    private final Map<ObservableBoolean, Boolean> conditionals = new LinkedHashMap<>();

    private ObservableField<T> watchedField;
    private T watchedObservable;

    private final Observable.OnPropertyChangedCallback updateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            update();
        }
    };

    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reads the field's new value and moves updateCallback onto it.
            watch(watchedField.get());
        }
    };

    protected BaseObservableSaveManager() {
    }

    protected abstract boolean canSave(@Nullable T observable);

    @Nullable
    public T getWatchedObservable() {
        return watchedObservable;
    }

    /**
     * Switching to another field first detaches from the old one, so only one field drives the
     * watched object.
     */
    public void beginListeningToObservableField(@NonNull ObservableField<T> field) {
        if (watchedField != null) {
            watchedField.removeOnPropertyChangedCallback(fieldCallback);
        }
        watchedField = field;
        field.addOnPropertyChangedCallback(fieldCallback);
        watch(field.get());
    }

    /**
     * Saving is allowed only while the condition holds the given value.
     */
    public void addConditional(@NonNull ObservableBoolean condition, boolean requiredValue) {
        conditionals.put(condition, requiredValue);
        condition.addOnPropertyChangedCallback(updateCallback);
        update();
    }

    private void watch(@Nullable T observable) {
        if (watchedObservable != null) {
            watchedObservable.removeOnPropertyChangedCallback(updateCallback);
        }
        watchedObservable = observable;
        if (observable != null) {
            observable.addOnPropertyChangedCallback(updateCallback);
        }
        update();
    }

    private void update() {
        boolean allowed = canSave(watchedObservable);
        for (Map.Entry<ObservableBoolean, Boolean> conditional : conditionals.entrySet()) {
            // For example, if canSave is true and one condition requires true but is false, the
            // result is false. With no conditions, the result is canSave alone.
            allowed = allowed && conditional.getKey().get() == conditional.getValue();
        }
        canSaveObservable.set(allowed);
    }
}
