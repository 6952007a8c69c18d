/*
 * Abstract data binding base for a layout with an action button, a title text and a description
 * text. The three view references are set once in the constructor, and the bound title and
 * description are kept in protected fields that a concrete binding fills through the two abstract
 * setters.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @Nullable
    protected CharSequence mDescription;
    @Nullable
    protected CharSequence mTitle;
    protected DescriptionBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , Button actionButton, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    public abstract void setDescription(@Nullable CharSequence description);
    public abstract void setTitle(@Nullable CharSequence title);
}
