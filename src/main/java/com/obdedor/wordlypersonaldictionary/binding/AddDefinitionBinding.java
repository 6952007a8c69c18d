/*
 * Binds a layout with a LinearLayout root and two views, add_definition and choose_image, which it
 * hands to TextPairBaseBinding as TextViews; it declares no variables and observes nothing, so a
 * binding pass only clears its dirty flag.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class AddDefinitionBinding extends TextPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two id-only views to their slots in the array filled by mapBindings; slot 0 is the
     * root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.add_definition, 1);
        viewIdMap.put(R.id.choose_image, 2);
    }


    public AddDefinitionBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private AddDefinitionBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because nothing is ever registered; the casts throw if the
        // layout's views are not TextViews.
        super(dataBindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the single bit, so hasPendingBindings stays true until
            // executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
