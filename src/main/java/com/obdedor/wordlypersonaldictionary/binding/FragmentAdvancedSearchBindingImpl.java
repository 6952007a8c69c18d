/*
 * Concrete binding for the advanced search fragment. It maps the inflated view tree into a
 * six-slot array, hands the slots to the abstract parent, and keeps a bitmask of dirty state that
 * decides what executeBindings must refresh. The layout declares no variables, so the only data it
 * writes is the empty-state header and subtext, which it pushes into the included empty-list
 * binding after a full invalidation. A change reported by either included binding marks its own
 * bit, and every bindings pass also runs both children's pending bindings.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdedor.wordlypersonaldictionary.R;

public class FragmentAdvancedSearchBindingImpl extends FragmentAdvancedSearchBinding {

    private static final ViewDataBinding.IncludedLayouts
            includedLayouts;

    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside slot 0, the root coordinator layout. The empty-list layout
        // fills slot 1 and the search options bottom sheet fills slot 2, and the constructor casts
        // them to ListEmptyLayoutBinding and SearchOptionsBaseBinding.
        includedLayouts.setIncludes(0, new String[]{"list_empty_layout", "advanced_search_options_bottom_sheet"}, new int[]{1, 2}, new int[]{R.layout.list_empty_layout, R.layout.advanced_search_options_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold views found by id; the constructor passes slot 5 as the search button
        // and slot 4 as the view options button.
        sViewsWithIds.put(R.id.selectedItemsRecyclerView, 3);
        sViewsWithIds.put(R.id.button_view_options, 4);
        sViewsWithIds.put(R.id.button_search, 5);
    }

    private final CoordinatorLayout coordinatorLayout;

    /**
     * Bit 0x1 records a change in the empty-list binding, 0x2 a change in the search options
     * binding, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public FragmentAdvancedSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    private FragmentAdvancedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[5]
                , (FloatingActionButton) bindings[4]
                , (ListEmptyLayoutBinding) bindings[1]
                , (SearchOptionsBaseBinding) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The tag is needed only to locate the view during mapping, so it is cleared once the slot
        // is filled.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits pending from child changes are folded into this
            // one full refresh.
            mDirtyFlags = 8;
        }
        listEmptyLayout.invalidateAll();
        advancedSearchOptions.invalidateAll();
        requestRebind();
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
        if (listEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (advancedSearchOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeListEmptyLayout(ListEmptyLayoutBinding ListEmptyLayout, int fieldId) {
        // Only field id 0 from the child marks this binding dirty; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdvancedSearchOptions(SearchOptionsBaseBinding AdvancedSearchOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-list binding and 1 is the search options binding, matching
        // the field count of 2 passed to the parent constructor.
        switch (localFieldId) {
            case 0:
                return onChangeListEmptyLayout((ListEmptyLayoutBinding) object, fieldId);
            case 1:
                return onChangeAdvancedSearchOptions((SearchOptionsBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listEmptyLayout.setLifecycleOwner(lifecycleOwner);
        advancedSearchOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change arriving during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation rewrites the empty-state strings; a pass caused by a child bit
        // alone skips this block, for example flags 0x2 give 0x2 & 0x8 = 0.
        if ((dirtyFlags & 0x8L) != 0) {

            listEmptyLayout.setHeader(getRoot().getResources().getString(R.string.advanced_search_no_options_header));
            listEmptyLayout.setSubtext(getRoot().getResources().getString(R.string.advanced_search_no_options_subtext));
        }
        // Children run after their header and subtext are set, so the new strings reach their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(listEmptyLayout);
        ViewDataBinding.executeBindingsOn(advancedSearchOptions);
    }
}
