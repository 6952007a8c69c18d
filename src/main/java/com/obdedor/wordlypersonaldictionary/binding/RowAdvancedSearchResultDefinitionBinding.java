/*
 * Binds a Definition to a search-result row. setDefinition stores the value and sets bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings copies the definition's
 * partOfSpeech into wordView and its definition text into detailView.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dictionary.Definition;

import com.obdedor.wordlypersonaldictionary.BR;

public class RowAdvancedSearchResultDefinitionBinding extends AdvancedSearchResultDefinitionRowBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id alone. The three slots hold the root (0) and the two tagged text
     * views (1 and 2).
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bit set of bindings that still need to be evaluated
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mContainer;

    public RowAdvancedSearchResultDefinitionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowAdvancedSearchResultDefinitionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the Definition's public fields are read directly and are not watched,
        // so changing them after binding does nothing until setDefinition or invalidateAll is
        // called again.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.wordView.setTag(null);
        this.detailView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.definition is the only variable accepted, and the cast fails if the value is not a
        // Definition.
        if (BR.definition == variableId) {
            setDefinition((Definition) variable);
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
    public void setDefinition(Definition Definition) {
        // Bit 0x1 marks the variable as changed. notifyPropertyChanged tells listeners of this
        // binding, and requestRebind schedules executeBindings.
        this.definition = Definition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.definition);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String definitionPartOfSpeech = null;
        String definitionDefinition = null;
        Definition definition = this.definition;
        {

            // With a null definition both strings stay null, so the row's texts are cleared rather
            // than left showing the previous item.
            if(((dirtyFlags & 0x3L) != 0) && ((definition) != (null))) {

                definitionPartOfSpeech = definition.partOfSpeech;
                definitionDefinition = definition.definition;
            }
        }

        // Either bit, 0x1 for a new definition or 0x2 for a full invalidation, refreshes both text
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordView, definitionPartOfSpeech);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, definitionDefinition);
        }
    }

}
