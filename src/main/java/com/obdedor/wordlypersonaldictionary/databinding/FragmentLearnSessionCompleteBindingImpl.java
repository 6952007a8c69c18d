/*
 * Binds the learn-session-complete screen's views to a LearnViewModel, so that tapping the
 * memorize-all button calls memorizeAllPracticeTerms on that model. The constructor maps the
 * layout's views into slots and builds a single click callback, then invalidateAll schedules the
 * first binding pass. Setting a view model only raises a dirty flag. executeBindings attaches the
 * click listener only on the pass that follows invalidateAll. The click handler reads mViewModel
 * when the tap happens, so swapping the model needs no rebind.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class FragmentLearnSessionCompleteBindingImpl extends FragmentLearnSessionCompleteBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the view with this id into slot 2 of the bindings array, which the constructor
        // casts to the RecyclerView.
        sViewsWithIds.put(R.id.terms_recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Built once and reused on every binding pass, so the button never gets a second listener
     * object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLearnSessionCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 for the root CoordinatorLayout, 1 for the button and 2 for the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLearnSessionCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.buttonMemorizeAll.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with flag 1 alone, which is the only
                // flag that makes executeBindings attach the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 alone leads to no view update in executeBindings, because the click handler
            // looks the model up at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here (local field count 0), so no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonMemorizeAll.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // If no view model has been set when the tap happens, the click is silently dropped.
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.memorizeAllPracticeTerms();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
