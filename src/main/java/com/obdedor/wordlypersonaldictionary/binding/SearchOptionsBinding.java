/*
 * Concrete binding for the search options layout. The layout has no binding expressions, so the
 * binding only finds its views by id and hands them to the base class. Its dirty flag holds a
 * single full-rebind bit, which executeBindings clears without touching any view.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.obdedor.wordlypersonaldictionary.R;

public class SearchOptionsBinding
        extends SearchOptionsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 3 fill the four-slot bindings array after the root at 0; the private
        // constructor passes them as chip group 3, divider 2, header 1 to match the base parameter
        // order.
        sViewsWithIds.put(R.id.text_header, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.chip_group_search_options, 3);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;
    public SearchOptionsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchOptionsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (ChipGroup) bindings[3]
                , (View) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit set after construction, so hasPendingBindings stays true until
            // the first executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
