/*
 * Declares the typed view holder for a selectable category row: an image marking the selection and
 * the category's text view, with two bindable variables, an observable checked state and the
 * category entity. Subclasses implement the setters and decide how the state is shown. The static
 * factories inflate row_category_select or bind an existing view, and the overloads without a
 * component argument use the default data binding component.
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

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class RowCategorySelectBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView textCategory;

  /**
   * Kept as an ObservableBoolean so toggling it can update the row without calling the setter
   * again.
   */
  @Bindable
  protected ObservableBoolean mChecked;

  /**
   * The category entity whose name is shown; the subclass watches it for property changes.
   */
  @Bindable
  protected BaseTermCategoryEntity mCategoryModel;

  /**
   * The two views come from the subclass's mapped binding array, and _localFieldCount reserves the
   * observable slots the subclass registers.
   */
  protected RowCategorySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelected, TextView textCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelected = imageSelected;
    this.textCategory = textCategory;
  }

  public abstract void setChecked(@Nullable ObservableBoolean checked);

  @Nullable
  public ObservableBoolean getChecked() {
    return mChecked;
  }

  public abstract void setCategoryModel(@Nullable BaseTermCategoryEntity categoryModel);

  @Nullable
  public BaseTermCategoryEntity getCategoryModel() {
    return mCategoryModel;
  }

  @NonNull
  public static RowCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that any app-wide binding adapters apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_category_select and returns its binding; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<RowCategorySelectBinding>inflateInternal(inflater, R.layout.row_category_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<RowCategorySelectBinding>inflateInternal(inflater, R.layout.row_category_select, null, false, component);
  }

  public static RowCategorySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCategorySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from
    // row_category_select.
    return (RowCategorySelectBinding)bind(component, view, R.layout.row_category_select);
  }
}
