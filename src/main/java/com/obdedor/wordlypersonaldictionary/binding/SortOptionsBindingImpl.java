/*
 * Concrete binding for the sort-options layout. It finds a divider, a title text, a container and
 * five sort option views and passes them to the base class, and otherwise does no binding work.
 * Every view except the root is found through the id table in the static block, and the root is
 * found by its tag.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionContainer;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionView;

/**
 * Layout with no bound expressions: onFieldChange never reports a change and executeBindings only
 * clears the flags, so bit 1 from invalidateAll is the only dirty state.
 */
public class SortOptionsBindingImpl extends SortOptionsBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public SortOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 9 views: the root at index 0 and the rest at 1 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private SortOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments are not in index order. Indices 1, 5, 6, 7, 8, 4, 3 and 2 give the
        // divider, then the category, newest-first, oldest-first and recent-first options, then
        // the term option, the container and the text.
        super(bindingComponent, view, 0
                , (View) bindings[1],
                (SortOptionView) bindings[5],
                (SortOptionView) bindings[6],
                (SortOptionView) bindings[7],
                (SortOptionView) bindings[8],
                (SortOptionView) bindings[4],
                (SortOptionContainer) bindings[3],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {


        synchronized(this) {
            if (this.mDirtyFlags != 0) {


                return true;
            }


        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {


            // Set, not or-ed, so the pending state is always just bit 1.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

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
        // Each index here must match the cast at the same index in the constructor, or the casts
        // there will fail.
        ids.put(R.id.divider, 1);
        ids.put(R.id.text, 2);
        ids.put(R.id.sort_options, 3);
        ids.put(R.id.sort_option_term, 4);
        ids.put(R.id.sort_option_category, 5);
        ids.put(R.id.sort_option_newest_first, 6);
        ids.put(R.id.sort_option_oldest_first, 7);
        ids.put(R.id.sort_option_recent_first, 8);
    }
}
