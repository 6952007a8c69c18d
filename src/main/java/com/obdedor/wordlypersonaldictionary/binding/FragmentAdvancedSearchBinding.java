/*
 * Typed handle over the views of the advanced search fragment layout. It holds two floating action
 * buttons, a recycler view and two included sub-layout bindings. Its static inflate methods build
 * a concrete instance from R.layout.fragment_advanced_search through the data binding library. A
 * concrete subclass passes the mapped views to the protected constructor, which also registers
 * both included bindings as children of this one.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class FragmentAdvancedSearchBinding extends ViewDataBinding {

  public final FloatingActionButton searchButton;

  public final FloatingActionButton viewOptionsButton;

  public final ListEmptyLayoutBinding listEmptyLayout;

  public final SearchOptionsBaseBinding advancedSearchOptions;

  public final RecyclerView selectedItemsRecyclerView;

  protected FragmentAdvancedSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton searchButton,
      FloatingActionButton viewOptionsButton, ListEmptyLayoutBinding listEmptyLayout,
      SearchOptionsBaseBinding advancedSearchOptions, RecyclerView selectedItemsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.viewOptionsButton = viewOptionsButton;
    this.listEmptyLayout = listEmptyLayout;
    // Linking the included binding makes this binding its container, so rebind requests from the
    // child are routed through this parent.
    setContainedBinding(this.listEmptyLayout);
    this.advancedSearchOptions = advancedSearchOptions;
    setContainedBinding(this.advancedSearchOptions);
    this.selectedItemsRecyclerView = selectedItemsRecyclerView;
  }

  public static FragmentAdvancedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default, and delegates to the
    // four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentAdvancedSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_advanced_search, root, attachToRoot, component);
  }
}
