/*
 * Drives the loading view of a study session. It watches the StudyViewModel's loading LiveData and
 * passes it, with a fixed preparing-session message, to the included progress layout. setViewModel
 * and LiveData changes set dirty bits. executeBindings then fetches and registers the LiveData
 * again, hands the state to the included binding, and runs that binding's pass so both update
 * together. Bits: 1 means the included binding changed, 2 the loading LiveData emitted, 4 a new
 * view model, and 8 a full rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public class LearnSessionLoadingBinding extends ButtonFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CoordinatorLayout coordinatorLayout;

    public LearnSessionLoadingBinding(DataBindingComponent bindingComponent, View view) {
        // Four views: the root at 0, the included progress layout at 1, the fragment container at
        // 2 and the back button at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private LearnSessionLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observed slots: 0 for the included binding and 1 for the loading LiveData.
        super(bindingComponent, view, 2
                , (MaterialButton) bindings[3],
                (FrameLayout) bindings[2],
                (LoadingStatusBinding) bindings[1]);
        this.mDirtyFlags = -1;
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    private boolean onProgressChanged(LoadingStatusBinding LoadingStatusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;

    }
    private boolean onDataChanged(LiveData<Boolean> lD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;

    }
    @Override
    public boolean hasPendingBindings() {


        synchronized(this) {
            if (this.mDirtyFlags != 0L) {


                return true;
            }


        }
        // The included binding counts as well, so this stays true while its own work is still
        // waiting to run.
        if (this.progressInclude.hasPendingBindings()) {


            return true;
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {


            this.mDirtyFlags = 8L;
        }
        // Invalidating the included binding too makes its next pass redraw all of its views, not
        // only what this binding sets on it.
        this.progressInclude.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onProgressChanged((LoadingStatusBinding) object, fieldId);
            case 1:
                return this.onDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations observe only while a lifecycle owner is set, so the owner is
        // passed down to the included binding as well.
        this.progressInclude.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. The view model itself is not registered for
        // changes; only its loading LiveData is.
        if (BR.viewModel == variableId) {
            setViewModel((StudyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StudyViewModel viewModel) {
        this.learnViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }
    @Override
    protected void executeBindings() {


        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StudyViewModel mViewModel = this.learnViewModel;
        LiveData<Boolean> mViewModelLoading = null;
        // 14 is 8|4|2. On a full rebind, a new view model or a LiveData emission, the LiveData is
        // fetched again and registered in slot 1, which drops the observer on any earlier one. A
        // null view model registers null.
        if ((14L & dirtyFlags) != 0L) {
            mViewModelLoading = ((mViewModel != null) ? mViewModel.getLoading() : null);
            updateLiveDataRegistration(1, mViewModelLoading);


            if ((mViewModelLoading != null) && mViewModelLoading.getValue() != null) {


            }

        }

        // The message is static, so it is only set on a full rebind.
        if ((8L & dirtyFlags) != 0L) {
            String message = getRoot().getResources().getString(R.string.learn_preparing_session);
            this.progressInclude.setMessage(message);
        }

        if ((14L & dirtyFlags) != 0L) {
            // The LiveData itself is handed over, possibly null, not its current value.
            this.progressInclude.setLoadingState(mViewModelLoading);

        }

        // Runs the included binding's pending work in this same pass. Bit 1 is in no mask, so this
        // call is the only thing that reacts to it.
        ViewDataBinding.executeBindingsOn(this.progressInclude);
    }
    static {
        // Sized for the four views. Index 0, the root, contains the included progress_text_layout,
        // which sits at index 1.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"progress_text_layout"}, new int[]{1}, new int[]{R.layout.progress_text_layout});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        SparseIntArray ids = sViewsWithIds;
        ids.put(R.id.fragment_container, 2);
        ids.put(R.id.button_back, 3);
    }
}
