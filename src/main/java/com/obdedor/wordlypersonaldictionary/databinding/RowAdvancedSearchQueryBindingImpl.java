/*
 * Binds one advanced-search query row to an AdvancedSearchItemModel and sends the row's user
 * actions to an AdvancedSearchItemInteractionListener. The row has a text field, the layout that
 * shows its hint, an info button and a delete button. Setters and model property changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and updates only the views whose bits are set. Text typed into the field flows
 * the other way: an inverse listener writes it into the model's constraint, and an
 * after-text-changed callback notifies the listener. Clicks and text events come back through the
 * two _internalCallback methods, keyed by source ids fixed in the constructor.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

/**
 * Implements both callback listener interfaces, so the click and text-change wrappers built in the
 * constructor call back into this instance.
 */
public class RowAdvancedSearchQueryBindingImpl extends RowAdvancedSearchQueryBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener, com.obdedor.wordlypersonaldictionary.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create for this row.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is located by id, into slot 5 of the bindings array; it is handed to
        // the base class but no binding logic touches it.
        sViewsWithIds.put(R.id.guideline3, 5);
    }
    /**
     * The row's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click wrapper with source id 1, attached to buttonInfo; its clicks reach the onDisplayInfo
     * branch of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click wrapper with source id 3, attached to buttonDelete; its clicks reach the onDeselect
     * branch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Text wrapper with source id 2, attached to textInput; it leads to
     * _internalCallbackAfterTextChanged and so to onConstraintChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textInputTextChangedListener = new androidx.databinding.InverseBindingListener() {
        // This is the view-to-model half of the two-way constraint binding: it reads the field's
        // current text and stores it on the model. When no model is bound, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of searchItemModel.constraint
            java.lang.String constraint = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
            // searchItemModel
            com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel searchItemModel = mSearchItemModel;
            // searchItemModel != null
            boolean searchItemModelJavaLangObjectNull = false;



            searchItemModelJavaLangObjectNull = (searchItemModel) != (null);
            if (searchItemModelJavaLangObjectNull) {




                searchItemModel.setConstraint(((java.lang.String) (constraint)));
            }
        }
    };

    public RowAdvancedSearchQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a 6-slot array, slots 0 to 5, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowAdvancedSearchQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, slot 0, which setSearchItemModel
        // uses for the model. The casts assign slot 4 to buttonDelete, 1 to buttonInfo, 5 to the
        // guideline, 2 to layoutQuery and 3 to textInput.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Tags are cleared once the views have been collected into the array.
        this.buttonDelete.setTag(null);
        this.buttonInfo.setTag(null);
        this.layoutQuery.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInput.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obdedor.wordlypersonaldictionary.generated.callback.AfterTextChanged(this, 2);
        // Marks every binding dirty, so the first executeBindings pass sets all text and also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than ORing it in, which drops any earlier bits. This loses
                // nothing, because 0x20 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x2 from the listener setter, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 sets the listener and id 36 sets the model. Any other id changes nothing and
        // returns false, so callers can tell the variable is not part of this layout.
        if (15 == variableId) {
            setQueryItemInteractionListener((com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener) variable);
        }
        else if (36 == variableId) {
            setSearchItemModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQueryItemInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener QueryItemInteractionListener) {
        this.mQueryItemInteractionListener = QueryItemInteractionListener;
        synchronized(this) {
            // Flag 0x2 is in none of the masks executeBindings checks, so this rebind updates no
            // view. The callbacks read mQueryItemInteractionListener at the moment an event
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSearchItemModel(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel SearchItemModel) {
        // Moves observation slot 0 to the new model and stops observing the previous one. After
        // this, property changes on the new model reach onFieldChange with localFieldId 0.
        updateRegistration(0, SearchItemModel);
        this.mSearchItemModel = SearchItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchItemModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchItemModel(com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel SearchItemModel, int fieldId) {
        // Field id 0 means the whole model changed: flag 0x1 makes every model-driven view
        // refresh. Per the flag mapping, id 43 sets the hintText flag (0x4), 42 the errorText flag
        // (0x8) and 46 the constraint flag (0x10). Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchItemModelConstraint = null;
        java.lang.String searchItemModelHintText = null;
        java.lang.String searchItemModelErrorText = null;
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener queryItemInteractionListener = mQueryItemInteractionListener;
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel searchItemModel = mSearchItemModel;

        // 0x3d is 0x20 | 0x10 | 0x8 | 0x4 | 0x1. For example, if only hintText changed, dirtyFlags
        // is 0x4: the 0x25 test matches, while 0x31 and 0x29 do not. So only the hint is read and
        // only setHint runs below.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                // With no model, all three strings stay null, and null is what gets pushed to the
                // views.
                if (searchItemModel != null) {
                    // read searchItemModel.constraint
                    searchItemModelConstraint = searchItemModel.getConstraint();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (searchItemModel != null) {
                    // read searchItemModel.hintText
                    searchItemModelHintText = searchItemModel.getHintText();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (searchItemModel != null) {
                    // read searchItemModel.errorText
                    searchItemModelErrorText = searchItemModel.getErrorText();
                }
            }
        }
        // The listeners are final, so they are attached only on a full invalidation and never
        // re-attached for a model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonDelete.setOnClickListener(mCallback3);
            this.buttonInfo.setOnClickListener(mCallback2);
            // Registers the after-text-changed wrapper and the inverse listener together on the
            // field; the before-change and on-change hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback4, textInputTextChangedListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.layoutQuery.setHint(searchItemModelHintText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs for a model change (0x1), an errorText change (0x8) or a full pass (0x20). The
            // value may be null when no model is bound.
            com.obdedor.wordlypersonaldictionary.BindingAdapters.setError(this.textInput, searchItemModelErrorText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the content
            // already matches. Writing back the constraint the user just typed, through the
            // inverse listener, therefore does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, searchItemModelConstraint);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // queryItemInteractionListener
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener queryItemInteractionListener = mQueryItemInteractionListener;
        // searchItemModel
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel searchItemModel = mSearchItemModel;
        // queryItemInteractionListener != null
        boolean queryItemInteractionListenerJavaLangObjectNull = false;



        // The source id and the Editable are both ignored; the listener receives the bound model,
        // which may be null, and no event is sent when no listener is set.
        queryItemInteractionListenerJavaLangObjectNull = (queryItemInteractionListener) != (null);
        if (queryItemInteractionListenerJavaLangObjectNull) {




            queryItemInteractionListener.onConstraintChanged(searchItemModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source ids 1 and 3 are click wrappers. Id 2 belongs to the text wrapper and never
        // arrives here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // searchItemModel
                com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel searchItemModel = mSearchItemModel;
                // queryItemInteractionListener
                com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener queryItemInteractionListener = mQueryItemInteractionListener;
                // queryItemInteractionListener != null
                boolean queryItemInteractionListenerJavaLangObjectNull = false;



                queryItemInteractionListenerJavaLangObjectNull = (queryItemInteractionListener) != (null);
                // Nothing happens on an info click when no listener is set; the model passed on
                // may be null.
                if (queryItemInteractionListenerJavaLangObjectNull) {




                    queryItemInteractionListener.onDisplayInfo(searchItemModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // searchItemModel
                com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel searchItemModel = mSearchItemModel;
                // queryItemInteractionListener
                com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener queryItemInteractionListener = mQueryItemInteractionListener;
                // queryItemInteractionListener != null
                boolean queryItemInteractionListenerJavaLangObjectNull = false;



                queryItemInteractionListenerJavaLangObjectNull = (queryItemInteractionListener) != (null);
                // Nothing happens on a delete click when no listener is set; the model passed on
                // may be null.
                if (queryItemInteractionListenerJavaLangObjectNull) {




                    queryItemInteractionListener.onDeselect(searchItemModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchItemModel
        flag 1 (0x2L): queryItemInteractionListener
        flag 2 (0x4L): searchItemModel.hintText
        flag 3 (0x8L): searchItemModel.errorText
        flag 4 (0x10L): searchItemModel.constraint
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
