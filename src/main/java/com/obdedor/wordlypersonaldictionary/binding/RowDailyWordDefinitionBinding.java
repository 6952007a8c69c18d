/*
 * Abstract binding for one definition row of the daily word screen. It exposes the definition text
 * view and holds the Definition item that a concrete subclass renders through setItem. The static
 * inflate methods build an instance from R.layout.row_daily_word_definition and attach it to the
 * given parent only when asked.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.model2.Definition;

public abstract class RowDailyWordDefinitionBinding extends ViewDataBinding {

    public final TextView wordDefinitionText;

    protected Definition item;

    protected RowDailyWordDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView wordDefinitionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordDefinitionText = wordDefinitionText;
    }

    public static RowDailyWordDefinitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent) {
        // Uses the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowDailyWordDefinitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachParent, Object component) {
        return (RowDailyWordDefinitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_daily_word_definition, parent, attachParent, component);
    }

    public abstract void setItem(Definition item);
}
