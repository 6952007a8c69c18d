/*
 * Binds the category list fragment. It observes the LiveData the view model returns from
 * getWordCount, getLoading and getLoaded, together with two included bindings. From these it works
 * out the busy state of the progress layout and whether the empty-list layout is shown. The bits
 * in mDirtyFlags are: 0x1 progress include, 0x2 slot 1 LiveData, 0x4 count, 0x8 empty include,
 * 0x10 slot 4 LiveData, 0x20 view model, 0x40 full invalidate. Higher bits such as 0x100 are added
 * only to the local copy inside a pass, to pick a branch.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel;

public class FragmentTermCategoryListBindingImpl extends FragmentTermCategoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Root index 0 places list_empty_layout in slot 1 and progress_text_layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"list_empty_layout", "progress_text_layout"}, new int[] {1, 2}, new int[] {R.layout.list_empty_layout, R.layout.progress_text_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categories_recycler_view, 3);
        sViewsWithIds.put(R.id.button_add_category, 4);
    }

    public FragmentTermCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTermCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[3]
            , (LoadingStatusBinding) bindings[2]
            , (ListEmptyLayoutBinding) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 3, bit 0x8. This bit is in none of the masks, so a change here only starts a pass, and
     * that pass runs the include's own pending work.
     */
    private boolean onChangeListEmptyLayout(ListEmptyLayoutBinding ListEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressTextLayout(LoadingStatusBinding ProgressTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData from getWordCount. Its bit 0x4 is in mask 0x66, so a new count
     * recomputes the empty-layout visibility.
     */
    private boolean onChangeViewModelCategoryCount(LiveData<Integer> ViewModelCategoryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the LiveData from getLoaded, and bit 0x2 is in mask 0x66.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the LiveData from getLoading. Bit 0x10 is in mask 0x70, which drives setIsBusy.
     */
    private boolean onChangeViewModelEmptyState(LiveData<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding has any.
        if (listEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (progressTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 falls within masks 0x76, 0x66 and 0x70, and is also tested alone for the
                // string resources, so a full invalidate recomputes everything.
                mDirtyFlags = 0x40L;
        }
        listEmptyLayout.invalidateAll();
        progressTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressTextLayout((LoadingStatusBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCategoryCount((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeListEmptyLayout((ListEmptyLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, because LiveData slots are observed only while an owner
        // is set.
        listEmptyLayout.setLifecycleOwner(lifecycleOwner);
        progressTextLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WordListViewModel) variable);
            return true;
        }
        return false;
    }

        @Override
        public void setViewModel(@Nullable WordListViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x20 falls within both 0x66 and 0x70, so a new view model re-reads and
                // re-registers the count, loaded and loading LiveData.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordListViewModel viewModel = mViewModel;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelCategoryCountIsZero = false;
        boolean viewModelLoadingCompleteGetValue = false;
        boolean showEmptyLayout = false;
        int listEmptyLayoutVisibility = 0;

        // 0x76 is the union of the count-branch mask 0x66 and the loading mask 0x70.
        if ((dirtyFlags & 0x76L) != 0) {

            if ((dirtyFlags & 0x66L) != 0) {

                    LiveData<Integer> viewModelCategoryCount = null;
                    if (viewModel != null) {
                        // read viewModel.getWordCount()
                        viewModelCategoryCount = viewModel.getWordCount();
                    }

                    // Re-points slot 2 at the current count LiveData, and a null view model leaves
                    // the slot empty. safeUnbox turns a null value into 0, so a missing or unset
                    // count counts as zero.
                    updateLiveDataRegistration(2, viewModelCategoryCount);

                    // read safeUnbox(viewModel.getWordCount().getValue()) == 0
                    viewModelCategoryCountIsZero = ViewDataBinding.safeUnbox(viewModelCategoryCount != null ? viewModelCategoryCount.getValue() : null) == 0;
                // Zero sets 0x100, which later gates reading the loaded LiveData. A non-zero count
                // sets 0x80 instead.
                if((dirtyFlags & 0x66L) != 0) {
                    if(viewModelCategoryCountIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Covers the loading slot, a new view model and a full invalidate.
            if ((dirtyFlags & 0x70L) != 0) {

                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }

                    updateLiveDataRegistration(4, viewModelLoading);

                    if (viewModelLoading != null) {
                        // May remain null. The boxed value goes to setIsBusy unchanged.
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
        }
        // only read when the category count is zero
        if ((dirtyFlags & 0x100L) != 0) {

                // Slot 1 holds getLoaded() and is registered and read only when the count
                // is zero. With a non-zero count, its registration is left as it was for this
                // pass.
                LiveData<Boolean> viewModelLoadingComplete = null;
                if (viewModel != null) {
                    // read viewModel.getLoaded()
                    viewModelLoadingComplete = viewModel.getLoaded();
                }

                // safeUnbox maps a null value, or a missing LiveData, to false.
                updateLiveDataRegistration(1, viewModelLoadingComplete);
                viewModelLoadingCompleteGetValue = ViewDataBinding.safeUnbox(viewModelLoadingComplete != null ? viewModelLoadingComplete.getValue() : null);
        }

        if ((dirtyFlags & 0x66L) != 0) {
            // true only when the count is zero and loaded is true. For example, a count of 0 with
            // loaded true gives VISIBLE, while a count of 3 gives GONE whatever loaded holds.
            showEmptyLayout = viewModelCategoryCountIsZero ? viewModelLoadingCompleteGetValue : false;

            if((dirtyFlags & 0x66L) != 0) {
                if(showEmptyLayout) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                listEmptyLayoutVisibility = showEmptyLayout ? View.VISIBLE : View.GONE;
        }
        // The three strings depend on no variable, so they are pushed only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.progressTextLayout.setMessage(getRoot().getResources().getString(R.string.loading_categories));
            this.listEmptyLayout.setHeader(getRoot().getResources().getString(R.string.list_no_categories_header));
            this.listEmptyLayout.setSubtext(getRoot().getResources().getString(R.string.list_no_categories_subtext));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressTextLayout.setIsBusy(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // Visibility is applied to the included layout's root view, not to a view inside it.
            this.listEmptyLayout.getRoot().setVisibility(listEmptyLayoutVisibility);
        }
        // Runs the includes' pending work, including the strings and busy state just set on them,
        // within this same pass.
        ViewDataBinding.executeBindingsOn(this.listEmptyLayout);
        ViewDataBinding.executeBindingsOn(this.progressTextLayout);
    }
}
