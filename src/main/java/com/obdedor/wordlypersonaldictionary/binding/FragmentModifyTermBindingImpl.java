/*
 * Concrete binding for the modify-term fragment. It maps a six-slot view array into the parent's
 * fields and tracks dirty state in a bitmask. On each bindings pass it forwards the current
 * WordEditViewModel2 into the included content binding, then runs both included bindings.
 * setViewModel and invalidateAll only set a flag and request a rebind, so the view update happens
 * later in executeBindings. A change reported by either child marks only that child's bit and does
 * not resend the view model.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel2;

public class FragmentModifyTermBindingImpl extends FragmentModifyTermBinding {

    private static final ViewDataBinding.IncludedLayouts
            includedLayouts;

    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root coordinator layout, holds the actions bottom sheet in slot 3. Slot 1,
        // the content constraint layout, holds the content include in slot 2.
        includedLayouts.setIncludes(0, new String[]{"modify_term_actions_bottom_sheet"}, new int[]{3}, new int[]{R.layout.modify_term_actions_bottom_sheet});
        includedLayouts.setIncludes(1, new String[]{"content_modify_term"}, new int[]{2}, new int[]{R.layout.content_modify_term});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id and passed to the parent as the app bar and the toolbar.
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public FragmentModifyTermBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    private FragmentModifyTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextPairBaseBinding) bindings[3]
                , (AppBarLayout) bindings[4]
                , (ListPageBinding) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (MaterialToolbar) bindings[5]
        );
        // The parent constructor has already assigned the coordinator layout field from slot 0, so
        // it can be used here; its tag was needed only for mapping.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit; it replaces all pending bits, including any set by
            // the children.
            mDirtyFlags = 8;
        }
        contentModifyTerm.invalidateAll();
        modifyTermActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and the cast throws ClassCastException for a value of
        // another type. Any other id returns false, so the caller can tell that the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((WordEditViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentModifyTerm.hasPendingBindings()) {
            return true;
        }
        if (modifyTermActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the content binding; only its field id 0 sets bit 0x1.
     */
    private boolean onChangeContentModifyTerm(ListPageBinding ContentModifyTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModifyTermActions(TextPairBaseBinding ModifyTermActions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentModifyTerm((ListPageBinding) object, fieldId);
            case 1:
                return onChangeModifyTermActions((TextPairBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentModifyTerm.setLifecycleOwner(lifecycleOwner);
        modifyTermActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(WordEditViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 marks a new view model. It is set before the rebind request, so the
            // scheduled pass sees it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordEditViewModel2 viewModel = this.viewModel;
        // Mask 0xc covers bits 0x4 and 0x8, so the view model is pushed after setViewModel or
        // after a full invalidation. A pass with only child bits, such as 0x1, gives 0x1 & 0xc = 0
        // and skips the push; a null view model is passed on as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            contentModifyTerm.setWordsModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(contentModifyTerm);
        ViewDataBinding.executeBindingsOn(modifyTermActions);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 8.
     */
    private long mDirtyFlags = -1;

    /**
     * The slot 1 view that hosts the content include; the constructor keeps it here to clear its
     * tag.
     */
    private final ConstraintLayout contentLayout;
}
