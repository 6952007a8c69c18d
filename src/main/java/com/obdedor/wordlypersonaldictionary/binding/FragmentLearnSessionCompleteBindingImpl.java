/*
 * Binds the session-complete screen: its only bound behaviour is a click listener on the done
 * button that calls markWordsShown on the session view model. The listener is attached once, on
 * the full-refresh pass started by invalidateAll in the constructor. Because the listener reads
 * mSessionViewModel at click time, setting the view model later takes effect without rebinding the
 * button.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public class FragmentLearnSessionCompleteBindingImpl extends FragmentLearnSessionCompleteBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler is located by this id at index 2 of the three mapped slots.
        sViewsWithIds.put(R.id.terms_recycler_view, 2);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1L;

    public FragmentLearnSessionCompleteBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root at 0, the done button at 1 and the recycler at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLearnSessionCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields the switch has no cases, and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and the only bit that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sessionViewModel
        com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel sessionViewModel = mSessionViewModel;
        // sessionViewModel != null
        boolean javaLangObjectNull = false;


        // A click before a view model is set does nothing; sourceId is not read because only one
        // callback exists.
        javaLangObjectNull = (sessionViewModel) != (null);
        if (javaLangObjectNull) {



            sessionViewModel.markWordsShown();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that arrives during the pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.doneButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only sessionViewModel is accepted; any other id returns false.
        if (BR.sessionViewModel == variableId) {
            setSessionViewModel((StudyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSessionViewModel(@Nullable final StudyViewModel SessionViewModel) {
        this.mSessionViewModel = SessionViewModel;
        synchronized (this) {
            // Bit 0x1 triggers a rebind, but no view reads it; the new model is used on the next
            // click.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.sessionViewModel);
        super.requestRebind();
    }
    // flag mapping
    //   flag 0 (0x1L): sessionViewModel
    //   flag 1 (0x2L): null
}
