/*
 * Abstract data-binding class for the advanced search results layout. It exposes the layout's
 * previous/next and skip buttons, guidelines, view pager and position text as final fields, plus
 * two included sub-layout bindings for the loading and empty states. Three bindable variables
 * (loading flag, result count, view model) are read through plain getters, while their setters are
 * left to a concrete subclass that must also schedule the rebind. Every static inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.content_advanced_search_results, using the
 * default component when none is passed.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchResultViewModel;

public abstract class ContentAdvancedSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonNextResult;

  @NonNull
  public final ImageButton buttonNextSkip;

  @NonNull
  public final ImageButton buttonPreviousResult;

  @NonNull
  public final ImageButton buttonPreviousSkip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * A binding object for an included layout rather than a View, so its own variables must be set
   * through it.
   */
  @NonNull
  public final ProgressTextLayoutBinding layoutLoadingResults;

  /**
   * Also an included layout's binding, shown in place of the pager when there are no results.
   */
  @NonNull
  public final ListEmptyLayoutBinding layoutNoResults;

  @NonNull
  public final ViewPager resultsViewPager;

  @NonNull
  public final TextView textResultPosition;

  /**
   * Observable holder rather than a plain boolean, so the concrete subclass can listen for changes
   * to the value without the variable being set again.
   */
  @Bindable
  protected ObservableBoolean mLoadingResults;

  @Bindable
  protected ObservableInt mResultCount;

  /**
   * Null until setViewModel is called; the getter returns this field unchanged.
   */
  @Bindable
  protected AdvancedSearchResultViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete subclass tracks.
   * Every view argument is stored as given.
   */
  protected ContentAdvancedSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonNextResult, ImageButton buttonNextSkip,
      ImageButton buttonPreviousResult, ImageButton buttonPreviousSkip, Guideline guideline,
      Guideline guideline4, Guideline guideline5, ProgressTextLayoutBinding layoutLoadingResults,
      ListEmptyLayoutBinding layoutNoResults, ViewPager resultsViewPager,
      TextView textResultPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNextResult = buttonNextResult;
    this.buttonNextSkip = buttonNextSkip;
    this.buttonPreviousResult = buttonPreviousResult;
    this.buttonPreviousSkip = buttonPreviousSkip;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.layoutLoadingResults = layoutLoadingResults;
    // Marks this binding as the container of the included one, so rebind requests from the
    // included layout are routed through this binding.
    setContainedBinding(this.layoutLoadingResults);
    this.layoutNoResults = layoutNoResults;
    setContainedBinding(this.layoutNoResults);
    this.resultsViewPager = resultsViewPager;
    this.textResultPosition = textResultPosition;
  }

  /**
   * Implementations are expected to store the value in mLoadingResults and request a rebind.
   */
  public abstract void setLoadingResults(@Nullable ObservableBoolean LoadingResults);

  @Nullable
  public ObservableBoolean getLoadingResults() {
    return mLoadingResults;
  }

  public abstract void setResultCount(@Nullable ObservableInt ResultCount);

  @Nullable
  public ObservableInt getResultCount() {
    return mResultCount;
  }

  public abstract void setViewModel(@Nullable AdvancedSearchResultViewModel viewModel);

  @Nullable
  public AdvancedSearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout parameters unless attachToRoot is true; the layout id fixes
    // which concrete binding is built.
    return ViewDataBinding.<ContentAdvancedSearchResultsBinding>inflateInternal(inflater, R.layout.content_advanced_search_results, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentAdvancedSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAdvancedSearchResultsBinding>inflateInternal(inflater, R.layout.content_advanced_search_results, null, false, component);
  }

  /**
   * The view must already come from content_advanced_search_results, since binding is looked up by
   * that layout id.
   */
  public static ContentAdvancedSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAdvancedSearchResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the lookup uses this layout's id.
    return (ContentAdvancedSearchResultsBinding)bind(component, view, R.layout.content_advanced_search_results);
  }
}
