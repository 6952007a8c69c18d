/*
 * Keeps the category name field and the label of viewModel.word's LabeledEntity in sync both ways.
 * setViewModel and the two observed objects set bits in dirtyFlags, and requestRebind later runs
 * executeBindings, which clears the flags, re-registers observers on the word field and its value,
 * and pushes getLabel() into nameInput. Edits flow back through nameWatcher, which the first
 * binding pass installs as a text watcher and which calls setLabel on the current entity. Every
 * read and write of dirtyFlags is synchronized on the binding.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel;

/**
 * Binds viewModel.word's label to nameInput in both directions through an inverse listener.
 */
public class FragmentModifyCategoryBinding extends CategoryEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two views with no binding expression to their slots in the array that mapBindings
     * fills: slot 2 is the name layout and slot 3 the save button, while slots 0 and 1 are found
     * through binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.text_layout_category, 2);
        viewIdMap.put(R.id.button_save, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back through viewModel.word.get().setLabel(text)
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.word != null
            boolean viewModelCategoryNotNull = false;
            // viewModel.word
            ObservableField<LabeledEntity> viewModelCategory = null;
            // viewModel.word.get()
            LabeledEntity category = null;
            // viewModel.word.get() != null
            boolean categoryNotNull = false;
            // viewModel
            WordEditViewModel viewModel = FragmentModifyCategoryBinding.this.viewModel;


            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                viewModelCategory = viewModel.word;

                viewModelCategoryNotNull = (viewModelCategory) != (null);
                if (viewModelCategoryNotNull) {




                    category = viewModelCategory.get();

                    categoryNotNull = (category) != (null);
                    if (categoryNotNull) {




                        category.setLabel(text);
                    }
                }
            }
        }
    };

    /**
     * Bits: 0x1 word field changed, 0x2 entity changed, 0x4 viewModel set, 0x8 entity's
     * categoryName changed, 0x10 full rebind. Starting at -1 keeps hasPendingBindings true until
     * the first executeBindings pass.
     */
    private long dirtyFlags = -1L;

    public FragmentModifyCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects 4 views from the inflated hierarchy into an array indexed by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }

    private FragmentModifyCategoryBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 2 observed fields: 0 is the viewModel.word ObservableField and 1 is the
        // LabeledEntity it holds.
        super(bindingComponent, view, 2
                , (com.google.android.material.button.MaterialButton) objects[3]
                , (TextInputEditText) objects[1]
                , (TextInputLayout) objects[2]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(view);
        // Schedules the first pass, whose 0x10 bit also installs nameWatcher.
        invalidateAll();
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
        synchronized (this) {
            // Overwrites rather than ORs, since 0x10 alone already meets every mask in
            // executeBindings.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCategory((ObservableField<LabeledEntity>) object, fieldId);
            case 1:
                return onChangeCategory((LabeledEntity) object, fieldId);
        }
        return false;
    }

    // Field id 0 means that every property of the observed object changed.
    private boolean onChangeViewModelCategory(ObservableField<LabeledEntity> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change or BR.categoryName counts; any other property returns false, so
     * no rebind is requested.
     */
    private boolean onChangeCategory(LabeledEntity CategoryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.categoryName) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller this binding has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((WordEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WordEditViewModel ViewModel) {

        // The viewModel itself is not registered. Only its word field and that field's value
        // are observed, through executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding about the new viewModel, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while this pass runs stay pending
            // for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryName = null;

        // localize variables for thread safety
        // viewModel
        WordEditViewModel viewModel = this.viewModel;
        // viewModel.word
        ObservableField<LabeledEntity> viewModelCategory = null;
        // viewModel.word.get()
        LabeledEntity category = null;

        // 0x1f covers every bit, so any change re-walks the whole
        // viewModel.word.get().getLabel() chain.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {
                viewModelCategory = viewModel.word;
            }
            // Registering slot 0 before reading the field means a later set() on it marks 0x1; a
            // null viewModel passes null, which drops the old registration.
            updateRegistration(0, viewModelCategory);

            if (viewModelCategory != null) {
                category = viewModelCategory.get();
            }
            // Slot 1 follows whatever entity the field now holds, so replacing the entity moves
            // the listener to the new one.
            updateRegistration(1, category);

            if (category != null) {
                categoryName = category.getLabel();
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Runs on every dirty bit; with a null viewModel, word or entity, categoryName stays
            // null and that is what gets set.
            TextViewBindingAdapter.setText(this.nameInput, categoryName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-rebind bit 0x10 installs the watcher, so it is attached on
            // invalidateAll and not on each label change.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher);
        }
    }
}
