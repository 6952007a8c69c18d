/*
 * Exposes the header and subtext views of the empty-list layout, with three bindable values:
 * whether the layout shows, and its two texts. Callers create it with inflate or bind, then set
 * the values through the abstract setters, which the implementation turns into view updates; the
 * getters return the last value set.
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

import com.obdedor.wordlypersonaldictionary.R;

public abstract class ListEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textSubtext;

  /**
   * Boxed so that null can mean not set; the implementation treats null as false and hides the
   * layout.
   */
  @Bindable
  protected Boolean mShouldDisplay;

  @Bindable
  protected CharSequence mSubText;

  @Bindable
  protected CharSequence mHeaderText;

  /**
   * Takes the two text views already found in the inflated layout; the implementation passes a
   * count of zero because none of its values are observable.
   */
  protected ListEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textHeader, TextView textSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHeader = textHeader;
    this.textSubtext = textSubtext;
  }

  public abstract void setShouldDisplay(@Nullable Boolean shouldDisplay);

  public abstract void setSubText(@Nullable CharSequence subText);

  public abstract void setHeaderText(@Nullable CharSequence headerText);

  @Nullable
  public Boolean getShouldDisplay() {
    return mShouldDisplay;
  }

  @Nullable
  public CharSequence getSubText() {
    return mSubText;
  }

  @Nullable
  public CharSequence getHeaderText() {
    return mHeaderText;
  }

  @NonNull
  public static ListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call for list_empty_layout; the deprecated forms let a
    // caller pass its own binding component.
    return ViewDataBinding.<ListEmptyLayoutBinding>inflateInternal(inflater, R.layout.list_empty_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListEmptyLayoutBinding>inflateInternal(inflater, R.layout.list_empty_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_empty_layout, using the default component.
   */
  public static ListEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListEmptyLayoutBinding)bind(component, view, R.layout.list_empty_layout);
  }
}
