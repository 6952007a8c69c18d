/*
 * Binds a user-profile layout that has no variables and no observed fields. The constructor
 * resolves the root into slot 0 and the profile image, email text and dark-mode image by id into
 * slots 1 to 3, and hands these views to ImageLabelItemBinding. setVariable and onFieldChange
 * return false, and executeBindings only clears the pending flag.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class UserProfileBinding extends ImageLabelItemBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.user_profile_img, 1);
        VIEW_ID_MAP.put(R.id.user_email, 2);
        VIEW_ID_MAP.put(R.id.image_dark_mode, 3);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it, which is all
     * hasPendingBindings reports.
     */
    private long dirtyFlags = -1L;

    public UserProfileBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 4-slot array covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root,
            final Object[] bindings) {
        // Zero locally observed fields; the views are passed in slot order 3, 2, 1 to match the
        // parent constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (TextView) bindings[2], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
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
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
