/*
 * Binds the advanced-search results layout to an ObservableInt result count and an
 * ObservableBoolean loading flag. The bound views are a RecyclerView, an included loading layout
 * and an included empty-results layout. Setters and observable changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, works out
 * visibilities, and pushes them to the views and the child bindings. The flag mapping at the end
 * of the class names each bit, and the hex masks in executeBindings are unions of those bits.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class ContentAdvancedSearchResultsBindingImpl extends ContentAdvancedSearchResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the CoordinatorLayout root, slot 1 the RecyclerView, and
        // slots 2 and 3 the loading and empty layouts included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"progress_text_layout", "list_empty_layout"},
            new int[] {2, 3},
            new int[] {R.layout.progress_text_layout,
                R.layout.list_empty_layout});
        // No view is located only by its id, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContentAdvancedSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 4-element array in the slot order
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentAdvancedSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observed local fields, which are the slots 0 to 3 handled in
        // onFieldChange, not the view count.
        super(bindingComponent, root, 4
            , (com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) bindings[2]
            , (com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags used to locate views during mapping are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.resultRecyclerView.setTag(null);
        setRootTag(root);
        // This schedules the first bind with every input marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 (flag 4) marks the constant inputs. It is assigned rather than ORed, and it
                // also falls inside masks 0x1c and 0x18, so the next pass resets the strings and
                // recomputes both visibilities.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so their own state is rebound in the same
        // pass.
        layoutLoadingResults.invalidateAll();
        layoutNoResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either included binding counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoadingResults.hasPendingBindings()) {
            return true;
        }
        if (layoutNoResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is resultCount and 11 is loadingResults. Any other id returns false, so
        // the caller knows this layout has no such variable.
        if (1 == variableId) {
            setResultCount((androidx.databinding.ObservableInt) variable);
        }
        else if (11 == variableId) {
            setLoadingResults((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCount(@Nullable androidx.databinding.ObservableInt ResultCount) {
        // Moves the change listener in local slot 2 to the new observable, dropping it from the
        // previous one, so later set() calls reach onChangeResultCount.
        updateRegistration(2, ResultCount);
        this.mResultCount = ResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the resultCount property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLoadingResults(@Nullable androidx.databinding.ObservableBoolean LoadingResults) {
        // Local slot 3 now follows the new loading flag, and its changes arrive at
        // onChangeLoadingResults.
        updateRegistration(3, LoadingResults);
        this.mLoadingResults = LoadingResults;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLoadingResults.setLifecycleOwner(lifecycleOwner);
        layoutNoResults.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 and 1 are the included layouts, and 2 and 3 are
        // the observables from the setters.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoadingResults((com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNoResults((com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeResultCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLoadingResults((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoadingResults(com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding LayoutLoadingResults, int fieldId) {
        // Only fieldId 0, a whole-object change, marks this input dirty. Other property ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoResults(com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding LayoutNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultCount(androidx.databinding.ObservableInt ResultCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingResults(androidx.databinding.ObservableBoolean LoadingResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt resultCount = mResultCount;
        androidx.databinding.ObservableBoolean loadingResults = mLoadingResults;
        boolean resultCountIsZero = false;
        boolean loadingResultsGet = false;
        int resultRecyclerViewVisibility = 0;
        boolean notLoadingResults = false;
        boolean layoutNoResultsShouldDisplay = false;

        // 0x1c is resultCount (0x4), loadingResults (0x8) and init (0x10) together. A null
        // resultCount counts as zero.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read resultCount.get() == 0
            resultCountIsZero = (resultCount != null ? resultCount.get() : 0) == 0;
            if(resultCountIsZero) {
                    // Bits 0x100 and 0x80 record which branch was taken. The 0x100 bit later
                    // decides whether the loading flag must be read for the empty notice.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // 0x18 is loadingResults plus init. A null loadingResults counts as false, so the list is
        // shown.
        if ((dirtyFlags & 0x18L) != 0) {
            if (loadingResults != null) {
                // read loadingResults.get()
                loadingResultsGet = loadingResults.get();
            }
            if(loadingResultsGet) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // the result list is hidden while results are loading
            resultRecyclerViewVisibility = ((loadingResultsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The loading flag is read again because the 0x18 block is skipped when only the count
        // changed. For example, with dirty 0x4 and a count of 0, bit 0x100 is set and the flag is
        // read here.
        if ((dirtyFlags & 0x100L) != 0) {
            if (loadingResults != null) {
                // read loadingResults.get()
                loadingResultsGet = loadingResults.get();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(loadingResultsGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // With a null loadingResults, notLoadingResults is true.
            notLoadingResults = !loadingResultsGet;
        }
        // Example: count 0 and not loading gives true. A count of 5 gives false whatever the
        // loading flag is.
        if ((dirtyFlags & 0x1cL) != 0) {
            // the empty notice shows only when there are no results and nothing is loading
            layoutNoResultsShouldDisplay = ((resultCountIsZero) ? (notLoadingResults) : (false));
        }

        // The string resources are applied only on a full invalidation, because they never change
        // otherwise.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutLoadingResults.setDisplayText((getRoot().getResources().getString(R.string.loading_advanced_search_results)));
            this.layoutNoResults.setHeaderText((getRoot().getResources().getString(R.string.advanced_search_results_empty)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The ObservableBoolean itself is passed, so the included layout can follow its
            // changes directly.
            this.layoutLoadingResults.setShouldDisplay(loadingResults);
            this.resultRecyclerView.setVisibility(resultRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.layoutNoResults.setShouldDisplay(layoutNoResultsShouldDisplay);
        }
        // The child bindings are flushed synchronously so they update in the same frame as this
        // layout.
        executeBindingsOn(layoutLoadingResults);
        executeBindingsOn(layoutNoResults);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoadingResults
        flag 1 (0x2L): layoutNoResults
        flag 2 (0x4L): resultCount
        flag 3 (0x8L): loadingResults
        flag 4 (0x10L): null
        flag 5 (0x20L): loadingResults.get() is false
        flag 6 (0x40L): loadingResults.get() is true
        flag 7 (0x80L): resultCount.get() != 0
        flag 8 (0x100L): resultCount.get() == 0
    flag mapping end*/
}
