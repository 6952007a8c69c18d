/*
 * Abstract data-binding class for practice_selection_fragment, whose two fields are the bindings
 * of included layouts, one for flashcards and one for the spelling test. The constructor registers
 * each as a contained binding so that this parent manages it. inflate hands the layout id to
 * inflateInternal and casts the result.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class PracticeSelectionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DescriptionBaseBinding flashcardsItem;
    @NonNull
    public final DescriptionBaseBinding spellingTestItem;

    protected PracticeSelectionFragmentBinding(Object _bindingComponent, View _root
            , int _localFieldCount, DescriptionBaseBinding flashcardsItem
            , DescriptionBaseBinding spellingTestItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashcardsItem = flashcardsItem;
        // Registering the included binding as contained links it to this parent, so rebinds the
        // child requests are routed through the parent.
        setContainedBinding(this.flashcardsItem);
        this.spellingTestItem = spellingTestItem;
        setContainedBinding(this.spellingTestItem);
    }

    /**
     * Uses the default component from DataBindingUtil and delegates to the four-argument overload.
     */
    @NonNull
    public static PracticeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PracticeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the mapper creates this binding type for the
        // practice_selection_fragment layout id.
        return (PracticeSelectionFragmentBinding) inflateInternal(inflater
                , R.layout.practice_selection_fragment, root, attachToRoot, component);
    }
}
