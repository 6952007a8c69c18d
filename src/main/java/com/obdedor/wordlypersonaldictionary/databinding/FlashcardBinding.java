/*
 * Declares the binding type for the flashcard layout. It holds the card's text view, the
 * flip-prompt image and a bindable display text, while the subclass decides how that text reaches
 * the views. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.flashcard, and default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class FlashcardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView flashcardText;
    @NonNull
    public final AppCompatImageView imageFlipPrompt;
    /**
     * Only changed through the subclass's setDisplayText; getDisplayText returns the last value
     * set, or null before any.
     */
    @Bindable
    protected String mDisplayText;
    protected FlashcardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView flashcardText, AppCompatImageView imageFlipPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashcardText = flashcardText;
        this.imageFlipPrompt = imageFlipPrompt;
    }
    public abstract void setDisplayText(@Nullable String displayText);
    @Nullable
    public String getDisplayText() {
        return mDisplayText;
    }
    @NonNull
    public static FlashcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FlashcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FlashcardBinding>inflateInternal(inflater, R.layout.flashcard, root, attachToRoot, component);
    }
    @NonNull
    public static FlashcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FlashcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FlashcardBinding>inflateInternal(inflater, R.layout.flashcard, null, false, component);
    }
    /**
     * The component-free forms pass the default component, so they behave like the deprecated
     * overloads called with DataBindingUtil.getDefaultComponent().
     */
    public static FlashcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlashcardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlashcardBinding)bind(component, view, R.layout.flashcard);
    }
}
