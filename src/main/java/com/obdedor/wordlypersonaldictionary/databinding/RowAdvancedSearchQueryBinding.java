/*
 * Provides the binding for the advanced-search query row: a text input inside a TextInputLayout,
 * delete and info image buttons, and a guideline. It holds the row's AdvancedSearchItemModel and
 * AdvancedSearchItemInteractionListener as bindable variables. Their setters are abstract, so a
 * subclass decides how values reach the views. The static inflate and bind methods create the
 * binding from the query row layout or attach it to a view already inflated from it, using
 * DataBindingUtil's default component when none is passed.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel;

public abstract class RowAdvancedSearchQueryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextInputLayout layoutQuery;

  @NonNull
  public final TextInputEditText textInput;

  /**
   * Protected so a subclass setter can store it. It stays null until
   * setQueryItemInteractionListener runs, and the getter returns it unchanged.
   */
  @Bindable
  protected AdvancedSearchItemInteractionListener mQueryItemInteractionListener;

  /**
   * The row's model, null until setSearchItemModel runs. The getter returns whatever was last set.
   */
  @Bindable
  protected AdvancedSearchItemModel mSearchItemModel;

  /**
   * Receives views already located by a subclass. _localFieldCount sets how many observable fields
   * ViewDataBinding tracks for this row.
   */
  protected RowAdvancedSearchQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonDelete, ImageButton buttonInfo, Guideline guideline3,
      TextInputLayout layoutQuery, TextInputEditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonInfo = buttonInfo;
    this.guideline3 = guideline3;
    this.layoutQuery = layoutQuery;
    this.textInput = textInput;
  }

  /**
   * Abstract so a subclass can pair storing the value with marking it dirty and requesting a
   * rebind.
   */
  public abstract void setQueryItemInteractionListener(
      @Nullable AdvancedSearchItemInteractionListener queryItemInteractionListener);

  @Nullable
  public AdvancedSearchItemInteractionListener getQueryItemInteractionListener() {
    return mQueryItemInteractionListener;
  }

  /**
   * Same contract as the listener setter, applied to the model.
   */
  public abstract void setSearchItemModel(@Nullable AdvancedSearchItemModel searchItemModel);

  @Nullable
  public AdvancedSearchItemModel getSearchItemModel() {
    return mSearchItemModel;
  }

  /**
   * Supplies the default component so callers need not pass one.
   */
  @NonNull
  public static RowAdvancedSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<RowAdvancedSearchQueryBinding>inflateInternal(inflater, R.layout.row_advanced_search_query, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdvancedSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAdvancedSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view, which the caller must add to a parent.
    return ViewDataBinding.<RowAdvancedSearchQueryBinding>inflateInternal(inflater, R.layout.row_advanced_search_query, null, false, component);
  }

  public static RowAdvancedSearchQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvancedSearchQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. A view that already
    // holds a binding gets that same instance back.
    return (RowAdvancedSearchQueryBinding)bind(component, view, R.layout.row_advanced_search_query);
  }
}
