/*
 * Keeps the row_definition views in step with a definition entity and forwards row clicks to a
 * listener. Each setter or observed property change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits under the lock and updates only the
 * views whose bits are set. Four callback objects carry source ids 1 to 4, which the
 * _internalCallback methods use to choose the listener method, passing the clicked view and the
 * current model. Listeners are installed only on a pass that carries bit 0x20, which only
 * invalidateAll sets.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnLongClickListener;

public class RowDefinitionBindingImpl extends RowDefinitionBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnLongClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public RowDefinitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views: index 0 is the root ConstraintLayout and indexes 1 to 4
        // are the views cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowDefinitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the observed definitionModel registered in
        // setDefinitionModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that were used to locate the views frees them for other use.
        this.buttonMore.setTag(null);
        this.checkboxPrimary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDefinition.setTag(null);
        this.textSpeechType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnLongClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 4);
        // The first pass therefore carries 0x20, which installs the click listeners and reads
        // every model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough: 0x20 lies in every mask tested in
                // executeBindings, so it covers any bits it replaces.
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
     * Ids 25 and 29 are the binding ids of definitionModel and rowInteractionListener; any other
     * id returns false, so the caller learns the variable is not on this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: definitionModel
        if (25 == variableId) {
            setDefinitionModel((com.obdedor.core.entities.BaseDefinitionEntity) variable);
        }
        // 29: rowInteractionListener
        else if (29 == variableId) {
            setRowInteractionListener((com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDefinitionModel(@Nullable com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel) {
        // Moves property-change observation in slot 0 to the new model, so later changes reach
        // onFieldChange; a null model leaves nothing observed.
        updateRegistration(0, DefinitionModel);
        this.mDefinitionModel = DefinitionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setRowInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener RowInteractionListener) {
        // The listener is not observed, and bit 0x2 appears in no mask in executeBindings, because
        // the callbacks read mRowInteractionListener when a click happens.
        this.mRowInteractionListener = RowInteractionListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
     * An unknown fieldId returns false, so unrelated property changes cause no rebind.
     */
    private boolean onChangeDefinitionModel(com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // speech type changed
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // primary status changed
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // definition text changed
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPrimaryDefinitionRowDefinitionModel = false;
        java.lang.String speechTypeRowDefinitionModel = null;
        com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel = mDefinitionModel;
        com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener RowInteractionListener = mRowInteractionListener;
        java.lang.String definitionRowDefinitionModel = null;

        // 0x3d is every model-related bit (0x1, 0x4, 0x8, 0x10, 0x20). For example, a speechType
        // change sets 0x4: it matches 0x25 but not 0x31 or 0x29, so only the speech type is read
        // and only textSpeechType is updated.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                // When the model is null the defaults stay, so the texts are set to null and the
                // checkbox is unchecked.
                if (DefinitionModel != null) {
                    // read DefinitionModel.definition
                    definitionRowDefinitionModel = DefinitionModel.getDefinition();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (DefinitionModel != null) {
                    // read DefinitionModel.isPrimaryDefinition
                    isPrimaryDefinitionRowDefinitionModel = DefinitionModel.isPrimaryDefinition();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (DefinitionModel != null) {
                    // read DefinitionModel.speechType
                    speechTypeRowDefinitionModel = DefinitionModel.getSpeechType();
                }
            }
        }
        // Only invalidateAll sets 0x20, so listeners are attached once per full refresh and not on
        // each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonMore.setOnClickListener(mCallback19);
            this.checkboxPrimary.setOnClickListener(mCallback18);
            this.mboundView0.setOnLongClickListener(mCallback16);
            this.mboundView0.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxPrimary, isPrimaryDefinitionRowDefinitionModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDefinition, definitionRowDefinitionModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSpeechType, speechTypeRowDefinitionModel);
        }
    }
    // Listener Stub Implementations
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // DefinitionModel
        com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel = mDefinitionModel;
        // rowInteractionListener
        com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener RowInteractionListener = mRowInteractionListener;
        // rowInteractionListener != null
        boolean rowInteractionListenerJavaLangObjectNull = false;



        rowInteractionListenerJavaLangObjectNull = (RowInteractionListener) != (null);
        if (rowInteractionListenerJavaLangObjectNull) {




            return RowInteractionListener.onDefinitionLongClicked(callbackArg_0, DefinitionModel);
        }
        return false;
    }
    /**
     * Each case copies the fields once and does nothing when no listener is set; ids other than 2
     * to 4 fall through the switch with no effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // DefinitionModel
                com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel = mDefinitionModel;
                // rowInteractionListener
                com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener RowInteractionListener = mRowInteractionListener;
                // rowInteractionListener != null
                boolean rowInteractionListenerJavaLangObjectNull = false;



                rowInteractionListenerJavaLangObjectNull = (RowInteractionListener) != (null);
                if (rowInteractionListenerJavaLangObjectNull) {




                    RowInteractionListener.onDefinitionClicked(callbackArg_0, DefinitionModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // DefinitionModel
                com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel = mDefinitionModel;
                // rowInteractionListener
                com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener RowInteractionListener = mRowInteractionListener;
                // rowInteractionListener != null
                boolean rowInteractionListenerJavaLangObjectNull = false;



                rowInteractionListenerJavaLangObjectNull = (RowInteractionListener) != (null);
                if (rowInteractionListenerJavaLangObjectNull) {




                    RowInteractionListener.onPrimaryStatusToggled(callbackArg_0, DefinitionModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // DefinitionModel
                com.obdedor.core.entities.BaseDefinitionEntity DefinitionModel = mDefinitionModel;
                // rowInteractionListener
                com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener RowInteractionListener = mRowInteractionListener;
                // rowInteractionListener != null
                boolean rowInteractionListenerJavaLangObjectNull = false;



                rowInteractionListenerJavaLangObjectNull = (RowInteractionListener) != (null);
                if (rowInteractionListenerJavaLangObjectNull) {




                    RowInteractionListener.onMoreOptionsClicked(callbackArg_0, DefinitionModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): definitionModel
        flag 1 (0x2L): rowInteractionListener
        flag 2 (0x4L): definitionModel.speechType
        flag 3 (0x8L): definitionModel.isPrimaryDefinition
        flag 4 (0x10L): definitionModel.definition
        flag 5 (0x20L): listeners
    flag mapping end*/
}
