/*
 * Base binding type for the definition-list fragment layout. It exposes the layout's views and
 * included bindings as final fields and holds the DefinitionListViewModel. Its static inflate and
 * bind factories delegate to DataBindingUtil with R.layout.fragment_definition_list. A subclass
 * implements setViewModel and the actual binding logic.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel;

public abstract class FragmentDefinitionListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonNewDefinition;

  @NonNull
  public final RecyclerView definitionsRecyclerView;

  @NonNull
  public final ProgressTextLayoutBinding layoutLoadingDefinitions;

  @NonNull
  public final ListEmptyLayoutBinding layoutNoDefinitions;

  @Bindable
  protected DefinitionListViewModel mViewModel;

  protected FragmentDefinitionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonNewDefinition, RecyclerView definitionsRecyclerView,
      ProgressTextLayoutBinding layoutLoadingDefinitions,
      ListEmptyLayoutBinding layoutNoDefinitions) {
    // _localFieldCount sizes the table of observed fields that the subclass registers listeners
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNewDefinition = buttonNewDefinition;
    this.definitionsRecyclerView = definitionsRecyclerView;
    this.layoutLoadingDefinitions = layoutLoadingDefinitions;
    // The included layout is registered as a child of this binding, so its rebind requests go
    // through this binding.
    setContainedBinding(this.layoutLoadingDefinitions);
    this.layoutNoDefinitions = layoutNoDefinitions;
    setContainedBinding(this.layoutNoDefinitions);
  }

  public abstract void setViewModel(@Nullable DefinitionListViewModel viewModel);

  @Nullable
  public DefinitionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDefinitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component the app has set as the default, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDefinitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentDefinitionListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_definition_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDefinitionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDefinitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Because no parent is given, the root's layout_ attributes are not applied until a caller
    // adds the view to a parent.
    return (FragmentDefinitionListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_definition_list, null, false, component);
  }

  public static FragmentDefinitionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDefinitionListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from fragment_definition_list.
    return (FragmentDefinitionListBinding)bind(component, view, R.layout.fragment_definition_list);
  }
}
