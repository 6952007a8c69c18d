/*
 * Drives a search result row from a SearchResult. setResultModel registers the result for change
 * events, and its property changes arrive through handleDefinitionChange as dirty bits.
 * executeBindings takes the bits under the lock and reads the word only for a model or full
 * change, and hasData for a model, data or full change. It then sets the text and the button
 * visibility. The save button and the definitions RecyclerView carry no expressions and are left
 * to the caller.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.model.SearchResult;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter.ResultPagerAdapter;

/**
 * Shows a search result's word and a remove button that is visible only when the result has data.
 * Dirty bits: 0x1 means the model was replaced or all its fields changed, 0x8 means field 63 or data
 * changed, and 0x20 means a full rebind.
 */
public class WordDefinitionBinding extends RowAdvancedSearchResultBinding{
    /**
     * Slots 3 and 4 are views with ids but no expressions. Slots 1 and 2 hold the TextView and
     * ImageButton that carry expressions and are found by their tags, and slot 0 is the root, so
     * mapBindings needs 5 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes ;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.definitions_recycler_view, 3);
        sViewsWithIds.put(R.id.button_save, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    // long variable to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public WordDefinitionBinding(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,5, sIncludes, sViewsWithIds));
    }

    private WordDefinitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, /* number of computable properties*/ 1, (com.google.android.material.button.MaterialButton) bindings[4],
                (android.widget.ImageButton) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[1]
        );

        this.removeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.resultModel == variableId) {
            setResultModel((SearchResult) variable);
        } else if (BR.pagerInteractionListener == variableId) {
            setSearchItem((ResultPagerAdapter.ResultActionListener) variable);
        } else {
            return false;
        }
        return true;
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
    public void invalidateAll(){
        synchronized (this){
            // 0x20 is part of every mask in executeBindings (0x39, 0x21, 0x29), so a full rebind
            // sets both the text and the visibility.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId){
            case 0 :
                return handleDefinitionChange((com.obdedor.wordlypersonaldictionary.model.SearchResult) object, fieldId);
        }
        return false;
    }

    private boolean handleDefinitionChange(SearchResult definition, int fieldId){
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if(fieldId == 63) {
            synchronized (this){
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.data) {
            synchronized (this){
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSearchItem(ResultPagerAdapter.ResultActionListener searchItem) {
    }

    @Override
    public void setResultModel(SearchResult resultModel) {
        // Registering local field 0 makes property changes of this result reach onFieldChange and
        // stops them for the result it replaces. A null model just removes the registration.
        this.updateRegistration(0, resultModel);
        this.mResultModel = resultModel;
        synchronized (this){
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model the word stays null and hasData stays false, so the text is cleared
        // and the remove button is hidden.
        int removeButtonVisible = 0;
        boolean resultModelHasData = false;
        java.lang.String resultModelWord = null;
        SearchResult resultModel = this.mResultModel;
        // For example, setResultModel sets 0x1, which matches 0x21 and 0x29, so both the word and
        // hasData are read. A data change sets 0x8, which matches only 0x29 of the inner masks, so
        // the visibility is refreshed and the word text is left as it was.
        if ((dirtyFlags & 0x39L ) != 0){
            if ((dirtyFlags & 0x21L ) != 0) {
                if ( resultModel != null ){
                    resultModelWord = resultModel.word;
                }
            }
            if ((dirtyFlags & 0x31L ) != 0) {
                // read resultModel.data
                if (resultModel != null) {
                    resultModel.getData();
                }
            }
            if ((dirtyFlags & 0x29L ) != 0) {
                if ( resultModel != null) {
                    resultModelHasData = resultModel.hasData();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (resultModelHasData) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the row
                // doesn't shift when data arrives.
                removeButtonVisible = (resultModelHasData) ? 0 : View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x29L ) != 0) {
            this.removeButton.setVisibility(removeButtonVisible);
        }
        if ((dirtyFlags & 0x21L ) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, resultModelWord);
        }
    }
}
