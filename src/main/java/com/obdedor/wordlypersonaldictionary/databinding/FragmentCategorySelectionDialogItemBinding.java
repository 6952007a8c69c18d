/*
 * Gives typed access to one row of the category selection dialog: the tick image, the category
 * name text, and two variables. The variables are a RoomTermCategoryEntity and an
 * ObservableBoolean for its checked state. Callers inflate or bind through the static methods,
 * which resolve to R.layout.fragment_category_selection_dialog_item, then set both variables. The
 * concrete subclass implements the setters and turns the values into view updates.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obdedor.core.entities.RoomTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class FragmentCategorySelectionDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView textCategory;

  @Bindable
  protected RoomTermCategoryEntity mCategoryModel;

  /**
   * Observable rather than a plain boolean, so flipping the same object refreshes the tick without
   * setting the variable again.
   */
  @Bindable
  protected ObservableBoolean mChecked;

  /**
   * Only two views and no included layouts, so nothing beyond storing the references is needed
   * here.
   */
  protected FragmentCategorySelectionDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSelected, TextView textCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelected = imageSelected;
    this.textCategory = textCategory;
  }

  public abstract void setCategoryModel(@Nullable RoomTermCategoryEntity categoryModel);

  @Nullable
  public RoomTermCategoryEntity getCategoryModel() {
    return mCategoryModel;
  }

  public abstract void setChecked(@Nullable ObservableBoolean checked);

  @Nullable
  public ObservableBoolean getChecked() {
    return mChecked;
  }

  /**
   * Preferred entry: it fills in DataBindingUtil's default component and routes to the deprecated
   * overload.
   */
  @NonNull
  public static FragmentCategorySelectionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategorySelectionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySelectionDialogItemBinding>inflateInternal(inflater, R.layout.fragment_category_selection_dialog_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to the list or dialog container
   * itself.
   */
  @NonNull
  public static FragmentCategorySelectionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategorySelectionDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySelectionDialogItemBinding>inflateInternal(inflater, R.layout.fragment_category_selection_dialog_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout rather than creating a new one.
   */
  public static FragmentCategorySelectionDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategorySelectionDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCategorySelectionDialogItemBinding)bind(component, view, R.layout.fragment_category_selection_dialog_item);
  }
}
