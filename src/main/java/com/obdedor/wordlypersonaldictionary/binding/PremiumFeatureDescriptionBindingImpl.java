/*
 * Concrete binding for the premium-feature description layout, which has no variables and no
 * observed fields. Its only job is to locate the title and description views and clear the pending
 * state. Construction maps the view tree, hands the views to the parent, then calls invalidateAll,
 * which sets the single dirty bit and requests a rebind. executeBindings just clears that bit.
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

import com.obdedor.wordlypersonaldictionary.R;

public class PremiumFeatureDescriptionBindingImpl extends PremiumFeatureDescriptionBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions are looked up by id. The value is the view's slot in
        // the bindings array, so the title lands at 1 and the description at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_description, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // We use a bitmask to manage modifications on this object.
    // Each bit with positional encoding is assigned to a variable or binding expression.
    private long dirtyFlags = -1L;

    public PremiumFeatureDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root constraint layout, and 1 and 2 are the text views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private PremiumFeatureDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker used while mapping. setRootTag then tags the
        // root with this binding so the binding can be retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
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
        synchronized(this) {
                // Bit 0x1 stands for a full refresh and is the only bit this class uses.
                // hasPendingBindings therefore stays true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
