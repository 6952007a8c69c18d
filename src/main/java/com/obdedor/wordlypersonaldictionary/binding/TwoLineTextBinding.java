/*
 * Abstract binding for a two-line text layout: it holds the secondary and primary text views and
 * the CharSequence values bound into them, and leaves both setters to a subclass such as
 * PremiumFeatureDescriptionBinding, which marks the matching dirty bit and requests a rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final TextView primaryTextView;

    protected CharSequence primaryText;
    protected CharSequence secondaryText;

    /**
     * PremiumFeatureDescriptionBinding passes 0 for _localFieldCount, since it observes nothing.
     */
    protected TwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView secondaryTextView, TextView primaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryTextView = secondaryTextView;
        this.primaryTextView = primaryTextView;
    }

    public abstract void setSecondaryText(@Nullable CharSequence secondaryText);

    public abstract void setPrimaryText(@Nullable CharSequence primaryText);
}
