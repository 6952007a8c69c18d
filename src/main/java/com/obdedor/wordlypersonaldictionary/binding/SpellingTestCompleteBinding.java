/*
 * Base binding for the completed spelling test, giving access to its button, recycler view and
 * text view as public fields. Instances are created by the static inflate methods.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class SpellingTestCompleteBinding extends ViewDataBinding {
    public final Button button;

    public final RecyclerView recyclerView;


    public final TextView textView;
    protected SpellingTestCompleteBinding(Object bindingComponent, View root, int localFieldCount, Button button, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Deprecated
    public static SpellingTestCompleteBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the spelling_test_complete_fragment layout and casts the binding. inflate
        // passes the default binding component, and the root and attachToRoot arguments act as
        // they do for a LayoutInflater.
        return (SpellingTestCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spelling_test_complete_fragment, root, attachToRoot, bindingComponent);
    }

    public static SpellingTestCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


}
