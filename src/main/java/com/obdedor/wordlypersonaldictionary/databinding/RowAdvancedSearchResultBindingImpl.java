/*
 * Fills one search-result row from an AdvancedQueryResultModel: the term text goes into textTerm,
 * and userEntryExists shows or hides buttonTermExists. The model is observed in slot 0, so its
 * property changes set bits in mDirtyFlags through onChangeResultModel. executeBindings then
 * clears those bits and updates only the matching views. The two interaction-listener setters only
 * store their values: they set no flag, request no rebind, and nothing here reads them.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class RowAdvancedSearchResultBindingImpl extends RowAdvancedSearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The definitions list and the save button are located by id, into slots 3 and 4; no
        // binding logic here touches them.
        sViewsWithIds.put(R.id.definitions_recycler_view, 3);
        sViewsWithIds.put(R.id.button_save, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RowAdvancedSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array. Slot 0 is the root, slot 1 is textTerm and slot 2 is
        // buttonTermExists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowAdvancedSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the result model in setResultModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the root and the two views this binding updates.
        this.buttonTermExists.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTerm.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so the term and the button visibility are set even before
        // any model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x20, which is included in every mask
                // executeBindings tests.
                mDirtyFlags = 0x20L;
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
        // Ids 41, 13 and 38 select the result model, the results listener and the pager listener.
        // Any other id returns false.
        if (41 == variableId) {
            setResultModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel) variable);
        }
        else if (13 == variableId) {
            setInteractionListener((com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters.AdvancedSearchResultsAdapter.ItemInteractionListener) variable);
        }
        else if (38 == variableId) {
            setPagerInteractionListener((com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters.AdvancedSearchResultPagerAdapter.ItemInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters.AdvancedSearchResultPagerAdapter.ItemInteractionListener PagerInteractionListener) {
        // Stores the value only; the views are unaffected and no rebind is requested.
        this.mPagerInteractionListener = PagerInteractionListener;
    }
    @Override
    public void setInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters.AdvancedSearchResultsAdapter.ItemInteractionListener InteractionListener) {
        this.mInteractionListener = InteractionListener;
    }
    @Override
    public void setResultModel(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel ResultModel) {
        // Re-points observation slot 0 at the new model, so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, ResultModel);
        this.mResultModel = ResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultModel(com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel ResultModel, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1). Ids 40 and 20 both set 0x8, so either one
        // refreshes the button's visibility. Other ids schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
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
        // Snapshot and clear under the lock, so changes made during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultModelTerm = null;
        int buttonTermExistsAndroidVisibilityResultModelGetUserEntryExistsVisibleInvisible = 0;
        boolean resultModelUserEntryExists = false;
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel resultModel = mResultModel;

        // 0x39 is 0x20 | 0x10 | 0x8 | 0x1. For example, after field id 40 only, dirtyFlags is 0x8.
        // The 0x29 test matches and 0x21 does not, so only the visibility is recomputed and set.
        if ((dirtyFlags & 0x39L) != 0) {


                // The term is read only for a model change or a full pass.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (resultModel != null) {
                        // read resultModel.term
                        resultModelTerm = resultModel.term;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (resultModel != null) {
                        // read resultModel.getExistingTermId()
                        resultModel.getExistingTermId();
                    }
                }
                // When true, the button is VISIBLE; when false, or when no model is bound, it is
                // INVISIBLE, which hides the button but keeps its space in the layout.
                if((dirtyFlags & 0x29L) != 0) {
                    if (resultModel != null) {
                        // read resultModel.userEntryExists
                        resultModelUserEntryExists = resultModel.getUserEntryExists();
                    }
                    if(resultModelUserEntryExists) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }


                    // read resultModel.getUserEntryExists() ? View.VISIBLE : View.INVISIBLE
                    buttonTermExistsAndroidVisibilityResultModelGetUserEntryExistsVisibleInvisible = ((resultModelUserEntryExists) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Applies the visibility computed above; it runs for the same flags that computed it.
            this.buttonTermExists.setVisibility(buttonTermExistsAndroidVisibilityResultModelGetUserEntryExistsVisibleInvisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // With no model, the term is null and the text view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTerm, resultModelTerm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultModel
        flag 3 (0x8L): resultModel.userEntryExists
        flag 4 (0x10L): resultModel.getExistingTermId()
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): resultModel.getUserEntryExists() is false
        flag 7 (0x80L): resultModel.getUserEntryExists() is true
    flag mapping end*/
}
