/*
 * Abstract binding for the term add/edit layout, holding references to its buttons, term input,
 * memorized switch, category display, definitions list and bottom bar. Two included sub-layout
 * bindings cover the loading and empty states of the definitions list. Two bindable view models
 * are kept: one for the term being modified and one for its definition list, each read through a
 * getter and set through a subclass's abstract setter. The static inflate and bind overloads all
 * resolve to R.layout.content_modify_term, using the default binding component unless one is
 * supplied.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.DelayedAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel;
import com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel;

public abstract class ContentModifyTermBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonBookmark;

  @NonNull
  public final MaterialButton buttonNewDefinition;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageButton buttonSpeak;

  /**
   * Typed as a CoordinatorLayout, separate from the recycler view it holds, so the list area can
   * be handled as one view.
   */
  @NonNull
  public final CoordinatorLayout definitionListLayout;

  @NonNull
  public final RecyclerView definitionsRecyclerView;

  /**
   * Exposed as a plain View because only its placement and visibility can be changed.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerDefinitions;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final ImageView imageShowCategories;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  /**
   * Binding of an included layout, not a View; loading text and visibility go through its own
   * variables.
   */
  @NonNull
  public final ProgressTextLayoutBinding layoutLoadingDefinitions;

  /**
   * Also an included layout's binding, meant for the case where the term has no definitions.
   */
  @NonNull
  public final ListEmptyLayoutBinding layoutNoDefinitions;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final Switch switchMemorized;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDefinitionsHeader;

  @NonNull
  public final TextInputLayout textLayoutTerm;

  /**
   * Custom auto-complete view for the term text; its delay behaviour lives in that class.
   */
  @NonNull
  public final DelayedAutoCompleteTextView textTerm;

  /**
   * Kept apart from mViewModel so the definition list can be bound from its own view model; null
   * until set.
   */
  @Bindable
  protected DefinitionListViewModel mDefListViewModel;

  /**
   * Null until setViewModel is called; the getter returns this field as stored.
   */
  @Bindable
  protected ModifyTermViewModel mViewModel;

  /**
   * Each view argument is assigned to the matching final field; _localFieldCount sizes the
   * observable slots the subclass uses.
   */
  protected ContentModifyTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonBookmark, MaterialButton buttonNewDefinition,
      MaterialButton buttonSave, ImageButton buttonSpeak, CoordinatorLayout definitionListLayout,
      RecyclerView definitionsRecyclerView, View divider2, View dividerDefinitions,
      Guideline guidelineMiddle, ImageView imageShowCategories, ConstraintLayout layoutBottomBar,
      ProgressTextLayoutBinding layoutLoadingDefinitions, ListEmptyLayoutBinding layoutNoDefinitions,
      ProgressBar pbLoadingIndicator, Switch switchMemorized, TextView textCategory,
      TextView textDefinitionsHeader, TextInputLayout textLayoutTerm,
      DelayedAutoCompleteTextView textTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBookmark = buttonBookmark;
    this.buttonNewDefinition = buttonNewDefinition;
    this.buttonSave = buttonSave;
    this.buttonSpeak = buttonSpeak;
    this.definitionListLayout = definitionListLayout;
    this.definitionsRecyclerView = definitionsRecyclerView;
    this.divider2 = divider2;
    this.dividerDefinitions = dividerDefinitions;
    this.guidelineMiddle = guidelineMiddle;
    this.imageShowCategories = imageShowCategories;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutLoadingDefinitions = layoutLoadingDefinitions;
    // Both included bindings are registered as contained, so their rebinds are driven through this
    // binding.
    setContainedBinding(this.layoutLoadingDefinitions);
    this.layoutNoDefinitions = layoutNoDefinitions;
    setContainedBinding(this.layoutNoDefinitions);
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.switchMemorized = switchMemorized;
    this.textCategory = textCategory;
    this.textDefinitionsHeader = textDefinitionsHeader;
    this.textLayoutTerm = textLayoutTerm;
    this.textTerm = textTerm;
  }

  /**
   * Implementations store into mDefListViewModel and request a rebind.
   */
  public abstract void setDefListViewModel(@Nullable DefinitionListViewModel defListViewModel);

  @Nullable
  public DefinitionListViewModel getDefListViewModel() {
    return mDefListViewModel;
  }

  public abstract void setViewModel(@Nullable ModifyTermViewModel viewModel);

  @Nullable
  public ModifyTermViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentModifyTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentModifyTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentModifyTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ContentModifyTermBinding>inflateInternal(inflater, R.layout.content_modify_term, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentModifyTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentModifyTermBinding>inflateInternal(inflater, R.layout.content_modify_term, null, false, component);
  }

  /**
   * The view must already be inflated from content_modify_term, since binding is resolved by that
   * layout id.
   */
  public static ContentModifyTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentModifyTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup uses this layout's id.
    return (ContentModifyTermBinding)bind(component, view, R.layout.content_modify_term);
  }
}
