/*
 * Shows one category in a selection list: its name in a text view and a selection mark that is
 * visible only while the checked flag is true. Both variables are observed: the category in slot 0
 * and the ObservableBoolean in slot 1, so changes inside either set dirty bits through
 * onFieldChange, as calling the setters does. executeBindings takes and clears the bits under the
 * lock, then updates the name when a category bit is set and the mark and text enabled state when
 * the checked bit is set.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowCategorySelectBindingImpl extends RowCategorySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowCategorySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowCategorySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the category entity and slot 1 for the checked flag.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageSelected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCategory.setTag(null);
        setRootTag(root);
        // Sets only the full-invalidation bit 0x8, which is part of both masks, so the first bind
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 45 and 27 match the ids the setters pass to notifyPropertyChanged; other ids return
        // false.
        if (45 == variableId) {
            setCategoryModel((com.obdedor.core.entities.BaseTermCategoryEntity) variable);
        }
        else if (27 == variableId) {
            setChecked((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryModel(@Nullable com.obdedor.core.entities.BaseTermCategoryEntity CategoryModel) {
        // Registering before storing moves observation from the old category to the new one, so
        // edits to a replaced entity no longer mark this row dirty.
        updateRegistration(0, CategoryModel);
        this.mCategoryModel = CategoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setChecked(@Nullable androidx.databinding.ObservableBoolean Checked) {
        // Switches observation to the new flag, so a later checked.set() refreshes the row through
        // onChangeChecked without another setter call.
        updateRegistration(1, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryModel((com.obdedor.core.entities.BaseTermCategoryEntity) object, fieldId);
            case 1 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryModel(com.obdedor.core.entities.BaseTermCategoryEntity CategoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    // Field id 8 sets 0x4, the categoryName bit; any other property of the entity
                    // is ignored.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        // ObservableBoolean reports its changes with field id 0, so this is the only id that marks
        // the checked bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdedor.core.entities.BaseTermCategoryEntity categoryModel = mCategoryModel;
        int imageSelectedAndroidVisibilityIfCheckedVisibleInvisible = 0;
        androidx.databinding.ObservableBoolean checked = mChecked;
        boolean checkedGet = false;
        java.lang.String categoryModelCategoryName = null;

        // Mask 0xd is the category, categoryName and full bits; for example, setChecked alone
        // leaves 0x2, and 0x2 & 0xd is 0, so the name is not rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            if(categoryModel != null) {
                // read categoryModel.categoryName
                categoryModelCategoryName = categoryModel.getCategoryName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null checked flag counts as false, which hides the mark and disables the text.
                if (checked != null) {
                    // read checked.get()
                    checkedGet = checked.get();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(checkedGet) {
                        // These bits go into the local copy only, never into mDirtyFlags, so they
                        // do not carry over to the next pass.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read if (checked.get()) { return View.VISIBLE; } else { return View.INVISIBLE; }
                imageSelectedAndroidVisibilityIfCheckedVisibleInvisible = ((checkedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageSelected.setVisibility(imageSelectedAndroidVisibilityIfCheckedVisibleInvisible);
            // The text is enabled only while selected, so unselected rows can be styled
            // differently through the enabled state.
            this.textCategory.setEnabled(checkedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategory, categoryModelCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryModel
        flag 1 (0x2L): checked
        flag 2 (0x4L): categoryModel.categoryName
        flag 3 (0x8L): null
        flag 4 (0x10L): checked.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): checked.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
