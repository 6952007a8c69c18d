/*
 * Declares the binding type for the row_practice_term layout: eight view references held as public
 * final fields and two bindable variables, a WordItem term and an OnWordClickListener for card
 * actions. The static inflate methods create an instance through ViewDataBinding.inflateInternal,
 * and a concrete subclass supplies setTerm and setCardActions.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;
import com.obdedor.wordlypersonaldictionary.ui.adapter.WordListAdapter;

public abstract class RowPracticeTermBinding extends ViewDataBinding {

    public final MaterialButton practiceButton;
    public final View actionView;
    public final AppCompatImageView iconImage;
    public final TextView termText;
    public final TextView actionText;
    public final TextView ratioText;
    public final TextView counterText;
    public final View dividerView;
    /**
     * Variables read by the subclass's bindings; setTerm and setCardActions are the way to change
     * them.
     */
    protected StudyViewModel.WordItem term;
    protected WordListAdapter.OnWordClickListener cardActions;

    /**
     * Views arrive already resolved by the subclass, which also passes its own count of observed
     * fields.
     */
    protected RowPracticeTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton practiceButton, View actionView, AppCompatImageView iconImage,
            TextView termText, TextView actionText, TextView ratioText, TextView counterText,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.practiceButton = practiceButton;
        this.actionView = actionView;
        this.iconImage = iconImage;
        this.termText = termText;
        this.actionText = actionText;
        this.ratioText = ratioText;
        this.counterText = counterText;
        this.dividerView = dividerView;
    }

    /**
     * Uses the default binding component, so callers need not pass one.
     */
    public static RowPracticeTermBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowPracticeTermBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // Inflates row_practice_term into root (attached only if attachToRoot) and returns the
        // binding created for that layout, typed as this class.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.row_practice_term, root, attachToRoot, component);
    }

    public abstract void setTerm(StudyViewModel.WordItem term);

    public abstract void setCardActions(WordListAdapter.OnWordClickListener cardActions);
}
