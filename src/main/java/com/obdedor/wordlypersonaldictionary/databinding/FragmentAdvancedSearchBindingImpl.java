/*
 * Concrete binding for the advanced search layout. It maps the inflated tree into six slots and
 * passes the typed pieces to the parent constructor. It tracks pending work in a bit mask guarded
 * by synchronized blocks: bit 0x8 means a full refresh set by invalidateAll, and bits 0x1 and 0x2
 * record changes reported by the two included bindings. executeBindings takes and clears the mask,
 * sets the placeholder texts only on a full refresh, then flushes both included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to those two bindings.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obdedor.wordlypersonaldictionary.R;

public class FragmentAdvancedSearchBindingImpl extends FragmentAdvancedSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are the included layouts listed below, and 3 to 5 are
        // the id-bearing views from sViewsWithIds; these indices must agree with the casts in the
        // private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"list_empty_layout", "advanced_search_options_bottom_sheet"},
            new int[] {1, 2},
            new int[] {R.layout.list_empty_layout, R.layout.advanced_search_options_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedItemsRecyclerView, 3);
        sViewsWithIds.put(R.id.button_view_options, 4);
        sViewsWithIds.put(R.id.button_search, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAdvancedSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdvancedSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) bindings[1]
            , (com.obdedor.wordlypersonaldictionary.binding.SearchOptionsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x8
        // and the first pass sets the placeholder texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass because it is the only bit executeBindings
                // tests.
                mDirtyFlags = 0x8l;
        }
        layoutNoOptionsSelected.invalidateAll();
        searchOptionsBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // flushes both.
        if (layoutNoOptionsSelected.hasPendingBindings()) {
            return true;
        }
        if (searchOptionsBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id returns false so the caller learns this
        // layout has no such variable.
        if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchOptionsViewModel viewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, because executeBindings
        // reads nothing from the view model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoOptionsSelected((com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSearchOptionsBottomSheet((com.obdedor.wordlypersonaldictionary.binding.SearchOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoOptionsSelected(com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding layoutNoOptionsSelected, int fieldId) {
        // Only field id 0 of the included binding marks it dirty; bits 0x1 and 0x2 get no
        // dedicated check later, since both included bindings are flushed on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchOptionsBottomSheet(com.obdedor.wordlypersonaldictionary.binding.SearchOptionsBinding searchOptionsBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets the included layouts observe lifecycle-aware data
        // alongside this one.
        this.layoutNoOptionsSelected.setLifecycleOwner(lifecycleOwner);
        this.searchOptionsBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change flagged during this pass lands in the
            // next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // fixed texts of the placeholder shown while no option is selected
        if ((dirtyFlags & 0x8l) != 0) {
            this.layoutNoOptionsSelected.setHeaderText(getRoot().getResources().getString(R.string.advanced_search_no_options_header));
            this.layoutNoOptionsSelected.setSubText(getRoot().getResources().getString(R.string.advanced_search_no_options_subtext));
        }
        // Runs on every pass, even when only 0x1 or 0x2 was set, so the included layouts always
        // apply their own updates.
        executeBindingsOn(layoutNoOptionsSelected);
        executeBindingsOn(searchOptionsBottomSheet);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
