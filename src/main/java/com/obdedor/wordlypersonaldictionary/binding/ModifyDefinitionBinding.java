/*
 * Holds the views of the modify-definition form for code that drives them directly, and declares
 * setters for an entity and a list view model. inflate builds the form from
 * R.layout.fragment_modify_definition with the default binding component and casts the result to
 * this type, so that layout's binding must extend this class. getModifyDefinition returns whatever
 * entity a subclass last stored in the protected field.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.ManualAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.viewmodel.EntryListViewModel;

public abstract class ModifyDefinitionBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final CheckBox optionCheckBox;
    public final Guideline guideline;
    public final TextInputLayout inputLayout;
    public final ProgressBar progressBar;
    public final ManualAutoCompleteTextView wordInput;
    public final TextInputLayout wordLayout;
    public final AutoCompleteTextView suggestionInput;
    protected BaseEntity modifyDefinition;

    protected ModifyDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, CheckBox optionCheckBox, Guideline guideline, TextInputLayout inputLayout, ProgressBar progressBar, ManualAutoCompleteTextView wordInput, TextInputLayout wordLayout, AutoCompleteTextView suggestionInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.optionCheckBox = optionCheckBox;
        this.guideline = guideline;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.wordInput = wordInput;
        this.wordLayout = wordLayout;
        this.suggestionInput = suggestionInput;
    }

    public static ModifyDefinitionBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModifyDefinitionBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The null parent and false attach flag leave the root detached; the caller must add
        // getRoot() to a container itself.
        return (ModifyDefinitionBinding)inflateInternal(inflater, R.layout.fragment_modify_definition, null, false, component);
    }

    public abstract void setModifyDefinition(BaseEntity modifyDefinition);

    /**
     * Null until a subclass setter stores an entity.
     */
    public BaseEntity getModifyDefinition() {
        return this.modifyDefinition;
    }

    public abstract void setDefinitionState(EntryListViewModel definitionState);

}
