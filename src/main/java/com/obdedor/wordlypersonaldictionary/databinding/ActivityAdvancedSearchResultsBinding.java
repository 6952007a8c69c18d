/*
 * Declares the typed binding for the advanced search results layout. It exposes the ad container,
 * the toolbar, the included results-content binding and the included sort-options bottom sheet
 * binding. It also holds the bindable loading flag, result count and view model, which the
 * concrete subclass routes into the content. Static factories inflate
 * activity_advanced_search_results or attach to an inflated view, using the default binding
 * component unless one is passed.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.SortOptionsBinding2;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchResultViewModel;

public abstract class ActivityAdvancedSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final ContentAdvancedSearchResultsBinding content;

  @NonNull
  public final SortOptionsBinding2 sortOptionsBottomSheet;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ObservableBoolean mLoadingResults;

  @Bindable
  protected ObservableInt mResultCount;

  @Bindable
  protected AdvancedSearchResultViewModel mViewModel;

  protected ActivityAdvancedSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewLayout, ContentAdvancedSearchResultsBinding content,
      SortOptionsBinding2 sortOptionsBottomSheet, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewLayout = adViewLayout;
    this.content = content;
    // Both included bindings are registered as children, so lifecycle and rebinding calls on this
    // binding reach them too.
    setContainedBinding(this.content);
    this.sortOptionsBottomSheet = sortOptionsBottomSheet;
    setContainedBinding(this.sortOptionsBottomSheet);
    this.toolbar = toolbar;
  }

  /**
   * Abstract; the concrete binding registers the observable, so changes to its value also trigger
   * a rebind, not just calls to this setter.
   */
  public abstract void setLoadingResults(@Nullable ObservableBoolean loadingResults);

  @Nullable
  public ObservableBoolean getLoadingResults() {
    return mLoadingResults;
  }

  public abstract void setResultCount(@Nullable ObservableInt resultCount);

  @Nullable
  public ObservableInt getResultCount() {
    return mResultCount;
  }

  /**
   * The view model is not observed for changes; a new one reaches the content only when this
   * setter is called again.
   */
  public abstract void setViewModel(@Nullable AdvancedSearchResultViewModel viewModel);

  @Nullable
  public AdvancedSearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so this factory and the bind
    // overloads share one inflation or binding path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root.
    return ViewDataBinding.<ActivityAdvancedSearchResultsBinding>inflateInternal(inflater, R.layout.activity_advanced_search_results, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvancedSearchResultsBinding>inflateInternal(inflater, R.layout.activity_advanced_search_results, root, attachToRoot, component);
  }

  public static ActivityAdvancedSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvancedSearchResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view was inflated from activity_advanced_search_results.
    return (ActivityAdvancedSearchResultsBinding)bind(component, view, R.layout.activity_advanced_search_results);
  }
}
