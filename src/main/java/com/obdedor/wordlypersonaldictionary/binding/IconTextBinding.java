/*
 * Abstract binding for a row with an icon and a text view, holding an ObservableBoolean enabled
 * flag and a text string that subclasses read when binding; it declares no setters for them.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;

    protected ObservableBoolean enabled;
    protected String text;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

}
