/*
 * Concrete binding for the export screen: a button that calls exportAllTerms on the
 * ExportViewModel, and a progress bar driven by the view model's exporting LiveData. Setting the
 * view model or a change in that LiveData marks a dirty bit and schedules a rebind.
 * executeBindings then re-reads the LiveData, keeps it registered in observer slot 0 and updates
 * the button and progress bar. Bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a
 * full rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.BindingAdapters;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.export.ExportViewModel;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;

public class LoadingButtonBinding
        extends FragmentFileExportBinding
        implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only text_description is found by its id; the button and progress bar carry binding tags. It
     * takes index 3 of the four mapped views, after root 0, button 1 and progress bar 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_description, 3);
    }

    private final ConstraintLayout mRoot;
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags = -1L;
    public LoadingButtonBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingButtonBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observer slot, used for the exporting LiveData.
        super(dataBindingComponent, root, 1
                , (MaterialButton) bindings[1]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[3]
        );
        this.exportButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so the click handler does not check it.
        this.mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExporting((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View object) {
        // The view model is read at click time, so the one listener set at the first bind serves
        // any later view model; with none set, a click does nothing.
        ExportViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.exportAllTerms();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ExportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public  void setViewModel(ExportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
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
        ExportViewModel viewModel = this.viewModel;
        boolean notExporting = false;
        boolean exporting = false;
        LiveData<Boolean> viewModelExporting = null;

        // 7 is 1|2|4, so a new view model, a change in its LiveData or a full rebind each re-read
        // the state. updateLiveDataRegistration moves the slot-0 observer to the current LiveData,
        // or drops it when the view model is null.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelExporting = viewModel.getExporting();
            }
            updateLiveDataRegistration(0, viewModelExporting);
            // safeUnbox turns a null value into false, so with no view model or no value yet the
            // button is enabled and setVisible gets false.
            exporting = ViewDataBinding.safeUnbox(viewModelExporting != null ? viewModelExporting.getValue() : null);
            notExporting = ViewDataBinding.safeUnbox(!exporting);
        }
        if ((dirtyFlags & 7) != 0) {
            // The button is disabled and the progress bar shown while an export runs
            this.exportButton.setEnabled(notExporting);
            BindingAdapters.setVisible(this.progressBar, exporting);
        }
        // Only the full-rebind bit attaches the listener, so it is set after invalidateAll and not
        // on each exporting change.
        if ((dirtyFlags & 4) != 0) {
            this.exportButton.setOnClickListener(mClickCallback);
        }
    }
    private boolean onChangeViewModelExporting(LiveData<Boolean> viewModelExporting, int fieldId) {
        // The LiveData reports its value changes with field id 0; returning true tells the binding
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
