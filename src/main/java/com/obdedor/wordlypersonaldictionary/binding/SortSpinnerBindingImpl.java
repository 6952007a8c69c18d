/*
 * Concrete binding for a sort spinner row that turns one ObservableBoolean view state into the
 * container's interactivity and opacity. The state is observed in local slot 0; its change
 * callback sets a dirty bit and requests a rebind. executeBindings then makes the container
 * clickable and fully opaque when the state is true, or unclickable and half transparent
 * otherwise. setVariable recognises no ids, so the state cannot be assigned through it.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class SortSpinnerBindingImpl extends SpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The spinner has no expression and is found by id into slot 1. The root LinearLayout is
        // slot 0 and also serves as the container.
        sViewsWithIds.put(R.id.spinner_sort_options, 1);
    }

    // We use a bitmask to manage modifications on this object.
    // Each bit with positional encoding is assigned to a variable or binding expression.
    private long dirtyFlags = -1L;

    public SortSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    private SortSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the view state.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (Spinner) bindings[1]
        );
        // initialize components
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 view state changed, 0x2 full refresh. Bits 0x4 and 0x8 are set
                // only on the local copy, to record which branch the state took.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(ObservableBoolean ViewState, int fieldId) {
        // Only the whole-object notice, field id 0, marks work; it is what an ObservableBoolean
        // sends when its value changes.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean viewState = mViewState;
        float viewStateViewGoneBooleanTrueViewVISIBLE = 0;
        boolean viewStateViewGoneBooleanTrue = false;

        // Either bit causes the state to be re-read. A null ObservableBoolean reads as false, so a
        // missing state disables the container.
        long hasUnhandledRegions0 = dirtyFlags & 0x3L;
        if (hasUnhandledRegions0 != 0) {


            // read viewState.get()
            viewStateViewGoneBooleanTrue = viewState != null ? viewState.get() : false;
            if (hasUnhandledRegions0 != 0) {
                if(viewStateViewGoneBooleanTrue) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read viewState.get() ? 1.0f : 0.5f
                viewStateViewGoneBooleanTrueViewVISIBLE = viewStateViewGoneBooleanTrue ? (1.0f) : (0.5f);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setClickable(viewStateViewGoneBooleanTrue);
            this.container.setLongClickable(viewStateViewGoneBooleanTrue);
            // setAlpha needs API level 11, so the opacity change is skipped on older builds while
            // the click flags still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.container.setAlpha(viewStateViewGoneBooleanTrueViewVISIBLE);
            }
        }
    }
}
