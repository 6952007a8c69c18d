/*
 * Abstract binding for one category row. It exposes the edit and delete buttons and the name text,
 * and carries two bindable values: a WordListener and a DefinitionWrapper row item. The subclass
 * implements both setters. getCategoryRowItem returns the last row item stored, or null before any
 * is set. The static inflate methods inflate row_category in the same way as the other bindings.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapter.WordListAdapter.WordListener;
import com.obdedor.wordlypersonaldictionary.model2.DefinitionWrapper;

public abstract class RowCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final AppCompatTextView categoryNameText;

  @Bindable
  protected WordListener mSortOptionsListener;

  @Bindable
  protected DefinitionWrapper mCategoryRowItem;

  protected RowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton editButton, ImageButton deleteButton, AppCompatTextView categoryNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.categoryNameText = categoryNameText;
  }

  public abstract void setSortOptionsListener(@Nullable WordListener sortOptionsListener);

  public abstract void setCategoryRowItem(@Nullable DefinitionWrapper categoryRowItem);

  /**
   * Reads the protected field directly, so it reflects the most recent setCategoryRowItem call.
   */
  @Nullable
  public DefinitionWrapper getCategoryRowItem() {
    return mCategoryRowItem;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while row_category's binding class extends this type.
    return (RowCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_category, root, attachToRoot, bindingComponent);
  }
}
