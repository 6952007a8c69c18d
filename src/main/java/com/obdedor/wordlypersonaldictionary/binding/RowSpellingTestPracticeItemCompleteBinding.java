/*
 * Abstract data-binding class for row_spelling_test_practice_item_complete. It exposes five views
 * of a completed spelling-test row: the word, the definition, the incorrect and correct counts,
 * and a divider. It also holds a PracticeItem variable. inflate hands the layout id to
 * inflateInternal and casts the result, and a concrete subclass implements setViewModel.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

public abstract class RowSpellingTestPracticeItemCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView wordText;
    @NonNull
    public final TextView definitionText;
    @NonNull
    public final TextView incorrectCountText;
    @NonNull
    public final TextView correctCountText;
    @NonNull
    public final View divider;
    /**
     * Holds the row's PracticeItem; with no getter here, only subclasses read it.
     */
    protected PracticeItem mViewModel;

    protected RowSpellingTestPracticeItemCompleteBinding(Object _bindingComponent, View _root
            , int _localFieldCount, TextView wordText, TextView definitionText
            , TextView incorrectCountText, TextView correctCountText, View divider
    ) {
        // The local field count comes from the subclass and must match the number of values it
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.wordText = wordText;
        this.definitionText = definitionText;
        this.incorrectCountText = incorrectCountText;
        this.correctCountText = correctCountText;
        this.divider = divider;
    }

    @NonNull
    public static RowSpellingTestPracticeItemCompleteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowSpellingTestPracticeItemCompleteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only because the mapper creates this binding type for this layout id.
        return (RowSpellingTestPracticeItemCompleteBinding) inflateInternal(inflater
                , R.layout.row_spelling_test_practice_item_complete, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable PracticeItem viewModel);
}
