/*
 * Follows one observable value and rewrites the public valid flag from the subclass's isValid
 * check each time that value reports a change. observeBinding tracks an ObservableField of such
 * values, moving the value listener onto each new content and detaching it when the field turns
 * null. valid starts from the constructor argument, false by default, and is not recomputed when a
 * value is merely attached.
 */
package com.obdedor.wordlypersonaldictionary;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Holds an observable binding and keeps {@link #valid} in sync with its validity.
 */
public abstract class ObservableBindingHolder<T extends Observable> {
    public final ObservableBoolean valid;
    private T binding;

    private final Observable.OnPropertyChangedCallback valueListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            valid.set(isValid(binding));
        }
    };
    private final Observable.OnPropertyChangedCallback bindingListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The unchecked cast relies on this listener being registered only by observeBinding,
            // on an ObservableField of T.
            T value = ((ObservableField<T>) sender).get();
            if (value != null) {
                setBinding(value);
            } else {
                clearBinding();
            }
        }
    };

    public ObservableBindingHolder() {
        this(false);
    }

    public ObservableBindingHolder(boolean initialValidity) {
        valid = new ObservableBoolean(initialValidity);
    }

    /**
     * Whenever validity changes, valid becomes true only if the held value passes isValid and
     * validity equals expect. A later change of the held value resets valid from isValid alone.
     */
    public void bindValidityTo(final ObservableBoolean validity, final boolean expect) {
        validity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                valid.set(isValid(binding) && (validity.get() == expect));
            }
        });
    }

    protected abstract boolean isValid(T binding);

    public void setBinding(T binding) {
        if (this.binding != null) {
            clearBinding();
        }

        this.binding = binding;
        binding.addOnPropertyChangedCallback(valueListener);
    }

    public void observeBinding(ObservableField<T> binding) {
        binding.addOnPropertyChangedCallback(bindingListener);

        // The callback fires only on later changes, so existing content is adopted here; a null
        // start keeps any earlier value.
        T value = binding.get();
        if (value != null) {
            setBinding(value);
        }
    }

    public T getBinding() { return binding; }

    public void clearBinding() {
        if (binding == null) return;

        binding.removeOnPropertyChangedCallback(valueListener);

        binding = null;
    }
}
