/*
 * Drives a category list screen from a CategoryListViewModel. It observes three LiveData values of
 * the view model and feeds them into two included layouts, a loading indicator and an empty-list
 * notice, which it also invalidates, checks for pending work, rebinds and gives the same lifecycle
 * owner. Each LiveData and each child binding has its own local field slot, and onFieldChange
 * turns a change in that slot into a dirty bit per the flag mapping at the end. executeBindings
 * reads only what the set bits need, derives whether the empty notice shows, then runs the
 * children's pending bindings.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class FragmentTermCategoryListBindingImpl extends FragmentTermCategoryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container in slot 1 holds the two included layouts, list_empty_layout in slot 2 and
        // progress_text_layout in slot 3; the 6 is the array size, slots 0 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"list_empty_layout", "progress_text_layout"},
            new int[] {2, 3},
            new int[] {com.obdedor.wordlypersonaldictionary.R.layout.list_empty_layout,
                com.obdedor.wordlypersonaldictionary.R.layout.progress_text_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categories_recycler_view, 4);
        sViewsWithIds.put(R.id.button_add_category, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentTermCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the IncludedLayouts size, so slots 4 and 5 from sViewsWithIds fit in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTermCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots: three LiveData from the view model (0, 2, 3) and the two contained
        // child bindings (1, 4).
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) bindings[3]
            , (com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone covers every block in executeBindings, the constant texts included,
                // because each mask there contains it.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so a full refresh also redraws their own views.
        layoutNoCategories.invalidateAll();
        layoutLoadingCategories.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included layout counts as pending for this screen.
        if (layoutNoCategories.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingCategories.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: viewModel
        if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.CategoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.CategoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every read mask, so a new view model re-reads and re-registers all
            // of its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so LiveData bound in them follows the same
        // lifecycle as this screen.
        layoutNoCategories.setLifecycleOwner(lifecycleOwner);
        layoutLoadingCategories.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings and the
        // contained-binding order; in each handler fieldId 0 means the whole value changed and any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAreCategoriesLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutLoadingCategories((com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHaveCategoriesBeenLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGetCategoryCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLayoutNoCategories((com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAreCategoriesLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAreCategoriesLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingCategories(com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding LayoutLoadingCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveCategoriesBeenLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHaveCategoriesBeenLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCategoryCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGetCategoryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoCategories(com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding LayoutNoCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the refresh sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAreCategoriesLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHaveCategoriesBeenLoaded = null;
        java.lang.Integer viewModelGetCategoryCountValue = null;
        boolean categoryCountIsZero = false;
        com.obdedor.wordlypersonaldictionary.viewmodels.CategoryListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGetCategoryCount = null;
        java.lang.Boolean javaLangBooleanViewModelHaveCategoriesBeenLoaded = null;
        int safeUnboxCategoryCount = 0;
        java.lang.Boolean javaLangBooleanViewModelAreCategoriesLoading = null;
        java.lang.Boolean noCategoriesShouldDisplay = null;

        // 0x6d is the union of the read masks 0x61 (loading) and 0x6c (count and loaded flag).
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areCategoriesLoading()
                        viewModelAreCategoriesLoading = viewModel.areCategoriesLoading();
                    }
                    // Registering even a null LiveData replaces what slot 0 observed, so a
                    // swapped-out view model stops driving this screen.
                    updateLiveDataRegistration(0, viewModelAreCategoriesLoading);


                    if (viewModelAreCategoriesLoading != null) {
                        // read viewModel.areCategoriesLoading().getValue()
                        javaLangBooleanViewModelAreCategoriesLoading = viewModelAreCategoriesLoading.getValue();
                    }
            }


            // The count mask also holds 0x4, the loaded flag, because the empty-notice result
            // depends on both values.
            if ((dirtyFlags & 0x6cL) != 0) {


                if ((dirtyFlags & 0x6cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCategoryCount()
                            viewModelGetCategoryCount = viewModel.getCategoryCount();
                        }
                        updateLiveDataRegistration(3, viewModelGetCategoryCount);


                        if (viewModelGetCategoryCount != null) {
                            // read viewModel.getCategoryCount().getValue()
                            viewModelGetCategoryCountValue = viewModelGetCategoryCount.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCategoryCount().getValue())
                        safeUnboxCategoryCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCategoryCountValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCategoryCount().getValue()) == 0
                        categoryCountIsZero = (safeUnboxCategoryCount) == (0);
                    // The 0x100 and 0x80 bits live only in the local copy; they record which
                    // branch the count chose, so the next block knows whether to read
                    // haveCategoriesBeenLoaded.
                    if((dirtyFlags & 0x6cL) != 0) {
                        if(categoryCountIsZero) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
            }
        }

        // haveCategoriesBeenLoaded is read and observed only when the count is 0; with a non-zero
        // count its value cannot change the result, so slot 2 keeps its last registration.
        if ((dirtyFlags & 0x100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveCategoriesBeenLoaded()
                    viewModelHaveCategoriesBeenLoaded = viewModel.haveCategoriesBeenLoaded();
                }
                updateLiveDataRegistration(2, viewModelHaveCategoriesBeenLoaded);


                if (viewModelHaveCategoriesBeenLoaded != null) {
                    // read viewModel.haveCategoriesBeenLoaded().getValue()
                    javaLangBooleanViewModelHaveCategoriesBeenLoaded = viewModelHaveCategoriesBeenLoaded.getValue();
                }
        }


        if ((dirtyFlags & 0x6cL) != 0) {

                // Example: count 0 and loaded true gives true; count 0 and loaded null gives false
                // through safeUnbox; count 3 gives false without reading the loaded flag.
                if(categoryCountIsZero) {

                        noCategoriesShouldDisplay = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelHaveCategoriesBeenLoaded);

                }
                else {

                        noCategoriesShouldDisplay = false;

                }
        }
        if ((dirtyFlags & 0x40L) != 0) {


            // Constant texts from resources are set only on full invalidation, not on ordinary
            // changes.
            this.layoutLoadingCategories.setDisplayText(getRoot().getResources().getString(R.string.loading_categories));
            this.layoutNoCategories.setHeaderText(getRoot().getResources().getString(R.string.list_no_categories_header));
            this.layoutNoCategories.setSubText(getRoot().getResources().getString(R.string.list_no_categories_subtext));
        }
        if ((dirtyFlags & 0x61L) != 0) {


            // Passes the Boolean as it is, null included, whenever the loading state, the view
            // model or everything changed.
            this.layoutLoadingCategories.setShouldDisplayBool(javaLangBooleanViewModelAreCategoriesLoading);
        }
        if ((dirtyFlags & 0x6cL) != 0) {


            this.layoutNoCategories.setShouldDisplay(noCategoriesShouldDisplay);
        }
        // Children run their pending bindings after this pass has set their variables, so they
        // show the values computed here.
        executeBindingsOn(layoutNoCategories);
        executeBindingsOn(layoutLoadingCategories);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.areCategoriesLoading()
        flag 1 (0x2L): layoutLoadingCategories
        flag 2 (0x4L): viewModel.haveCategoriesBeenLoaded()
        flag 3 (0x8L): viewModel.getCategoryCount()
        flag 4 (0x10L): layoutNoCategories
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): constant bindings
        flag 7 (0x80L): category count is not 0
        flag 8 (0x100L): category count is 0
    flag mapping end*/
}
