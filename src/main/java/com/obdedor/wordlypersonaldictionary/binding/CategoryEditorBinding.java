/*
 * Abstract binding for the category editor screen: it holds the save button, the name input and
 * its layout, plus the WordEditViewModel that subclasses bind into those views. The static inflate
 * methods inflate R.layout.fragment_modify_category and cast the result to this type, so that
 * layout's binding has to be a subclass such as FragmentModifyCategoryBinding.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel;

public abstract class CategoryEditorBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * Stays null until a subclass's setViewModel stores a value, and null is accepted there.
     */
    protected WordEditViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration; FragmentModifyCategoryBinding passes 2.
     */
    protected CategoryEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, TextInputEditText nameInput, TextInputLayout nameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
    }

    public abstract void setViewModel(@Nullable WordEditViewModel viewModel);

    @NonNull
    public static CategoryEditorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent) {
        // Uses the default binding component configured in DataBindingUtil.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryEditorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToParent,
                                                @NonNull Object dataBindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // CategoryEditorBinding.
        return (CategoryEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modify_category, container, attachToParent,
                dataBindingComponent);
    }
}
