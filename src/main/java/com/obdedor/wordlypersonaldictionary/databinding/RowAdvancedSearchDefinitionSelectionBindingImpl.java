/*
 * Binds a DefinitionSelectionModel and an interaction listener to the definition-selection row.
 * The definition text and speech type go into two TextViews, and the model's primary and selected
 * flags go into two checkboxes. Checkbox changes flow back into the model through inverse
 * listeners and are also forwarded to the listener. One long of dirty bits records what changed:
 * setters and model field notifications set bits and request a rebind, and executeBindings reads
 * and clears them, then touches only the views whose bits are set. A click on the row root toggles
 * the selected checkbox, so that path ends in the same model update and listener call as tapping
 * the box.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowAdvancedSearchDefinitionSelectionBindingImpl extends RowAdvancedSearchDefinitionSelectionBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnCheckedChangeListener.Listener, com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts or id-only views to resolve and finds
     * views by their layout tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxPrimaryandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when checkboxPrimary's checked state changes, through the listener set in
        // executeBindings. Copies the new state into the model and drops it while no model is set.
        @Override
        public void onChange() {
            // Inverse of model.isPrimary()
            boolean modelIsPrimary = checkboxPrimary.isChecked();
            // model
            com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If setPrimary notifies field 49, onChangeModel sets bit 0x8 and the next pass
                // writes the same value back. CompoundButtonBindingAdapter.setChecked skips the
                // call when the state already matches, so this does not loop.
                model.setPrimary(((boolean) (modelIsPrimary)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener checkboxSelectedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the primary listener for checkboxSelected. The new state goes to
        // model.setSelected, or nowhere while the model is null.
        @Override
        public void onChange() {
            // Inverse of model.isSelected()
            boolean modelIsSelected = checkboxSelected.isChecked();
            // model
            com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSelected(((boolean) (modelIsSelected)));
            }
        }
    };
    // Listener Stubs
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    public RowAdvancedSearchDefinitionSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, the root and four tagged children, into an array indexed
        // by their layout tag numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowAdvancedSearchDefinitionSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only the model, in slot 0, is observed. The indices wire
        // bindings[2] to checkboxPrimary, [4] to checkboxSelected, [3] to textDefinition and [1]
        // to textSpeechType.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.checkboxPrimary.setTag(null);
        this.checkboxSelected.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDefinition.setTag(null);
        this.textSpeechType.setTag(null);
        // Stores this binding on the root view, so a later bind(view) returns this instance
        // instead of creating another.
        setRootTag(root);
        // listeners
        mCallback7 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnCheckedChangeListener(this, 2);
        // Each wrapper calls back into this class with its source id: 2 for primary (mCallback7),
        // 3 for selected, and 1 for the row click. The switch in _internalCallbackOnCheckedChanged
        // depends on these ids.
        mCallback8 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback6 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass attach the listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every update mask (0x29, 0x25, 0x31) includes 0x20, so all
                // views refresh. It is also the only bit that attaches the listeners.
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

    /**
     * Maps variable id 28 to the model and 13 to the interaction listener, the same ids passed to
     * notifyPropertyChanged. Any other id returns false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel) variable);
        }
        else if (13 == variableId) {
            setInteractionListener((com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.DefinitionSelectionInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel Model) {
        // Moves the slot-0 observer from the old model to the new one, so field changes on the
        // current model reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Schedules executeBindings rather than running it, so several setters in a row can share
        // one pass.
        super.requestRebind();
    }
    public void setInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.DefinitionSelectionInteractionListener InteractionListener) {
        // The listener is not observed but read when a callback fires. Bit 0x2 is in none of the
        // executeBindings masks, so setting it updates no views.
        this.mInteractionListener = InteractionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is registered. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel Model, int fieldId) {
        // fieldId 0 sets the model bit 0x1, which every model mask includes. Ids 5, 49 and 30 each
        // set one narrower bit, so only the matching views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // model.definition
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // model.primary
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // model.selected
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
        // Bits are copied and cleared under the lock. A change that lands during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or its definition is null: unchecked boxes and null
        // text.
        boolean modelIsPrimary = false;
        java.lang.String modelDefinitionSpeechType = null;
        java.lang.String modelDefinitionDefinition = null;
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel model = mModel;
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.DefinitionSelectionInteractionListener interactionListener = mInteractionListener;
        boolean modelIsSelected = false;
        com.obdedor.datamusejavaapi.DatamuseDefinition modelDefinition1 = null;

        // 0x3d is every bit except the listener bit 0x2, so the model is read only when a
        // model-related bit or 0x20 is dirty.
        if ((dirtyFlags & 0x3dL) != 0) {


                // 0x29 is model 0x1 plus primary 0x8 plus 0x20. Example: a primary-only change
                // sets 0x8, so 0x8 & 0x29 is nonzero and this group runs, while 0x8 & 0x25 is 0
                // and the text group is skipped.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (model != null) {
                            // read model.isPrimary()
                            modelIsPrimary = model.isPrimary();
                        }
                }
                // 0x25 is model plus definition 0x4 plus 0x20. Both strings come from the same
                // DatamuseDefinition and stay null when it is null.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (model != null) {
                            // read model.definition
                            modelDefinition1 = model.getDefinition();
                        }

                        if (modelDefinition1 != null) {
                            // read model.definition.speechType
                            modelDefinitionSpeechType = modelDefinition1.speechType;
                            // read model.definition.definition
                            modelDefinitionDefinition = modelDefinition1.definition;
                        }
                }
                // 0x31 is model plus selected 0x10 plus 0x20.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.isSelected()
                            modelIsSelected = model.isSelected();
                        }
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxPrimary, modelIsPrimary);
        }
        // Listeners are attached only on the 0x20 pass, since the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            // setListeners installs one listener that calls mCallback7 and then the inverse
            // listener. Each user check therefore both reaches the interaction listener and
            // updates the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxPrimary, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback7, (androidx.databinding.InverseBindingListener)checkboxPrimaryandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxSelected, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback8, (androidx.databinding.InverseBindingListener)checkboxSelectedandroidCheckedAttrChanged);
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxSelected, modelIsSelected);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDefinition, modelDefinitionDefinition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSpeechType, modelDefinitionSpeechType);
        }
    }
    /**
     * Dispatches checked changes by source id: 2 calls onPrimaryChanged and 3 calls
     * onSelectedChanged, each with the new checked state. The listener field is read once, a null
     * listener drops the event, and other ids do nothing.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.DefinitionSelectionInteractionListener listener = mInteractionListener;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 2: {
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {





                    listener.onPrimaryChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {





                    listener.onSelectedChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * sourceId is ignored because only mCallback6 (id 1) routes here. toggle fires
     * checkboxSelected's change listener, so a row tap reaches model.setSelected and
     * onSelectedChanged just like tapping the box.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // checkboxSelected != null
        boolean checkboxSelectedJavaLangObjectNull = false;



        checkboxSelectedJavaLangObjectNull = (checkboxSelected) != (null);
        if (checkboxSelectedJavaLangObjectNull) {
            checkboxSelected.toggle();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): interactionListener
        flag 2 (0x4L): model.definition
        flag 3 (0x8L): model.primary
        flag 4 (0x10L): model.selected
        flag 5 (0x20L): null
    flag mapping end*/
}
