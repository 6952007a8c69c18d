/*
 * Base binding for a row that shows a definition in two text views. A concrete subclass supplies
 * setDefinition and keeps the Definition in the protected field for its own binding pass. The
 * constructor hands in the views once, and they stay final.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

import app.dictionary.Definition;

public abstract class AdvancedSearchResultDefinitionRowBinding extends ViewDataBinding{

    protected Definition definition;

    public final TextView wordView;
    public final TextView detailView;

    protected AdvancedSearchResultDefinitionRowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView wordView, TextView detailView){
        super(bindingComponent, root, localFieldCount);
        this.wordView = wordView;
        this.detailView = detailView;
    }
    public abstract void setDefinition(Definition definition);

    /**
     * Uses the default binding component to inflate row_advanced_search_result_definition. The
     * cast holds only if that layout's binding is this type.
     */
    public static AdvancedSearchResultDefinitionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedSearchResultDefinitionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        return (AdvancedSearchResultDefinitionRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_advanced_search_result_definition, root, attachToRoot, bindingComponent);
    }
}
