/*
 * Holds typed references to twenty-one views of the learn options layout and a
 * LearnOptionsViewModel slot. Static inflate and bind methods all end in the ViewDataBinding
 * library routine for R.layout.fragment_learn_options, with either a given component or
 * DataBindingUtil's default. Every view field is final and assigned once in the constructor, so
 * the references stay fixed for the life of the binding. None of the fields is an included layout
 * binding, so unlike the advanced search binding nothing is registered as contained. The view
 * model reaches the binding only through the abstract setViewModel, which a concrete subclass must
 * implement.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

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
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel;

public abstract class FragmentLearnOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allCategoriesRadioButton;

  @NonNull
  public final RadioButton answerWithDefinitionsRadioButton;

  @NonNull
  public final RadioGroup answerWithRadioGroup;

  @NonNull
  public final RadioButton answerWithTermsRadioButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final CheckBox checkboxBookmarked;

  @NonNull
  public final CheckBox checkboxCategoryRequired;

  @NonNull
  public final CheckBox checkboxMemorized;

  @NonNull
  public final CheckBox checkboxNonbookmarked;

  @NonNull
  public final CheckBox checkboxNonmemorized;

  @NonNull
  public final ChipGroup chipGroupCustomCategories;

  @NonNull
  public final RadioButton customCategoriesRadioButton;

  @NonNull
  public final HorizontalScrollView customCategoryScrollview;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RadioGroup groupCategories;

  @NonNull
  public final TextView headerCategories;

  @NonNull
  public final TextView headerIncludedTerms;

  @NonNull
  public final TextView textHeaderAnswerWith;

  @NonNull
  public final TextView textNoCategories;

  /**
   * Null until setViewModel is called; getViewModel simply returns whatever that setter last
   * stored here.
   */
  @Bindable
  protected LearnOptionsViewModel mViewModel;

  /**
   * Arguments are assigned strictly by position, and many share a type: four RadioButtons, two
   * RadioGroups, five CheckBoxes, four TextViews and two plain Views. Swapping two of the same
   * type would still compile but would leave a field pointing at the wrong view, so the order must
   * match the parameter list exactly.
   */
  protected FragmentLearnOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allCategoriesRadioButton, RadioButton answerWithDefinitionsRadioButton,
      RadioGroup answerWithRadioGroup, RadioButton answerWithTermsRadioButton, Barrier barrier,
      MaterialButton buttonStart, CheckBox checkboxBookmarked, CheckBox checkboxCategoryRequired,
      CheckBox checkboxMemorized, CheckBox checkboxNonbookmarked, CheckBox checkboxNonmemorized,
      ChipGroup chipGroupCustomCategories, RadioButton customCategoriesRadioButton,
      HorizontalScrollView customCategoryScrollview, View divider1, View divider2,
      RadioGroup groupCategories, TextView headerCategories, TextView headerIncludedTerms,
      TextView textHeaderAnswerWith, TextView textNoCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCategoriesRadioButton = allCategoriesRadioButton;
    this.answerWithDefinitionsRadioButton = answerWithDefinitionsRadioButton;
    this.answerWithRadioGroup = answerWithRadioGroup;
    this.answerWithTermsRadioButton = answerWithTermsRadioButton;
    this.barrier = barrier;
    this.buttonStart = buttonStart;
    this.checkboxBookmarked = checkboxBookmarked;
    this.checkboxCategoryRequired = checkboxCategoryRequired;
    this.checkboxMemorized = checkboxMemorized;
    this.checkboxNonbookmarked = checkboxNonbookmarked;
    this.checkboxNonmemorized = checkboxNonmemorized;
    this.chipGroupCustomCategories = chipGroupCustomCategories;
    this.customCategoriesRadioButton = customCategoriesRadioButton;
    this.customCategoryScrollview = customCategoryScrollview;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupCategories = groupCategories;
    this.headerCategories = headerCategories;
    this.headerIncludedTerms = headerIncludedTerms;
    this.textHeaderAnswerWith = textHeaderAnswerWith;
    this.textNoCategories = textNoCategories;
  }

  public abstract void setViewModel(@Nullable LearnOptionsViewModel viewModel);

  @Nullable
  public LearnOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Preferred entry: it forwards with the default component. When attachToRoot is true the
   * inflated tree is added to root; otherwise root only supplies layout parameters for the
   * layout's root view.
   */
  @NonNull
  public static FragmentLearnOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component, which is passed unchanged to the library
   * with this layout's resource id.
   */
  @Deprecated
  @NonNull
  public static FragmentLearnOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnOptionsBinding>inflateInternal(inflater, R.layout.fragment_learn_options, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the root's layout parameters are not resolved against any container, and
   * the caller must add getRoot() wherever it belongs.
   */
  @NonNull
  public static FragmentLearnOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearnOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnOptionsBinding>inflateInternal(inflater, R.layout.fragment_learn_options, null, false, component);
  }

  /**
   * For a view already inflated from fragment_learn_options, this builds the binding around the
   * existing tree instead of inflating a new one.
   */
  public static FragmentLearnOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed straight to the library bind call, and the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentLearnOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearnOptionsBinding)bind(component, view, R.layout.fragment_learn_options);
  }
}
