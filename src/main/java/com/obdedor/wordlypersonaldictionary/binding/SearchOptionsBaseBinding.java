/*
 * Abstract binding base for a layout with a chip group of search options, a divider and a header
 * text; the three view references are assigned once in the constructor and no variable is bound.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class SearchOptionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup searchOptionsGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textHeader;
    protected SearchOptionsBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , ChipGroup searchOptionsGroup, View divider, TextView textHeader
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.searchOptionsGroup = searchOptionsGroup;
        this.divider = divider;
        this.textHeader = textHeader;
    }
}
