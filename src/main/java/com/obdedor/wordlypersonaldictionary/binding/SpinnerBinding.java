/*
 * Holds a spinner and its LinearLayout container for code that binds them. It has a protected
 * view-state slot for subclasses but declares no setters of its own.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final Spinner spinner;
    protected ObservableBoolean mViewState;

    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.spinner = spinner;
    }

}
