/*
 * Binds the advanced search screen: it maps the root views and two included layouts, keeps three
 * bound variables and pushes them into the included app-bar binding. Each setter and each
 * observable callback sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * a snapshot of the flags and clears them under the lock, and forwards only the variables whose
 * bits are set. mAppBar and mProgress share this binding's lifecycle owner, invalidation and
 * pending-binding check, and their own pending work runs at the end of each pass.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel2.WordSearchViewModel;

public class ActivityAdvancedSearchBindingImpl extends ActivityAdvancedSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // Sized to the six view slots. Index 0, the coordinator root, places the sort options
        // sheet in slot 3. Index 1, the ConstraintLayout, places the results content in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"advanced_search_sort_options_bottom_sheet"}, new int[] {3}, new int[] {R.layout.advanced_search_sort_options_bottom_sheet});
        sIncludes.setIncludes(
            1, new String[] {"content_advanced_search_results"}, new int[] {2}, new int[] {R.layout.content_advanced_search_results});
        // Views found by id: the toolbar goes to slot 4 and adViewLayout to slot 5. These indices
        // are the positions the private constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.adViewLayout, 5);
    }

    public ActivityAdvancedSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAdvancedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[5], (NavigationBinding) bindings[2], (SortOptionsBinding) bindings[3]
            , (MaterialToolbar) bindings[4]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings pushes every variable.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognised id goes to its typed setter, and the cast throws ClassCastException if
        // the value has another type. Unknown ids return false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.lifecycleOwner == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.status == variableId) {
            setStatus((ObservableInt) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WordSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then asks each included binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mAppBar.hasPendingBindings()) {
            return true;
        }
        if (mProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 32 is 0x20, the bit shared by all three masks in executeBindings (0x21, 0x28 and
                // 0x30), so a full invalidate forwards loading, status and the view model
                // together.
                mDirtyFlags = 32L;
        }
        mAppBar.invalidateAll();
        mProgress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Slot 0 holds the loading
        // observable and slot 3 holds the status observable.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeContentBinding((NavigationBinding) object, fieldId);
            case 2 :
                return onChangeSortOptionsBinding((SortOptionsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelData((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // fieldId 0 means the whole observable reported a change. Returning true makes the base
        // class schedule a rebind, and bit 0x1 selects the loading push.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(NavigationBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortOptionsBinding(SortOptionsBinding SortOptionsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableInt ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mAppBar.setLifecycleOwner(lifecycleOwner);
        mProgress.setLifecycleOwner(lifecycleOwner);
    }
        @Override
        public void setLoading(@Nullable ObservableBoolean Loading) {
            // Moves the slot 0 listener onto the new observable, so later changes to it arrive
            // through onFieldChange with slot 0.
            updateRegistration(0, Loading);
            this.mLoading = Loading;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.lifecycleOwner);
            super.requestRebind();
        }
        @Override
        public void setStatus(@Nullable ObservableInt ViewModelData) {
            // Slot 3 and bit 0x8 belong to status, so a later change to the observable marks the
            // same bit this setter does.
            updateRegistration(3, ViewModelData);
            this.mViewModelCallback = ViewModelData;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.status);
            super.requestRebind();
        }
        @Override
        public void setViewModel(@Nullable WordSearchViewModel ViewModel) {
            // The view model is not registered in any slot. Only this setter's 0x10 bit, or a full
            // invalidate, causes it to be forwarded.
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags in one locked step means a setter running
            // during the pass sets fresh bits for the next pass, and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = mLoading;
        ObservableInt status = mViewModelCallback;
        WordSearchViewModel viewModel = mViewModel;
        // 0x21 is the loading bit 0x1 or the full bit 0x20. For example, after only setLoading the
        // flags are 0x1, so 0x1 & 0x28 is 0 and status is not forwarded.
        if ((dirtyFlags & 0x21L) != 0) {
                    // read loading.get()
                    if (loading != null) {
                        loading.get();
                    }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    // read status.get()
                    if (status != null) {
                        status.get();
                    }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            mAppBar.setSortState(loading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            mAppBar.setObservable(status);
        }
        // 0x30 is the view-model bit 0x10 or the full bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            mAppBar.setOption(viewModel);
        }
        // Runs any pending work in the included bindings within this same pass.
        ViewDataBinding.executeBindingsOn(mAppBar);
        ViewDataBinding.executeBindingsOn(mProgress);
    }
}
