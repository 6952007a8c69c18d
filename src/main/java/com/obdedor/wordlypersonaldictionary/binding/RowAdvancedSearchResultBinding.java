/*
 * Binds one row of an advanced search result: an action button, a remove button, a nested result
 * list and a count label, plus the SearchResult shown and a listener for row actions. Rows are
 * created through inflate, which inflates the row layout and returns the typed binding holding
 * each view.
 */
package com.obdedor.wordlypersonaldictionary.binding;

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
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter.ResultPagerAdapter;
import com.obdedor.wordlypersonaldictionary.model.SearchResult;

public abstract class RowAdvancedSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView countText;

  /**
   * Bound result for this row; read back through getResultModel.
   */
  @Bindable
  protected SearchResult mResultModel;

  protected RowAdvancedSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, ImageButton removeButton,
      RecyclerView resultsList, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.removeButton = removeButton;
    this.resultsList = resultsList;
    this.countText = countText;
  }

  public abstract void setResultModel(@Nullable SearchResult resultModel);

  @Nullable
  public SearchResult getResultModel() {
    // Returns the stored field as is, which is null until a result has been assigned.
    return mResultModel;
  }

  /**
   * Takes the row's action listener under the name searchItem; this class has no field for it, so
   * keeping it is up to the concrete subclass.
   */
  public abstract void setSearchItem(@Nullable ResultPagerAdapter.ResultActionListener searchItem);

  @NonNull
  public static RowAdvancedSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdvancedSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.row_advanced_search_result; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the row view itself.
    return ViewDataBinding.<RowAdvancedSearchResultBinding>inflateInternal(inflater, R.layout.row_advanced_search_result, root, attachToRoot, component);
  }
}
