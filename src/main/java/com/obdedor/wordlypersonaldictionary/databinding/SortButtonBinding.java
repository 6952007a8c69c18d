/*
 * Typed base binding for the sort_button layout: it holds the sort container and its spinner, plus
 * the canSort observable. Its static factories either inflate that layout or bind an existing view
 * of it through ViewDataBinding. Subclasses supply setCanSort, which stores the value read by
 * getCanSort.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class SortButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonSort;

  @NonNull
  public final Spinner spinnerSortOptions;

  /**
   * Written only by a subclass's setCanSort; getCanSort returns it as is, and it may be null.
   */
  @Bindable
  protected ObservableBoolean mCanSort;

  /**
   * _localFieldCount is passed through to size the base class's table of observed fields.
   */
  protected SortButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonSort, Spinner spinnerSortOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSort = buttonSort;
    this.spinnerSortOptions = spinnerSortOptions;
  }

  public abstract void setCanSort(@Nullable ObservableBoolean canSort);

  @Nullable
  public ObservableBoolean getCanSort() {
    return mCanSort;
  }

  /**
   * The non-deprecated overloads all delegate with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static SortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<SortButtonBinding>inflateInternal(inflater, R.layout.sort_button, root, attachToRoot, component);
  }

  @NonNull
  public static SortButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached with default layout parameters.
    return ViewDataBinding.<SortButtonBinding>inflateInternal(inflater, R.layout.sort_button, null, false, component);
  }

  public static SortButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated sort_button layout, since the binding is looked up
    // by that layout id.
    return (SortButtonBinding)bind(component, view, R.layout.sort_button);
  }
}
