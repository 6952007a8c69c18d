/*
 * Declares the binding type for an advanced-search result row. It holds the row's four views as
 * public final fields and three bindable variables: two interaction listeners and the result
 * model. It also gives static factories that inflate R.layout.row_advanced_search_result or bind
 * an existing view of that layout. The setters are abstract, so the concrete binding decides which
 * variables cause a view update; the getters only return the stored fields.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters.AdvancedSearchResultPagerAdapter;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters.AdvancedSearchResultsAdapter;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel;

public abstract class RowAdvancedSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageButton buttonTermExists;

  @NonNull
  public final RecyclerView definitionsRecyclerView;

  @NonNull
  public final TextView textTerm;

  /**
   * Listener of the pager adapter's type, kept beside the results-adapter listener below.
   */
  @Bindable
  protected AdvancedSearchResultPagerAdapter.ItemInteractionListener mPagerInteractionListener;

  @Bindable
  protected AdvancedSearchResultsAdapter.ItemInteractionListener mInteractionListener;

  @Bindable
  protected AdvancedQueryResultModel mResultModel;

  protected RowAdvancedSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSave, ImageButton buttonTermExists, RecyclerView definitionsRecyclerView,
      TextView textTerm) {
    // _localFieldCount tells the base class how many observable slots to reserve for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.buttonTermExists = buttonTermExists;
    this.definitionsRecyclerView = definitionsRecyclerView;
    this.textTerm = textTerm;
  }

  /**
   * Implementations decide whether setting this variable triggers a rebind.
   */
  public abstract void setPagerInteractionListener(
      @Nullable AdvancedSearchResultPagerAdapter.ItemInteractionListener pagerInteractionListener);

  @Nullable
  public AdvancedSearchResultPagerAdapter.ItemInteractionListener getPagerInteractionListener() {
    return mPagerInteractionListener;
  }

  public abstract void setInteractionListener(
      @Nullable AdvancedSearchResultsAdapter.ItemInteractionListener interactionListener);

  @Nullable
  public AdvancedSearchResultsAdapter.ItemInteractionListener getInteractionListener() {
    return mInteractionListener;
  }

  public abstract void setResultModel(@Nullable AdvancedQueryResultModel resultModel);

  @Nullable
  public AdvancedQueryResultModel getResultModel() {
    return mResultModel;
  }

  @NonNull
  public static RowAdvancedSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout under an optional parent, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAdvancedSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding, cast to this type.
    return ViewDataBinding.<RowAdvancedSearchResultBinding>inflateInternal(inflater, R.layout.row_advanced_search_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is neither attached nor measured against a
    // container.
    return ViewDataBinding.<RowAdvancedSearchResultBinding>inflateInternal(inflater, R.layout.row_advanced_search_result, null, false, component);
  }

  public static RowAdvancedSearchResultBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvancedSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the layout id, and the result is cast to this type.
    return (RowAdvancedSearchResultBinding)bind(component, view, R.layout.row_advanced_search_result);
  }
}
