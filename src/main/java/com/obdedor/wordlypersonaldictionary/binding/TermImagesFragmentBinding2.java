/*
 * Binds a term-images fragment layout whose only variable is a Boolean that toggles a progress
 * container. The constructor collects the root, the progress container and three id-found views.
 * setShowProgress or invalidateAll sets a dirty bit, and executeBindings turns the Boolean into a
 * visibility for mProgressContainer. The remaining views are exposed through the parent's fields
 * and are not changed here.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class TermImagesFragmentBinding2 extends TermImagesFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The recycler, the progress indicator and the text view are found by id in slots 2 to 4.
     * Slots 0 and 1 hold the root and the progress container, so mapBindings is asked for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.images_recycler, 2);
        sViewsWithIds.put(R.id.progress_indicator, 3);
        sViewsWithIds.put(R.id.textView2, 4);
    }
    // bit set of bindings that still need to be evaluated
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mContainer;
    private final ConstraintLayout mProgressContainer;

    public TermImagesFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TermImagesFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: showProgress is a plain Boolean, so only calls to setShowProgress
        // trigger a rebind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mContainer = (ConstraintLayout) bindings[0];
        int i = 7 | 0;
        this.mContainer.setTag(null);
        // Only this container is changed by executeBindings. It must sit in slot 1 or the cast
        // fails.
        this.mProgressContainer = (ConstraintLayout) bindings[1];
        this.mProgressContainer.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.showProgress is the only variable accepted. Other ids return false and leave the
        // state unchanged.
        if (com.obdedor.wordlypersonaldictionary.BR.showProgress == variableId) {
            setShowProgress((Boolean) variable);
            return true;
        }
        return false;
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces the visibility to be recomputed even if setShowProgress was never
            // called.
            mDirtyFlags = 0x2L;

        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setShowProgress(Boolean ShowProgress) {
        // Bit 0x1 marks the new value. The rebind then applies it to the container.
        this.showProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obdedor.wordlypersonaldictionary.BR.showProgress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showProgress = this.showProgress;
        int androidVisibilityProgressContainer = 0;
        boolean viewVisible = false;

        if((dirtyFlags & 0x3L) != 0) {

                // A null Boolean unboxes to false, so the container is hidden until true is set.
                viewVisible = ViewDataBinding.safeUnbox(showProgress);
                if((dirtyFlags & 0x3L) != 0) {
                        // The branch bits 0x8 and 0x4 are set only in the local copy and record
                        // which visibility was chosen.
                        dirtyFlags |= viewVisible ? 0x8L : 0x4L;
                }
                if (viewVisible) {
                    // 0 is View.VISIBLE and 8 is View.GONE. For example, setShowProgress(true)
                    // shows the container, while false or null removes it from the layout.
                    androidVisibilityProgressContainer = 0;
                } else {
                    androidVisibilityProgressContainer = 8;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mProgressContainer.setVisibility(androidVisibilityProgressContainer);
        }
    }

}
