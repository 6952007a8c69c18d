/*
 * Provides the binding for the definition-selection row layout. It exposes the row's two
 * checkboxes and two text views as final fields, and holds the model and interaction-listener
 * variables for the layout. The setters are abstract and are implemented by
 * RowAdvancedSearchDefinitionSelectionBindingImpl, which pushes values into the views. The static
 * inflate and bind methods create this binding from the row layout or attach it to a view that is
 * already inflated. Overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.DefinitionSelectionInteractionListener;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel;

public abstract class RowAdvancedSearchDefinitionSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxPrimary;

  @NonNull
  public final CheckBox checkboxSelected;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textSpeechType;

  /**
   * Protected so the subclass setter can store it and its binding code can read it. It stays null
   * until setInteractionListener runs, and the getter returns it unchanged.
   */
  @Bindable
  protected DefinitionSelectionInteractionListener mInteractionListener;

  /**
   * Holds the row's model, which is null until setModel runs. The subclass observes it and reads
   * primary, selected and definition from it.
   */
  @Bindable
  protected DefinitionSelectionModel mModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields this binding tracks.
   */
  protected RowAdvancedSearchDefinitionSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxPrimary, CheckBox checkboxSelected,
      TextView textDefinition, TextView textSpeechType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxPrimary = checkboxPrimary;
    this.checkboxSelected = checkboxSelected;
    this.textDefinition = textDefinition;
    this.textSpeechType = textSpeechType;
  }

  /**
   * Abstract so the subclass can mark the listener dirty and schedule a rebind along with storing
   * it.
   */
  public abstract void setInteractionListener(
      @Nullable DefinitionSelectionInteractionListener interactionListener);

  @Nullable
  public DefinitionSelectionInteractionListener getInteractionListener() {
    return mInteractionListener;
  }

  public abstract void setModel(@Nullable DefinitionSelectionModel model);

  @Nullable
  public DefinitionSelectionModel getModel() {
    return mModel;
  }

  /**
   * Substitutes the default binding component so callers need not supply one.
   */
  @NonNull
  public static RowAdvancedSearchDefinitionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchDefinitionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<RowAdvancedSearchDefinitionSelectionBinding>inflateInternal(inflater, R.layout.row_advanced_search_definition_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdvancedSearchDefinitionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchDefinitionSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view comes back detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<RowAdvancedSearchDefinitionSelectionBinding>inflateInternal(inflater, R.layout.row_advanced_search_definition_selection, null, false, component);
  }

  public static RowAdvancedSearchDefinitionSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvancedSearchDefinitionSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. For a view already
    // holding a binding, that binding is returned.
    return (RowAdvancedSearchDefinitionSelectionBinding)bind(component, view, R.layout.row_advanced_search_definition_selection);
  }
}
