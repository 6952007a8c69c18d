/*
 * Abstract binding for a definition list row that exposes an action button, a check box, and word
 * and definition text views. It holds two variables, a DefinitionRowViewModel and a BaseEntity,
 * whose setters a concrete subclass implements. The static inflate methods create an instance from
 * R.layout.row_definition and attach it to the given parent only when asked.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.listener.DefinitionRowViewModel;

public abstract class RowDefinitionBinding extends ViewDataBinding {

    public final ImageButton actionButton;

    public final CheckBox checkBox;

    public final TextView wordText;

    public final TextView definitionText;

    protected DefinitionRowViewModel viewModel;

    protected BaseEntity definition;

    protected RowDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton actionButton, CheckBox checkBox, TextView wordText, TextView definitionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.wordText = wordText;
        this.definitionText = definitionText;
    }

    public static RowDefinitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
        // Uses the default component held by DataBindingUtil and delegates to the four-argument
        // overload, which casts the result of inflateInternal.
        return inflate(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowDefinitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent, Object component) {
        return (RowDefinitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_definition, parent, attachParent, component);
    }

    public abstract void setViewModel(DefinitionRowViewModel viewModel);

    public abstract void setDefinition(BaseEntity definition);
}
