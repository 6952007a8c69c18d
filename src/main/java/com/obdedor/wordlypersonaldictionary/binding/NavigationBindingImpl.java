/*
 * Maps the inflated views into slots, keeps a mask of which variables changed, and on
 * executeBindings pushes the loading flag and result count into the two included bindings and the
 * pager. Setters register observables, set a bit and request a rebind, and onFieldChange sets the
 * same bit when an observed value changes. executeBindings takes and clears the mask under the
 * lock, then applies only the parts whose bits are set. The included bindings are invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel2.WordSearchViewModel;

/**
 * Binds content_advanced_search_results: the loading include shows while sortState (loading) is
 * set, the empty include shows when observable (the result count) is 0 and nothing is loading, and
 * the pager is hidden while loading. Dirty bits: 0x1 sortState, 0x2 observable, 0x4 option, 0x8
 * full rebind.
 */
public class NavigationBindingImpl extends NavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots: 0 root, 1 and 2 the includes under the root, 3 the pager, 4 to 11 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, holds two includes that are stored in slots 1 and 2 and inflated from
        // the two layouts.
        sIncludes.setIncludes(0,
            new String[] {"progress_text_layout", "list_empty_layout"},
            new int[] {1, 2},
            new int[] {R.layout.progress_text_layout, R.layout.list_empty_layout});
        // Maps view ids to slot numbers; mapBindings puts each found view into its slot, and the
        // constructor then casts it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_previous_result, 4);
        sViewsWithIds.put(R.id.button_next_result, 5);
        sViewsWithIds.put(R.id.button_first_result, 6);
        sViewsWithIds.put(R.id.button_last_result, 7);
        sViewsWithIds.put(R.id.guideline_results_top, 8);
        sViewsWithIds.put(R.id.guideline_results_middle, 9);
        sViewsWithIds.put(R.id.guideline_results_bottom, 10);
        sViewsWithIds.put(R.id.text_result_position, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private ObservableInt observableCount;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public NavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the highest slot used is 11, so the array needs 12 entries,
        // matching the size given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can register, matching the local ids 0
        // and 1 used by updateRegistration.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (LoadingStatusBinding) bindings[1]
            , (ListEmptyLayoutBinding) bindings[2]
            , (ViewPager) bindings[3]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root and the pager carry binding tags from the layout, and clearing them leaves the
        // views' tags free.
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing drops any pending single bits, and 0x8 alone makes
            // executeBindings do every part, since both 0x9 and 0xB include it.
            mDirtyFlags = 0x8L;
        }
        progressBinding.invalidateAll();
        historyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts too, since executeBindings runs them as well.
        return progressBinding.hasPendingBindings() || historyBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.loadingResults == variableId) {
            setSortState((ObservableBoolean) variable);
        } else if (BR.resultCount == variableId) {
            setObservable((ObservableInt) variable);
        } else if (BR.viewModel == variableId) {
            setOption((WordSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSortState(@Nullable ObservableBoolean sortState) {
        // Slot 0 tracks the loading flag, so its changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, sortState);
        this.observableField = sortState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingResults);
        super.requestRebind();
    }

    @Override
    public void setObservable(@Nullable ObservableInt observable) {
        // Slot 1 tracks the result count, so its changes reach onFieldChange with localFieldId 1.
        updateRegistration(1, observable);
        this.observableCount = observable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resultCount);
        super.requestRebind();
    }

    @Override
    public void setOption(@Nullable WordSearchViewModel option) {
        // Not registered, so changes inside the view model do not trigger a rebind.
        this.optionField = option;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        historyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableBoolean and ObservableInt
        // send on set, mark a bit: slot 0 maps to 0x1 and slot 1 to 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = this.observableField;
        ObservableInt count = this.observableCount;

        // The fixed texts only need setting on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            progressBinding.setMessage(getRoot().getResources().getString(R.string.loading_advanced_search_results));
            historyBinding.setHeader(getRoot().getResources().getString(R.string.advanced_search_results_empty));
        }
        // 0x9 is the loading bit 0x1 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            progressBinding.setViewState(loading);
        }
        // 0xB is 0x1, 0x2 and 0x8, the bits for both inputs to visibility. Example: loading false
        // with count 0 shows the empty include and the pager; loading true hides the empty include
        // and makes the pager invisible but still laid out.
        if ((dirtyFlags & 0xBL) != 0) {
            // A null flag counts as not loading and a null count as 0, so before any setter runs,
            // the empty include shows.
            boolean isLoading = loading != null && loading.get();
            int resultCount = count != null ? count.get() : 0;
            // The empty text shows only once nothing is loading and no result is left.
            historyBinding.getRoot().setVisibility((resultCount == 0 && !isLoading) ? View.VISIBLE : View.GONE);
            this.pager.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        }
        // The includes are executed here so their pending values apply in the same pass.
        ViewDataBinding.executeBindingsOn(progressBinding);
        ViewDataBinding.executeBindingsOn(historyBinding);
    }
}
