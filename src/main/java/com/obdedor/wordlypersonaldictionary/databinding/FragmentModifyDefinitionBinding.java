/*
 * Declares the views of the modify-definition layout and two bindable variables, a
 * DefinitionListViewModel and a BaseDefinitionEntity, and offers ways to inflate or bind that
 * layout. The constructor takes the eight views, already found, in a fixed order and stores each
 * in a public final field. Both variables live in protected fields that are written only through
 * the abstract setters, so a subclass decides how each assignment schedules a rebind. The getters
 * return whatever was last set, or null before any setter call. Every inflate and bind overload
 * resolves to the layout id fragment_modify_definition.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.ManualAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel;

public abstract class FragmentModifyDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextInputLayout layoutSpeechType;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final ManualAutoCompleteTextView textDefinition;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AutoCompleteTextView textSpeechType;

  /**
   * This is set through setViewModel independently of mDefinitionModel, so either one can be null
   * while the other is present.
   */
  @Bindable
  protected DefinitionListViewModel mViewModel;

  /**
   * This holds the definition being edited, set by a separate call from the view model.
   */
  @Bindable
  protected BaseDefinitionEntity mDefinitionModel;

  /**
   * The argument order must match the order in which a subclass casts its bindings array. Swapping
   * two arguments of the same type, such as the two TextInputLayouts, would compile but bind the
   * wrong views.
   */
  protected FragmentModifyDefinitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonSave, CheckBox checkBox, Guideline guideline2,
      TextInputLayout layoutSpeechType, ProgressBar pbLoadingIndicator,
      ManualAutoCompleteTextView textDefinition, TextInputLayout textInputLayout,
      AutoCompleteTextView textSpeechType) {
    // The local field count sets how many observed objects the base class can track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.checkBox = checkBox;
    this.guideline2 = guideline2;
    this.layoutSpeechType = layoutSpeechType;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.textDefinition = textDefinition;
    this.textInputLayout = textInputLayout;
    this.textSpeechType = textSpeechType;
  }

  public abstract void setViewModel(@Nullable DefinitionListViewModel viewModel);

  @Nullable
  public DefinitionListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDefinitionModel(@Nullable BaseDefinitionEntity definitionModel);

  @Nullable
  public BaseDefinitionEntity getDefinitionModel() {
    return mDefinitionModel;
  }

  @NonNull
  public static FragmentModifyDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the caller must attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModifyDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged, so null means no component at all.
    return ViewDataBinding.<FragmentModifyDefinitionBinding>inflateInternal(inflater, R.layout.fragment_modify_definition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentModifyDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the result is a detached view tree.
    return ViewDataBinding.<FragmentModifyDefinitionBinding>inflateInternal(inflater, R.layout.fragment_modify_definition, null, false, component);
  }

  public static FragmentModifyDefinitionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyDefinitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a fragment_modify_definition layout; the result is
    // cast to this binding type.
    return (FragmentModifyDefinitionBinding)bind(component, view, R.layout.fragment_modify_definition);
  }
}
