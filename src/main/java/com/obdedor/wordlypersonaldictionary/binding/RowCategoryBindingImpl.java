/*
 * Binds one category row. It shows the label of the row item's definitionItem and sends clicks on
 * three buttons to a WordListener along with the row item. The definitionItem is observed in slot
 * 0, so a change to it, or to its categoryName property, rewrites the label. Each click passes
 * through an OnClickListener wrapper carrying a sourceId that _internalCallbackOnClick switches
 * on. The listener and item are read at click time, not at bind time.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.adapter.WordListAdapter.WordListener;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.model2.DefinitionWrapper;

public class RowCategoryBindingImpl extends RowCategoryBinding implements OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageButton mboundView4;
    // callbacks
    @Nullable
    private final View.OnClickListener optionsCallback;
    @Nullable
    private final View.OnClickListener editCallback;
    @Nullable
    private final View.OnClickListener itemCallback;
    /**
     * Bits: 0x1 slot 0 whole change, 0x2 row item, 0x4 listener, 0x8 slot 0 label property, 0x10
     * full invalidate.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Neither includes nor ids are used. All five views are found through binding tags, in
        // slots 0 to 4.
        sViewsWithIds = null;
    }

    public RowCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the row item's definitionItem.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.categoryNameText.setTag(null);
        setRootTag(root);
        // listeners
        optionsCallback = new OnClickListener(this, 3);
        editCallback = new OnClickListener(this, 1);
        itemCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-invalidate bit. It is part of mask 0x1b and is also the only
                // bit that attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LabeledEntity registered in executeBindings.
                return onChangeCategoryRowItemDefinitionItem((LabeledEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryRowItemDefinitionItem(LabeledEntity CategoryRowItemDefinitionItem, int fieldId) {
        // Besides a whole-object change, the label property also marks the label for rebinding. Other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.categoryName) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null listener makes any click a no-op. A null row item is passed to the listener as
        // null.
        switch(sourceId) {
            // sourceId 1 calls onDeleteClick.
            case 1: {
                // localize variables for thread safety
                DefinitionWrapper categoryRowItem = this.mCategoryRowItem;
                boolean sortOptionsListenerJavaLangObjectNull = false;
                WordListener sortOptionsListener = this.mSortOptionsListener;

                sortOptionsListenerJavaLangObjectNull = (sortOptionsListener) != (null);
                if (sortOptionsListenerJavaLangObjectNull) {
                    sortOptionsListener.onDeleteClick(categoryRowItem);
                }
                break;
            }
            // sourceId 2 calls onEditClick.
            case 2: {
                // localize variables for thread safety
                DefinitionWrapper categoryRowItem = this.mCategoryRowItem;
                boolean sortOptionsListenerJavaLangObjectNull = false;
                WordListener sortOptionsListener = this.mSortOptionsListener;

                sortOptionsListenerJavaLangObjectNull = (sortOptionsListener) != (null);
                if (sortOptionsListenerJavaLangObjectNull) {
                    sortOptionsListener.onEditClick(categoryRowItem);
                }
                break;
            }
            // sourceId 3 calls onItemClick.
            case 3: {
                // localize variables for thread safety
                DefinitionWrapper categoryRowItem = this.mCategoryRowItem;
                boolean sortOptionsListenerJavaLangObjectNull = false;
                WordListener sortOptionsListener = this.mSortOptionsListener;

                sortOptionsListenerJavaLangObjectNull = (sortOptionsListener) != (null);
                if (sortOptionsListenerJavaLangObjectNull) {
                    sortOptionsListener.onItemClick(categoryRowItem);
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids leave variableSet false, and nothing is stored.
        boolean variableSet = true;
        if (BR.sortOptionsListener == variableId) {
            setSortOptionsListener((WordListener) variable);
        }
        else if (BR.categoryRowItem == variableId) {
            setCategoryRowItem((DefinitionWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setSortOptionsListener(@Nullable WordListener SortOptionsListener) {
            // Bit 0x4 is outside mask 0x1b, so this triggers a pass that changes no views. The new
            // listener takes effect because each click reads the field.
            this.mSortOptionsListener = SortOptionsListener;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.sortOptionsListener);
            super.requestRebind();
        }
        @Override
        public void setCategoryRowItem(@Nullable DefinitionWrapper CategoryRowItem) {
            // Bit 0x2 is inside 0x1b, so a new row item re-registers slot 0 and rewrites the
            // label.
            this.mCategoryRowItem = CategoryRowItem;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.categoryRowItem);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefinitionWrapper categoryRowItem = this.mCategoryRowItem;
        LabeledEntity categoryRowItemDefinitionItem = null;
        String categoryRowItemDefinitionItemGetLabel = null;

        // 0x1b combines 0x1, 0x2, 0x8 and 0x10. For example, setCategoryRowItem gives 0x2 and the
        // label is redone, while setSortOptionsListener gives 0x4, and 0x4 & 0x1b is 0.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (categoryRowItem != null) {
                // read categoryRowItem.definitionItem
                categoryRowItemDefinitionItem = categoryRowItem.definitionItem;
            }

            // Moves slot 0 onto the current definitionItem, so the entity of an earlier row item
            // stops triggering rebinds. A null item leaves the slot empty.
            updateRegistration(0, categoryRowItemDefinitionItem);

            if (categoryRowItemDefinitionItem != null) {
                // read categoryRowItem.definitionItem.label
                categoryRowItemDefinitionItemGetLabel = categoryRowItemDefinitionItem.getLabel();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full invalidate, which the constructor triggers. By sourceId,
            // editButton gets 2 (onEditClick), deleteButton gets 1 (onDeleteClick) and the options
            // button gets 3 (onItemClick).
            this.editButton.setOnClickListener(this.itemCallback);
            this.deleteButton.setOnClickListener(this.editCallback);
            this.mboundView4.setOnClickListener(this.optionsCallback);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // When the row item or its definitionItem is null, the label passed in is null.
            TextViewBindingAdapter.setText(this.categoryNameText, categoryRowItemDefinitionItemGetLabel);
        }
    }
}
