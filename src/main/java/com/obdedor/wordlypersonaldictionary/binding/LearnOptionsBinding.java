/*
 * Abstract binding for the fragment_learn_options layout. It holds final references to the
 * layout's radio buttons and radio groups, check boxes, chip group, reset button, scroll view,
 * dividers, barrier and texts, plus a bindable FilterViewModel. The static inflate methods inflate
 * that layout through the data binding library and return its generated binding as this type;
 * callers then pass a view model through setViewModel.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.FilterViewModel;

public abstract class LearnOptionsBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioGroup radioGroupFirst;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final CheckBox checkBoxFirst;
    @NonNull
    public final CheckBox checkBoxSecond;
    @NonNull
    public final CheckBox checkBoxThird;
    @NonNull
    public final CheckBox checkBoxFourth;
    @NonNull
    public final CheckBox checkBoxFifth;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final RadioButton radioFourth;
    @NonNull
    public final HorizontalScrollView optionsScrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final RadioGroup radioGroupSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @Bindable
    protected FilterViewModel mViewModel;
    /**
     * Arguments are assigned in the order given, so a subclass must pass each view in exactly this
     * order. Many share a type (four radio buttons, five check boxes, four texts), so a swap still
     * compiles. localFieldCount goes to ViewDataBinding as the number of observer slots the
     * subclass registers.
     */
    protected LearnOptionsBinding(Object _bindingComponent, View root, int localFieldCount
        , RadioButton radioFirst, RadioButton radioSecond, RadioGroup radioGroupFirst
        , RadioButton radioThird, Barrier barrier, MaterialButton resetButton, CheckBox checkBoxFirst
        , CheckBox checkBoxSecond, CheckBox checkBoxThird, CheckBox checkBoxFourth, CheckBox checkBoxFifth
        , ChipGroup chipGroup, RadioButton radioFourth, HorizontalScrollView optionsScrollView
        , View divider, View divider2, RadioGroup radioGroupSecond, TextView textFirst, TextView textSecond
        , TextView textThird, TextView textFourth) {
        super(_bindingComponent, root, localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroupFirst = radioGroupFirst;
        this.radioThird = radioThird;
        this.barrier = barrier;
        this.resetButton = resetButton;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.checkBoxFifth = checkBoxFifth;
        this.chipGroup = chipGroup;
        this.radioFourth = radioFourth;
        this.optionsScrollView = optionsScrollView;
        this.divider = divider;
        this.divider2 = divider2;
        this.radioGroupSecond = radioGroupSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
    public abstract void setViewModel(@Nullable FilterViewModel viewModel);
    /**
     * Uses the default binding component set through DataBindingUtil, which is null when none was
     * set.
     */
    @NonNull
    public static LearnOptionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit binding component; the three-argument inflate
     * forwards here.
     */
    @NonNull
    @Deprecated
    public static LearnOptionsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.fragment_learn_options into root, attaching it only
        // when attachToRoot is true, and returns the layout's generated binding; the cast requires
        // that binding to extend this class.
        return (LearnOptionsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_learn_options, root, attachToRoot, _bindingComponent);
    }
}
