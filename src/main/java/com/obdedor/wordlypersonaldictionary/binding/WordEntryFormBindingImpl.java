/*
 * Two-way binding between a BaseEntity and a word entry form. A check box tracks the entity's
 * enabled flag, and two auto-complete fields track its description and name. Setting the entity
 * registers it as observable slot 0 and marks all three values dirty; the entity's property
 * notices set finer bits through onChangeViewModelField. executeBindings pushes only the values
 * whose bits are set into the views. On a full refresh it also attaches three inverse listeners
 * that write user edits back into the entity.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.ManualAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.viewmodel.EntryListViewModel;

public class WordEntryFormBindingImpl extends ModifyDefinitionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views carry no expressions and are found by id into slots 4 to 8. Slots 1 to
        // 3 hold the check box and the two text fields, found through their binding tags.
        sViewsWithIds.put(R.id.layout_speech_type, 4);
        sViewsWithIds.put(R.id.textInputLayout, 5);
        sViewsWithIds.put(R.id.pb_loading_indicator, 6);
        sViewsWithIds.put(R.id.button_save, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Fires when the user toggles the box. Reading the field into a local keeps the null check and
     * the write on the same object even if setModifyDefinition runs meanwhile. With no entity, the
     * toggle is dropped.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            boolean enabled = optionCheckBox.isChecked();
            BaseEntity modifyDefinition = WordEntryFormBindingImpl.this.modifyDefinition;
            boolean modifyDefinitionJavaLangObjectNull = false;

            modifyDefinitionJavaLangObjectNull = (modifyDefinition) != (null);
            if (modifyDefinitionJavaLangObjectNull) {


                modifyDefinition.setEnabled(enabled);
            }
        }
    };
    /**
     * Copies the wordInput text into the entity's description on every text change, or drops it
     * when no entity is set.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // TextViewBindingAdapter.getTextString(wordInput)
            String wordInputJavaLangObjectNull1 = TextViewBindingAdapter.getTextString(wordInput);
            BaseEntity modifyDefinition = WordEntryFormBindingImpl.this.modifyDefinition;
            // modifyDefinition.setDescription(TextViewBindingAdapter.getTextString(wordInput))
            boolean modifyDefinitionJavaLangObjectNull = false;

            modifyDefinitionJavaLangObjectNull = (modifyDefinition) != (null);
            if (modifyDefinitionJavaLangObjectNull) {


                modifyDefinition.setDescription(wordInputJavaLangObjectNull1);
            }
        }
    };
    /**
     * Same pattern for the second field: its text becomes the entity's name. executeBindings also
     * sets this text from getName, and the text adapter skips unchanged text, so the write-back
     * does not echo endlessly.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // TextViewBindingAdapter.getTextString(suggestionInput)
            String suggestionInputJavaLangObjectNull1 = TextViewBindingAdapter.getTextString(suggestionInput);
            BaseEntity modifyDefinition = WordEntryFormBindingImpl.this.modifyDefinition;
            // modifyDefinition.setName(TextViewBindingAdapter.getTextString(suggestionInput))
            boolean modifyDefinitionJavaLangObjectNull = false;

            modifyDefinitionJavaLangObjectNull = (modifyDefinition) != (null);
            if (modifyDefinitionJavaLangObjectNull) {


                modifyDefinition.setName(suggestionInputJavaLangObjectNull1);
            }
        }
    };

    // We use a bitmask to manage modifications on this object.
    // Each bit with positional encoding is assigned to a variable or binding expression.
    private long dirtyFlags = -1L;

    public WordEntryFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the three bound views at 1 to 3, and the id-only views at 4
        // to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    private WordEntryFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[7]
                , (CheckBox) bindings[2]
                , (Guideline) bindings[8]
                , (TextInputLayout) bindings[4]
                , (ProgressBar) bindings[6]
                , (ManualAutoCompleteTextView) bindings[3]
                , (TextInputLayout) bindings[5]
                , (AutoCompleteTextView) bindings[1]
        );
        // initialize components
        this.optionCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordInput.setTag(null);
        this.suggestionInput.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the modifyDefinition variable is recognised. The cast throws if a value that is not
        // a BaseEntity is passed under that id.
        if (BR.modifyDefinition == variableId) {
            setModifyDefinition((BaseEntity) variable);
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 entity replaced or wholly changed, 0x4 name, 0x8 enabled, 0x10
                // description, 0x20 full refresh. Setting only 0x20 still updates every view,
                // because each value mask includes it, and it also attaches the listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelField((com.obdedor.core.entity.BaseEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(com.obdedor.core.entity.BaseEntity ViewModelField, int fieldId) {
        // Field id 0 sets 0x1, which rereads all three values. A name change sets 0x4, an enabled
        // change 0x8 and a description change 0x10. Any other id returns false, which means no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.speechType) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.primaryDefinition) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.definition) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModifyDefinition(@Nullable BaseEntity ModifyDefinition) {
        // Moves the observer from the old entity to the new one, or removes it for null, before
        // storing the field. Notices from a replaced entity then stop marking this binding dirty.
        updateRegistration(0, ModifyDefinition);
        this.modifyDefinition = ModifyDefinition;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modifyDefinition);
        super.requestRebind();
    }
    @Override
    public void setDefinitionState(@Nullable EntryListViewModel DefinitionState) {
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock. Notices raised while the views are
        // written, such as those from the inverse listeners, then schedule another pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseEntity modifyDefinition = this.modifyDefinition;
        String javaLangStringName = null;
        boolean modifyDefinitionEnabled = false;
        String modifyDefinitionDescription = null;

        // 0x31 combines the description bit with 0x1 and 0x20. For example, a description notice
        // alone, 0x10, rereads only the description and leaves the name and check box untouched.
        if ((dirtyFlags & 0x31L) != 0) {

                if (modifyDefinition != null) {
                    // read modifyDefinition.getDescription()
                    modifyDefinitionDescription = modifyDefinition.getDescription();
                }
        }
        // 0x29 is the enabled bit combined with 0x1 and 0x20. A null entity leaves the box
        // unchecked.
        if ((dirtyFlags & 0x29L) != 0) {

                if (modifyDefinition != null) {
                    // read modifyDefinition.isEnabled()
                    modifyDefinitionEnabled = modifyDefinition.isEnabled();
                }
        }
        // 0x25 is the name bit combined with 0x1 and 0x20.
        if ((dirtyFlags & 0x25L) != 0) {

                if (modifyDefinition != null) {
                    // read modifyDefinition.getName()
                    javaLangStringName = modifyDefinition.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox, modifyDefinitionEnabled);
        }
        // The listeners are attached only on a full refresh. The text adapter tracks the watcher
        // it added, so a repeated full refresh replaces the watcher instead of adding a second
        // one.
        if ((dirtyFlags & 0x20L) != 0) {

            // Passing null as the plain listener leaves only the inverse listener reacting to
            // toggles.
            CompoundButtonBindingAdapter.setListeners(this.optionCheckBox, null, checkedChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.wordInput,null,null,null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.suggestionInput,null,null,null, secondTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null description, including the case where no entity is set, clears the field.
            TextViewBindingAdapter.setText(this.wordInput, modifyDefinitionDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Writes the name into the second field under mask 0x25, so a description or enabled
            // notice alone does not touch it.
            TextViewBindingAdapter.setText(this.suggestionInput, javaLangStringName);
        }
    }
}
