/*
 * Binds an options screen holding five option check boxes inside an options layout, an on and off
 * radio pair with their radio group, title and summary labels, a divider and a save button. A
 * PracticeSetupViewModel is its single bound variable, set through setOptions. The two inflate
 * methods build it from the fragment_spelling_test_learn_options layout, the three-argument one
 * delegating to the four-argument one with the default component.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.practice.PracticeSetupViewModel;

public abstract class SpellingTestLearnOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  /**
   * The five check boxes are separate numbered fields and nothing here groups them, so code that
   * handles all of them must name each one.
   */
  @NonNull
  public final CheckBox option1CheckBox;

  @NonNull
  public final CheckBox option2CheckBox;

  @NonNull
  public final CheckBox option3CheckBox;

  @NonNull
  public final CheckBox option4CheckBox;

  @NonNull
  public final CheckBox option5CheckBox;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final RadioButton radioOff;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * Bound options model; null until setOptions is called, and the setter accepts null again later.
   */
  @Bindable
  protected PracticeSetupViewModel mOptions;

  /**
   * Every view is stored unchanged; with no included layouts here, no contained binding needs
   * registering.
   */
  protected SpellingTestLearnOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton saveButton, CheckBox option1CheckBox,
      CheckBox option2CheckBox, CheckBox option3CheckBox, CheckBox option4CheckBox,
      CheckBox option5CheckBox, View divider, LinearLayout optionsLayout, RadioButton radioOn,
      RadioButton radioOff, RadioGroup radioGroup, TextView titleText, TextView summaryText) {
    // ViewDataBinding must receive the root view and the observed field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.option1CheckBox = option1CheckBox;
    this.option2CheckBox = option2CheckBox;
    this.option3CheckBox = option3CheckBox;
    this.option4CheckBox = option4CheckBox;
    this.option5CheckBox = option5CheckBox;
    this.divider = divider;
    this.optionsLayout = optionsLayout;
    this.radioOn = radioOn;
    this.radioOff = radioOff;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  /**
   * Null is allowed; applying the model to the check boxes and radio buttons is left to the
   * concrete subclass.
   */
  public abstract void setOptions(@Nullable PracticeSetupViewModel options);

  @NonNull
  public static SpellingTestLearnOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpellingTestLearnOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root view is not added to root, so the caller attaches
    // it.
    return ViewDataBinding.<SpellingTestLearnOptionsBinding>inflateInternal(inflater, R.layout.fragment_spelling_test_learn_options, root, attachToRoot, component);
  }
}
