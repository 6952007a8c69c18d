/*
 * Abstract base for a category row binding. It holds a checkmark image and a name text, plus the
 * @Bindable item and selected values. Callers get an instance through the static inflate methods
 * and then set item and selected. The concrete subclass turns those values into the checkmark's
 * visibility and the name's enabled state and text.
 */
package com.obdedor.wordlypersonaldictionary.binding;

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

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class RowCategorySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView categoryName;

  @Bindable
  protected LabeledEntity mItem;

  @Bindable
  protected ObservableBoolean mSelected;

  protected RowCategorySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkmark, TextView categoryName) {
    // The local field count sets how many observer slots the subclass has for registering item and
    // selected.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.categoryName = categoryName;
  }

  public abstract void setItem(@Nullable LabeledEntity item);

  @Nullable
  public LabeledEntity getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable ObservableBoolean selected);

  @Nullable
  public ObservableBoolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static RowCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the other overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is inflated using root's layout params but is not added to
    // root.
    return (RowCategorySelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_category_select, root, attachToRoot, component);
  }
}
