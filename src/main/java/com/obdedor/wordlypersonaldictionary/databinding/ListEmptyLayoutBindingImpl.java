/*
 * Implements the empty-list binding by recording which values changed in a bit mask and applying
 * only those to the views when the binding runs. Each setter stores its value, sets its dirty bit
 * and asks for a rebind. executeBindings then takes and clears the mask under the lock and updates
 * the root's visibility and the two texts. The view is shown only when shouldDisplay is non-null
 * and true; otherwise it is gone.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListEmptyLayoutBindingImpl extends ListEmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views mapped by id, so mapBindings is given
        // neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root ConstraintLayout, 1 the header
        // text and 2 the subtext, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are held in fields; invalidateAll then marks everything
        // dirty, so the first pass writes all three values.
        this.mboundView0.setTag(null);
        this.textHeader.setTag(null);
        this.textSubtext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it in is enough, because 0x8 is part of every
                // mask executeBindings tests, so all views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 47 shouldDisplay, 39 subText, 12 headerText
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a layout variable id to its typed setter; an unknown id returns false so the
        // caller can tell the variable does not belong to this layout, and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (47 == variableId) {
            setShouldDisplay((Boolean) variable);
        }
        else if (39 == variableId) {
            setSubText((java.lang.CharSequence) variable);
        }
        else if (12 == variableId) {
            setHeaderText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldDisplay(@Nullable Boolean ShouldDisplay) {
        this.mShouldDisplay = ShouldDisplay;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to take and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that shouldDisplay changed; requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSubText(@Nullable java.lang.CharSequence SubText) {
        this.mSubText = SubText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(@Nullable java.lang.CharSequence HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of these values is observable, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared under the lock, so changes made while the views update set
        // fresh bits and, through their setters, request another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldDisplay = mShouldDisplay;
        java.lang.CharSequence subText = mSubText;
        java.lang.CharSequence headerText = mHeaderText;

        boolean shouldDisplayJavaLangObjectNull = false;
        boolean shouldDisplayShouldDisplayBooleanFalse = false;
        java.lang.Boolean shouldDisplayBoolean = null;
        int viewVISIBLEViewGONE = 0;

        // Mask 0x9 is shouldDisplay or invalidateAll. For example, a null shouldDisplay unboxes to
        // false and gives GONE, while Boolean.TRUE gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read shouldDisplay
                    shouldDisplayBoolean = mShouldDisplay;
                // read shouldDisplay != null
                shouldDisplayJavaLangObjectNull = (shouldDisplay) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(shouldDisplayJavaLangObjectNull) {
                        // The extra bits set on the local copy only record which branch was taken
                        // and are not stored back into mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        if((dirtyFlags & 0x9L) != 0) {

                // read safeUnbox(shouldDisplay)
                shouldDisplayShouldDisplayBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(shouldDisplayBoolean);
            if((dirtyFlags & 0x9L) != 0) {
                if(shouldDisplayShouldDisplayBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(shouldDisplay) ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((shouldDisplayShouldDisplayBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        // Visibility is applied to the root layout, so the header and subtext are hidden along
        // with it.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setVisibility(viewVISIBLEViewGONE);
        }
        // Mask 0xc is headerText or invalidateAll, and 0xa below is subText or invalidateAll, so
        // changing one text leaves the other view untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHeader, headerText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtext, subText);
        }
    }
    // dirty flag: 0x1 shouldDisplay, 0x2 subText, 0x4 headerText, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
