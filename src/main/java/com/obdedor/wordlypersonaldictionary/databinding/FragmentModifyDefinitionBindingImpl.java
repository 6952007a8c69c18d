/*
 * Binds a definition-editing form to a BaseDefinitionEntity in both directions. executeBindings
 * copies the entity's definition, speech type and primary flag into two text fields and a
 * checkbox, and three inverse listeners write user edits back into the same entity. Setting the
 * entity registers it in local field slot 0, so its property changes arrive through onFieldChange,
 * which ORs one bit into mDirtyFlags. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bits are set; the 0x20 bit, set by invalidateAll, also
 * attaches the edit listeners.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class FragmentModifyDefinitionBindingImpl extends FragmentModifyDefinitionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slot 0 is the root and slots 1 to 3 are the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_speech_type, 4);
        sViewsWithIds.put(R.id.textInputLayout, 5);
        sViewsWithIds.put(R.id.pb_loading_indicator, 6);
        sViewsWithIds.put(R.id.button_save, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentModifyDefinitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 9-element array, indices 0 to 8, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentModifyDefinitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot 0 used for the
        // definition entity.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.obdedor.wordlypersonaldictionary.customviews.ManualAutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[1]
            );
        // These tags were only needed by mapBindings to place the views in the array, so they are
        // reset to null.
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDefinition.setTag(null);
        this.textSpeechType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone selects every block in executeBindings,
                // since each mask there includes it.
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
     * Routes a variable by id and returns false for any id this layout does not declare, so
     * callers can tell it was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: definitionModel
        if (25 == variableId) {
            setDefinitionModel((com.obdedor.core.entities.BaseDefinitionEntity) variable);
        }
        // 44: viewModel
        else if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel ViewModel) {
        // Only stored: no expression in executeBindings reads the view model, so no dirty bit is
        // set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    public void setDefinitionModel(@Nullable com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel) {
        // Registers the entity in local field slot 0 before storing it, replacing the one
        // registered there before, so later property changes on it reach onFieldChange case 0.
        updateRegistration(0, DefinitionModel);
        this.mDefinitionModel = DefinitionModel;
        synchronized(this) {
            // Bit 0x1 means the whole entity was replaced, and every read mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefinitionModel((com.obdedor.core.entities.BaseDefinitionEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the entity's property id to one dirty bit: 0 (whole object) to 0x1, speechType to 0x4,
     * primaryDefinition to 0x8, definition to 0x10. Returning true asks for a rebind; any other
     * property is ignored with false.
     */
    private boolean onChangeDefinitionModel(com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // speechType
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // primaryDefinition
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // definition
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during the refresh sets new bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean definitionModelPrimaryDefinition = false;
        java.lang.String definitionModelSpeechType = null;
        com.obdedor.core.entities.BaseDefinitionEntity definitionModel = mDefinitionModel;
        java.lang.String definitionModelDefinition = null;

        // 0x3d is the union of the read masks below; each read mask is its own property bit plus
        // 0x1 (entity replaced) and 0x20 (full invalidation). Example: a definition change sets
        // 0x10, which passes 0x31 but not 0x29 or 0x25, so only the definition text is re-read and
        // re-applied.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // With a null entity the locals keep their defaults, so the fields get null text
                // and the checkbox is unchecked.
                if (definitionModel != null) {
                    // read definitionModel.definition
                    definitionModelDefinition = definitionModel.getDefinition();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (definitionModel != null) {
                    // read definitionModel.primaryDefinition
                    definitionModelPrimaryDefinition = definitionModel.isPrimaryDefinition();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (definitionModel != null) {
                    // read definitionModel.speechType
                    definitionModelSpeechType = definitionModel.getSpeechType();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, definitionModelPrimaryDefinition);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation; the null arguments add no plain callbacks, and
            // the inverse listeners push user edits back into the entity.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textDefinition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textDefinitionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textSpeechType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textSpeechTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDefinition, definitionModelDefinition);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSpeechType, definitionModelSpeechType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of definitionModel.isPrimaryDefinition()
            //         is definitionModel.setPrimaryDefinition((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // definitionModel
            com.obdedor.core.entities.BaseDefinitionEntity definitionModel = mDefinitionModel;
            // definitionModel != null
            boolean definitionModelJavaLangObjectNull = false;
            // Reads mDefinitionModel at the moment of the edit, so after setDefinitionModel the
            // edit goes to the new entity; with no entity set, the checkbox change is dropped.
            definitionModelJavaLangObjectNull = (definitionModel) != (null);
            if (definitionModelJavaLangObjectNull) {




                definitionModel.setPrimaryDefinition(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener textDefinitionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of definitionModel.getDefinition()
            //         is definitionModel.setDefinition((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textDefinition);
            // definitionModel
            com.obdedor.core.entities.BaseDefinitionEntity definitionModel = mDefinitionModel;
            // definitionModel != null
            boolean definitionModelJavaLangObjectNull = false;
            // The field's current text is copied into the entity as a String; nothing happens when
            // no entity is set.
            definitionModelJavaLangObjectNull = (definitionModel) != (null);
            if (definitionModelJavaLangObjectNull) {




                definitionModel.setDefinition(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener textSpeechTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of definitionModel.getSpeechType()
            //         is definitionModel.setSpeechType((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textSpeechType);
            // definitionModel
            com.obdedor.core.entities.BaseDefinitionEntity definitionModel = mDefinitionModel;
            // definitionModel != null
            boolean definitionModelJavaLangObjectNull = false;
            // Same as the definition field, but writes the speech type text; dropped when no
            // entity is set.
            definitionModelJavaLangObjectNull = (definitionModel) != (null);
            if (definitionModelJavaLangObjectNull) {




                definitionModel.setSpeechType(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
