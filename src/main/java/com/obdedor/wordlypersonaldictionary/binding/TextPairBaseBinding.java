package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The editor's actions sheet: the add-definition item and the premium images item. Add-definition
 * comes first, and since both share a type, swapping them compiles silently.
 */
public abstract class TextPairBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView addDefinitionButton;
    @NonNull
    public final TextView premiumButton;
    protected TextPairBaseBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView addDefinitionButton, TextView premiumButton) {
        super(_bindingComponent, root, localFieldCount);
        this.addDefinitionButton = addDefinitionButton;
        this.premiumButton = premiumButton;
    }
}
