/*
 * Binds two CharSequence variables, primaryText and secondaryText, onto two text views. Each
 * setter stores its value, sets its own dirty bit and requests a rebind; executeBindings then
 * clears the flags and rewrites only the views whose own bit or the full-rebind bit is set. No
 * objects are observed, so a view changes only when a setter or invalidateAll runs again.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdedor.wordlypersonaldictionary.BR;

public class PremiumFeatureDescriptionBinding extends TwoLineTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 primary text set, 0x2 secondary text set, 0x4 full rebind; starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public PremiumFeatureDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }

    private PremiumFeatureDescriptionBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observable slots; slot 2 is the secondary view and slot 1 the primary view.
        super(bindingComponent, view, 0, (TextView) objects[2]

                , (TextView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.secondaryTextView.setTag(null);
        this.primaryTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type throws ClassCastException; unknown ids return false.
        if (BR.secondaryText == variableId) {
            setSecondaryText((CharSequence) variable);
        } else if (BR.primaryText == variableId) {
            setPrimaryText((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSecondaryText(@Nullable CharSequence SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryText);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable CharSequence PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence primaryText = this.primaryText;
        java.lang.CharSequence secondaryText = this.secondaryText;

        // Each mask is the view's own bit plus 0x4; setPrimaryText alone leaves 0x1, and 0x1 & 0x6
        // is 0, so only the primary view is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
        }
    }
}
