/*
 * Concrete binding for the premium-required dialog. It finds the root, title, message, subscribe
 * and cancel views and hands the four non-root views to the base class as fields. The root is
 * found by its tag and the other four through the id table in the static block.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;

/**
 * Nothing in this layout is bound to data: onFieldChange never reports a change and
 * executeBindings only clears the flags.
 */
public class PremiumRequiredDialogBindingImpl extends PremiumRequiredDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public PremiumRequiredDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the view count: the root at index 0 and the four views with ids at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private PremiumRequiredDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields. onFieldChange returns false for any input.
        super(bindingComponent, view, 0
                , (Button) bindings[4],
                (MaterialButton) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Overwritten by invalidateAll below, which leaves only bit 1.
        this.mDirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears the root's binding tag once the root is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {


        synchronized(this) {
            // True from construction until the first executeBindings clears bit 1.
            if (this.mDirtyFlags != 0) {


                return true;
            }


        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {


            // Set, not or-ed, so the value is exactly 1 after this call whatever it held before.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }
    @Override
    protected void executeBindings() {


        synchronized(this) {
            this.mDirtyFlags = 0L;
        }


    }
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        SparseIntArray ids = sViewsWithIds;
        // The indices match the casts in the constructor: title and message at 1 and 2, subscribe
        // at 3 and cancel at 4.
        ids.put(R.id.text_title, 1);
        ids.put(R.id.text_message, 2);
        ids.put(R.id.button_subscribe, 3);
        ids.put(R.id.button_cancel, 4);
    }
}
