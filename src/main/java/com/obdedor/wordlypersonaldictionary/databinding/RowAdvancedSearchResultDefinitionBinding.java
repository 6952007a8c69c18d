/*
 * Declares the binding type for one definition row, built from
 * R.layout.row_advanced_search_result_definition. It exposes the definition and speech-type text
 * views as public final fields and holds a DatamuseDefinition as its single bindable variable.
 * setModel is abstract, so the concrete binding decides how the model reaches the views. The
 * static inflate and bind overloads all resolve to inflateInternal or the base bind, with the
 * default component when none is given.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class RowAdvancedSearchResultDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textSpeechType;

  /**
   * The definition shown in this row; setModel is the only way it changes.
   */
  @Bindable
  protected DatamuseDefinition mModel;

  protected RowAdvancedSearchResultDefinitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textDefinition, TextView textSpeechType) {
    // The base class reserves _localFieldCount observable slots for the implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.textDefinition = textDefinition;
    this.textSpeechType = textSpeechType;
  }

  public abstract void setModel(@Nullable DatamuseDefinition model);

  @Nullable
  public DatamuseDefinition getModel() {
    return mModel;
  }

  @NonNull
  public static RowAdvancedSearchResultDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under an optional parent, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAdvancedSearchResultDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchResultDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout and returns its binding, cast to this type.
    return ViewDataBinding.<RowAdvancedSearchResultDefinitionBinding>inflateInternal(inflater, R.layout.row_advanced_search_result_definition, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchResultDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAdvancedSearchResultDefinitionBinding>inflateInternal(inflater, R.layout.row_advanced_search_result_definition, null, false, component);
  }

  public static RowAdvancedSearchResultDefinitionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvancedSearchResultDefinitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the layout id on the view and casts it to this type.
    return (RowAdvancedSearchResultDefinitionBinding)bind(component, view, R.layout.row_advanced_search_result_definition);
  }
}
