package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Pairs a title text view and a subtitle text view. The title comes first, and since both share a
 * type, swapping them compiles silently.
 */
public abstract class TextPairBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected TextPairBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView titleText, TextView subtitleText) {
        super(_bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
