/*
 * Concrete row binding. Each setter stores its variable, registers it for change callbacks, sets a
 * dirty bit and requests a rebind; executeBindings later turns the collected bits into view
 * updates. Bit 0x1 marks the category set or changed as a whole, 0x2 the checked state set or
 * flipped, 0x4 field 8 of the category changed, and 0x8 a full refresh. The text is rebound when
 * any bit in mask 0xd (0x1|0x4|0x8) is set. The tick is rebound for mask 0xa (0x2|0x8), so a
 * toggle never touches the text.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCategorySelectionDialogItemBindingImpl extends FragmentCategorySelectionDialogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no extra id lookups: all three slots come from bound views, with 0 the
        // root, 1 the text and 2 the image.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCategorySelectionDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategorySelectionDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the category and the checked observable, which the setters
        // register in slots 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageSelected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCategory.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the first pass sees exactly 0x8 and rebinds
        // both the text and the tick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8l;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 45 and 27 route to the two setters; any other id returns false.
        if (45 == variableId) {
            setCategoryModel((com.obdedor.core.entities.RoomTermCategoryEntity) variable);
        }
        else if (27 == variableId) {
            setChecked((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryModel(@Nullable com.obdedor.core.entities.RoomTermCategoryEntity categoryModel) {
        // Re-registering slot 0 points change callbacks at the new object, so later changes to the
        // old category no longer mark this row dirty.
        updateRegistration(0, categoryModel);
        this.mCategoryModel = categoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies observers of this binding itself, using the same id 45 that setVariable maps to
        // this setter.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable androidx.databinding.ObservableBoolean checked) {
        updateRegistration(1, checked);
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryModel((com.obdedor.core.entities.RoomTermCategoryEntity) object, fieldId);
            case 1 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryModel(com.obdedor.core.entities.RoomTermCategoryEntity categoryModel, int fieldId) {
        // Field 0 means the whole object changed and marks 0x1, and field 8 marks 0x4; both lead
        // to the name being reread, and any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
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
        // Reads each variable once into a local, so the whole pass works from one consistent pair
        // even if a setter runs meanwhile.
        com.obdedor.core.entities.RoomTermCategoryEntity categoryModel = mCategoryModel;
        java.lang.String categoryModelGetCategoryName = null;
        androidx.databinding.ObservableBoolean checked = mChecked;
        int checkedImageSelectedAndroidVisibilityVISIBLEImageSelectedAndroidVisibilityINVISIBLE = 0;
        boolean checkedGet = false;

        // Example: toggling a row only sets 0x2, and 0x2 & 0xd is 0, so the name is neither reread
        // nor reset.
        if ((dirtyFlags & 0xdl) != 0) {



                if (categoryModel != null) {
                    // read categoryModel.getCategoryName()
                    categoryModelGetCategoryName = categoryModel.getCategoryName();
                }
        }
        if ((dirtyFlags & 0xal) != 0) {


                // A null observable leaves checkedGet false and the tick INVISIBLE; likewise a
                // null category leaves the name null, which clears the text.
                if (checked != null) {
                    // read checked.get()
                    checkedGet = checked.get();
                }
            if((dirtyFlags & 0xal) != 0) {
                if(checkedGet) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
            }


                // checked shows the tick, otherwise it stays invisible
                checkedImageSelectedAndroidVisibilityVISIBLEImageSelectedAndroidVisibilityINVISIBLE = ((checkedGet) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0xal) != 0) {

            // INVISIBLE rather than GONE, so the image keeps its layout space while unchecked.
            this.imageSelected.setVisibility(checkedImageSelectedAndroidVisibilityVISIBLEImageSelectedAndroidVisibilityINVISIBLE);
        }
        if ((dirtyFlags & 0xdl) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategory, categoryModelGetCategoryName);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x8 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
