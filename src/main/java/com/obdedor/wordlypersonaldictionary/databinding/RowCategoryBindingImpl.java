/*
 * Fills a category row from a CategoryAndTerms model and routes its buttons to a
 * CategoryListAdapter.InteractionListener. Setters store the model or listener, set a dirty bit
 * and request a rebind; the category entity inside the model is observed in slot 0, and its
 * property changes set further bits through onFieldChange. executeBindings takes and clears the
 * bits, then writes the category name, the term count and the view-terms enabled state. The four
 * click listeners are created once in the constructor and are attached only on a full
 * invalidation. When a click arrives, they read the current model and listener, so a later
 * setActionListener needs no rebind to take effect.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowCategoryBindingImpl extends RowCategoryBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener, com.obdedor.wordlypersonaldictionary.generated.callback.OnLongClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    /**
     * Click source 2, attached to buttonEdit; it calls onRename.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Click source 3, attached to buttonDelete; it calls onDelete.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click source 4, attached to buttonViewTerms; it calls onViewTerms.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public RowCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 6 gives the root at index 0 and the five row views at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the model's category entity, which executeBindings
        // registers for change notices.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonDelete.setTag(null);
        this.buttonEdit.setTag(null);
        this.buttonViewTerms.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCategoryName.setTag(null);
        this.textTermCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 3);
        // Source 1 is the only long-click source, so the long-click handler does not switch on
        // sourceId.
        mCallback2 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnLongClickListener(this, 1);
        // Replaces the all-ones initial flags with just the full-invalidation bit, which both
        // schedules the first bind and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that attaches the click listeners; it is also part of masks 0x1b
                // and 0x12, so a full invalidation refreshes every view.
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
        // 45 and 24 are the ids the two setters pass to notifyPropertyChanged; an unknown id
        // returns false, leaving the variables as they were.
        if (45 == variableId) {
            setCategoryModel((com.obdedor.core.models.CategoryAndTerms) variable);
        }
        else if (24 == variableId) {
            setActionListener((com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryModel(@Nullable com.obdedor.core.models.CategoryAndTerms CategoryModel) {
        this.mCategoryModel = CategoryModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread both the category and the terms list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setActionListener(@Nullable com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings checks, so setting the listener
            // redraws nothing; the click handlers read mActionListener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot falls through to false.
                return onChangeCategoryModelCategory((com.obdedor.core.entities.BaseTermCategoryEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryModelCategory(com.obdedor.core.entities.BaseTermCategoryEntity CategoryModelCategory, int fieldId) {
        // Field id 0 means the whole entity reported a change, which sets the category bit and
        // rereads its name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obdedor.core.entities.BaseTermCategoryEntity categoryModelCategory = null;
        com.obdedor.core.models.CategoryAndTerms categoryModel = mCategoryModel;
        boolean enableSize0 = false;
        int termsSize = 0;
        int enabledTermsSize = 0;
        java.lang.String termsSizeS = null;
        java.lang.String categoryModelCategoryCategoryName = null;
        com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener actionListener = mActionListener;
        java.util.List<com.obdedor.core.entities.BaseTermEntity> categoryModelCategoryTerms = null;
        java.util.List<com.obdedor.core.entities.BaseTermEntity> categoryModelCategoryOfTerms = null;

        // Mask 0x1b is the category, categoryModel, categoryName and full bits, every reason the
        // category name can change.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (categoryModel != null) {
                    // read categoryModel.category
                    categoryModelCategory = categoryModel.getCategory();
                }
                // Re-registers slot 0 on each pass, so the row follows the category that the model
                // now holds, and registration is cleared when that category is null.
                updateRegistration(0, categoryModelCategory);

                if (categoryModelCategory != null) {
                    // read categoryModel.category.categoryName
                    categoryModelCategoryCategoryName = categoryModelCategory.getCategoryName();
                }

            // The terms are reread only for a new model or a full invalidation (0x12); a name
            // change alone (0x8) leaves the count and enabled state as they are.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (categoryModel != null) {
                        // read categoryModel.terms
                        categoryModelCategoryTerms = categoryModel.getTerms();
                        categoryModelCategoryOfTerms = categoryModel.getTerms();
                    }

                    // read categoryModel.terms.size()
                    if (categoryModelCategoryTerms != null) {
                        termsSize = categoryModelCategoryTerms.size();
                    }
                    if (categoryModelCategoryOfTerms != null) {
                        enabledTermsSize = categoryModelCategoryOfTerms.size();
                    }

                    // read Integer.toString(categoryModel.terms.size())
                    termsSizeS = java.lang.Integer.toString(termsSize);
                    // read (categoryModel.terms.size()) > (0)
                    enableSize0 = (enabledTermsSize) > (0);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.buttonViewTerms.setEnabled(enableSize0);
        }
        // Listeners are attached only on a full invalidation, because they are fixed objects that
        // never need to change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonDelete.setOnClickListener(mCallback4);
            this.buttonEdit.setOnClickListener(mCallback3);
            this.buttonViewTerms.setOnClickListener(mCallback5);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategoryName, categoryModelCategoryCategoryName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTermCount, termsSizeS);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // categoryModel
        com.obdedor.core.models.CategoryAndTerms categoryModel = mCategoryModel;
        // actionListener
        com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener actionListener = mActionListener;
        // actionListener != null
        boolean ActionListenerNotNull = false;
        // categoryModel != null
        boolean CategoryModelNotNull = false;



        ActionListenerNotNull = (actionListener) != (null);
        CategoryModelNotNull = (categoryModel) != (null);
        if (ActionListenerNotNull && CategoryModelNotNull) {



            // The long press is consumed only if the listener returns true; without a listener or
            // a model it returns false, so the system handles the press itself.
            return actionListener.onLongClick(categoryModel.getCategory());
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals and does nothing unless both the listener and
        // the model are non-null; the listener always gets the model's category entity, not the
        // wrapper.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // categoryModel
                com.obdedor.core.models.CategoryAndTerms categoryModel = mCategoryModel;
                // actionListener
                com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener actionListener = mActionListener;
                // actionListener != null
                boolean ActionListenerNotNull = false;
                // categoryModel != null
                boolean CategoryModelNotNull = false;



                ActionListenerNotNull = (actionListener) != (null);
                CategoryModelNotNull = (categoryModel) != (null);
                if (ActionListenerNotNull && CategoryModelNotNull) {



                    // Reached from buttonViewTerms, which executeBindings disables when the
                    // category has no terms.
                    actionListener.onViewTerms(categoryModel.getCategory());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // categoryModel
                com.obdedor.core.models.CategoryAndTerms categoryModel = mCategoryModel;
                // actionListener
                com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener actionListener = mActionListener;
                // actionListener != null
                boolean ActionListenerNotNull = false;
                // categoryModel != null
                boolean CategoryModelNotNull = false;



                ActionListenerNotNull = (actionListener) != (null);
                CategoryModelNotNull = (categoryModel) != (null);
                if (ActionListenerNotNull && CategoryModelNotNull) {



                    actionListener.onRename(categoryModel.getCategory());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // categoryModel
                com.obdedor.core.models.CategoryAndTerms categoryModel = mCategoryModel;
                // actionListener
                com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter.InteractionListener actionListener = mActionListener;
                // actionListener != null
                boolean ActionListenerNotNull = false;
                // categoryModel != null
                boolean CategoryModelNotNull = false;



                ActionListenerNotNull = (actionListener) != (null);
                CategoryModelNotNull = (categoryModel) != (null);
                if (ActionListenerNotNull && CategoryModelNotNull) {



                    actionListener.onDelete(categoryModel.getCategory());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryModel.category
        flag 1 (0x2L): categoryModel
        flag 2 (0x4L): actionListener
        flag 3 (0x8L): categoryModel.category.categoryName
        flag 4 (0x10L): null
    flag mapping end*/
}
