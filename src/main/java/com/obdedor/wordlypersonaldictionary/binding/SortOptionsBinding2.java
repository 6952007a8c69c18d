/*
 * Binds a sort-options layout that has no variables and no observed fields. The constructor
 * resolves the root into slot 0, then the divider, text, option container and two option views by
 * id into slots 1 to 5, and passes them to SortOptionsBinding. setVariable and onFieldChange
 * always return false, and executeBindings only clears the single pending flag.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionContainer;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionView;

public class SortOptionsBinding2 extends SortOptionsBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider, 1);
        VIEW_ID_MAP.put(R.id.text, 2);
        VIEW_ID_MAP.put(R.id.sort_options, 3);
        VIEW_ID_MAP.put(R.id.sort_option_relevance, 4);
        VIEW_ID_MAP.put(R.id.sort_option_term, 5);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Only bit 0x1 is ever used; -1 is replaced by 0x1 in the constructor's invalidateAll and
     * cleared by executeBindings.
     */
    private long dirtyFlags = -1L;

    public SortOptionsBinding2(
            final DataBindingComponent bindingComponent, final View root) {
        // The 6-slot array covers the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private SortOptionsBinding2(DataBindingComponent bindingComponent, View root,
            final Object[] bindings) {
        // Zero locally observed fields, so onFieldChange is never reached with work to do.
        super(bindingComponent, root, 0, (View) bindings[1],
                (SortOptionView) bindings[4],
                (SortOptionView) bindings[5],
                (SortOptionContainer) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for every id: the layout has no variables to accept.
        return false;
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so a pass only marks the binding as up to date.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
