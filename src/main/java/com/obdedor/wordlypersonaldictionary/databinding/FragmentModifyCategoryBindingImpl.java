/*
 * Keeps the category-name text field and the name held in viewModel.categoryModel in step, in both
 * directions. Going forward, executeBindings follows the chain viewModel, then categoryModel, then
 * get(), then getCategoryName(), and writes the result into the field. It also registers observers
 * on the ObservableField and on the entity, so their changes set dirty flags through
 * onFieldChange. Going back, an InverseBindingListener that the text watcher calls writes the
 * typed text back through the same chain. The dirty flags are shared between these paths and are
 * guarded by synchronized blocks.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obdedor.wordlypersonaldictionary.R;

public class FragmentModifyCategoryBindingImpl extends FragmentModifyCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The layout and the button are placed in slots 2 and 3; the edit text, cast from slot 1,
        // is not listed here.
        sViewsWithIds.put(R.id.text_layout_category, 2);
        sViewsWithIds.put(R.id.button_save, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textCategoryNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryModel.get().categoryName
            //         is viewModel.categoryModel.get().setCategoryName((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textCategoryName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obdedor.wordlypersonaldictionary.viewmodels.ModifyCategoryViewModel viewModel = mViewModel;
            // viewModel.categoryModel
            androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermCategoryEntity> viewModelCategoryModel = null;
            // viewModel.categoryModel.get()
            com.obdedor.core.entities.BaseTermCategoryEntity viewModelCategoryModelGet = null;
            // viewModel.categoryModel.get() != null
            boolean viewModelCategoryModelGetJavaLangObjectNull = false;
            // viewModel.categoryModel != null
            boolean viewModelCategoryModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCategoryModel = viewModel.categoryModel;
                viewModelCategoryModelJavaLangObjectNull = (viewModelCategoryModel) != (null);
                if (viewModelCategoryModelJavaLangObjectNull) {






                    viewModelCategoryModelGet = viewModelCategoryModel.get();
                    viewModelCategoryModelGetJavaLangObjectNull = (viewModelCategoryModelGet) != (null);
                    if (viewModelCategoryModelGetJavaLangObjectNull) {


                        viewModelCategoryModelGet.setCategoryName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryModel
        flag 1 (0x2L): viewModel.categoryModel.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.categoryModel.get().categoryName
        flag 4 (0x10L): null
    flag mapping end*/

    public FragmentModifyCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentModifyCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, for observer slot 0 (the categoryModel field) and slot 1
        // (the entity it holds), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 is the only one that attaches the text watcher, and because it lies
                // inside the 0x1f mask the text is set as well.
                mDirtyFlags = 0x10L;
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
        // Only variable id 44 is accepted; any other id returns false and changes nothing.
        if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.ModifyCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.ModifyCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryModel((androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermCategoryEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryModelGet((com.obdedor.core.entities.BaseTermCategoryEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryModel(androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermCategoryEntity> ViewModelCategoryModel, int fieldId) {
        // fieldId 0 means the whole observed object changed, here a new value placed in
        // categoryModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryModelGet(com.obdedor.core.entities.BaseTermCategoryEntity ViewModelCategoryModelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.obdedor.core.entities.BaseTermCategoryEntity viewModelCategoryModelGet = null;
        java.lang.String viewModelCategoryModelGetCategoryName = null;
        androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermCategoryEntity> viewModelCategoryModel = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdedor.wordlypersonaldictionary.viewmodels.ModifyCategoryViewModel viewModel = mViewModel;
        // The mask covers all five flags, so any change re-reads the whole chain and not just the
        // part that changed.
        if ((dirtyFlags & 0x1fL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.categoryModel
                        viewModelCategoryModel = viewModel.categoryModel;
                    }
                    // Moves observer slot 0 to the current field. Passing null, as happens when
                    // there is no view model, drops the earlier registration.
                    updateRegistration(0, viewModelCategoryModel);


                    if (viewModelCategoryModel != null) {
                        // read viewModel.categoryModel.get()
                        viewModelCategoryModelGet = viewModelCategoryModel.get();
                    }
                    // The entity itself is observed as well, so a name change on the same object
                    // reaches onChangeViewModelCategoryModelGet.
                    updateRegistration(1, viewModelCategoryModelGet);


                    if (viewModelCategoryModelGet != null) {
                        // read viewModel.categoryModel.get().categoryName
                        viewModelCategoryModelGetCategoryName = viewModelCategoryModelGet.getCategoryName();
                    }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The adapter leaves the field alone when the text is equal. For example, typing
            // "Verbs" writes "Verbs" into the entity, the change notice brings "Verbs" back here,
            // and no edit loop starts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategoryName, viewModelCategoryModelGetCategoryName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change hook is wired, to the inverse listener. Because this runs only
            // on the flag-4 pass, the watcher is installed once for each invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textCategoryName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textCategoryNameandroidTextAttrChanged);
        }
    }
}
