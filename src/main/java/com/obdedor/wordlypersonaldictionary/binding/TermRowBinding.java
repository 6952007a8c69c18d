/*
 * Abstract binding for a term list row, exposing ten views from R.layout.row_term and three bound
 * variables: a TermListAdapter.TermViewHolder, a WordItem and an ObservableBoolean. The setters
 * are abstract and left to a subclass, while the getters return the stored fields directly. The
 * static inflate methods inflate the row layout and cast the result to this type.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter;
import com.obdedor.wordlypersonaldictionary.model2.WordItem;

public abstract class TermRowBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView termText;
    @NonNull
    public final TextView meaningText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;

    /**
     * Both fields are null until a subclass's setPreferences or setItem stores a value.
     */
    protected TermListAdapter.TermViewHolder preferences;
    protected WordItem item;

    /**
     * Read by getEnabled; null until a subclass's setEnabled stores one.
     */
    protected ObservableBoolean enabledObservable;

    protected TermRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, MaterialCardView cardView, CheckBox checkBox, View divider, ImageView leftIcon, ImageView rightIcon, TextView termText, TextView meaningText, TextView countText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.termText = termText;
        this.meaningText = meaningText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public abstract void setPreferences(@Nullable TermListAdapter.TermViewHolder preferences);

    /**
     * Returns the stored field as is, so callers get null before setEnabled runs.
     */
    public ObservableBoolean getEnabled() {
        return this.enabledObservable;
    }

    @Nullable
    public WordItem getItem() {
        return this.item;
    }

    public abstract void setItem(@Nullable WordItem Item);

    public abstract void setEnabled(@Nullable ObservableBoolean enabled);

    @NonNull
    public static TermRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent) {
        // Uses the default binding component configured in DataBindingUtil.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TermRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent,
                                         @NonNull Object dataBindingComponent) {
        // The cast throws ClassCastException if row_term's binding is not a TermRowBinding.
        return (TermRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_term, container, attachToParent,
                dataBindingComponent);
    }

}
