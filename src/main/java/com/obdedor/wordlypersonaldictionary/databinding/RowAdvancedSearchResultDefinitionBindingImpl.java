/*
 * Binds one Datamuse definition to a row made of a ConstraintLayout root and two text views, one
 * for the part of speech and one for the definition text. setModel stores the model, sets a dirty
 * bit and asks for a rebind; executeBindings later takes and clears the dirty bits under the
 * object lock and copies the model's speechType and definition into the two text views. No
 * observable fields are watched, so the row changes only when a new model is set or everything is
 * invalidated.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowAdvancedSearchResultDefinitionBindingImpl extends RowAdvancedSearchResultDefinitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills slots only for the tagged
        // views of this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowAdvancedSearchResultDefinitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 gives an array with the root at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowAdvancedSearchResultDefinitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange can always answer false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the layout tags that mapBindings used to find
        // these views.
        this.mboundView0.setTag(null);
        this.textDefinition.setTag(null);
        this.textSpeechType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending bind fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which executeBindings treats like a model
                // change.
                mDirtyFlags = 0x2L;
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
        // 28 is the id setModel reports through notifyPropertyChanged, so setVariable and the
        // typed setter stay in step; any other id returns false.
        if (28 == variableId) {
            setModel((com.obdedor.datamusejavaapi.DatamuseDefinition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obdedor.datamusejavaapi.DatamuseDefinition Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setModel call made during binding
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obdedor.datamusejavaapi.DatamuseDefinition Model = mModel;
        java.lang.String ModelSpeechType = null;
        java.lang.String ModelDefinition = null;

        // Mask 0x3 is the model bit plus the full-invalidation bit; for example, after only
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the text is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, so the text views are cleared rather
                // than left holding old text.
                if (Model != null) {
                    // read model.speechType
                    ModelSpeechType = Model.speechType;
                    // read model.definition
                    ModelDefinition = Model.definition;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDefinition, ModelDefinition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSpeechType, ModelSpeechType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
