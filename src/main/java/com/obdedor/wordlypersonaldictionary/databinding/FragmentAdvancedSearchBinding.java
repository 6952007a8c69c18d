/*
 * Gives typed access to the advanced search layout: its two action buttons, the recycler list of
 * selected items, two included sub-layout bindings, and a view model slot. Callers get an instance
 * from one of the static inflate or bind methods. Each of these ends in the ViewDataBinding
 * library routine for R.layout.fragment_advanced_search, with a binding component. The concrete
 * subclass supplies setViewModel and all change tracking, while this class keeps the references
 * and the getter.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.SearchOptionsBinding;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchOptionsViewModel;

public abstract class FragmentAdvancedSearchBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonSearch;

  @NonNull
  public final FloatingActionButton buttonViewOptions;

  @NonNull
  public final ListEmptyLayoutBinding layoutNoOptionsSelected;

  @NonNull
  public final SearchOptionsBinding searchOptionsBottomSheet;

  @NonNull
  public final RecyclerView selectedItemsRecyclerView;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, so it is null until that
   * is called.
   */
  @Bindable
  protected AdvancedSearchOptionsViewModel mViewModel;

  protected FragmentAdvancedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonSearch, FloatingActionButton buttonViewOptions,
      ListEmptyLayoutBinding layoutNoOptionsSelected,
      SearchOptionsBinding searchOptionsBottomSheet,
      RecyclerView selectedItemsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.buttonViewOptions = buttonViewOptions;
    this.layoutNoOptionsSelected = layoutNoOptionsSelected;
    // Each included binding is registered as contained so the parent binding can drive it; plain
    // view references need no such call.
    setContainedBinding(this.layoutNoOptionsSelected);
    this.searchOptionsBottomSheet = searchOptionsBottomSheet;
    setContainedBinding(this.searchOptionsBottomSheet);
    this.selectedItemsRecyclerView = selectedItemsRecyclerView;
  }

  public abstract void setViewModel(@Nullable AdvancedSearchOptionsViewModel viewModel);

  @Nullable
  public AdvancedSearchOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Preferred entry: it fills in DataBindingUtil's default component and routes to the deprecated
   * overload, so callers never pass one themselves.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSearchBinding>inflateInternal(inflater, R.layout.fragment_advanced_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against a container; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSearchBinding>inflateInternal(inflater, R.layout.fragment_advanced_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_advanced_search instead of inflating a new tree.
   */
  public static FragmentAdvancedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdvancedSearchBinding)bind(component, view, R.layout.fragment_advanced_search);
  }
}
