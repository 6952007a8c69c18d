/*
 * Declares the typed view holder for the category row layout: references to its edit, delete and
 * view-terms buttons and its two text views, plus two bindable variables, the category-with-terms
 * model and the interaction listener that receives button presses. Subclasses implement the
 * setters and the binding logic. The static factories either inflate row_category or bind an
 * already inflated view. The overloads without a component argument pass the default data binding
 * component on.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.core.models.CategoryAndTerms;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapters.CategoryListAdapter;

public abstract class RowCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final LinearLayout buttonViewTerms;

  @NonNull
  public final AppCompatTextView textCategoryName;

  @NonNull
  public final TextView textTermCount;

  /**
   * Read by the subclass when binding and when a click arrives, so it must be set before the row
   * can show data or forward clicks.
   */
  @Bindable
  protected CategoryAndTerms mCategoryModel;

  /**
   * Receives the row's click and long-click events; while it is null, the clicks do nothing.
   */
  @Bindable
  protected CategoryListAdapter.InteractionListener mActionListener;

  /**
   * The view arguments come from the subclass's mapped binding array, and _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  protected RowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, ImageButton buttonEdit, LinearLayout buttonViewTerms,
      AppCompatTextView textCategoryName, TextView textTermCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonViewTerms = buttonViewTerms;
    this.textCategoryName = textCategoryName;
    this.textTermCount = textTermCount;
  }

  public abstract void setCategoryModel(@Nullable CategoryAndTerms categoryModel);

  @Nullable
  public CategoryAndTerms getCategoryModel() {
    return mCategoryModel;
  }

  public abstract void setActionListener(@Nullable CategoryListAdapter.InteractionListener actionListener);

  @Nullable
  public CategoryListAdapter.InteractionListener getActionListener() {
    return mActionListener;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that any custom binding adapters configured app-wide still
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row_category layout and returns its binding; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<RowCategoryBinding>inflateInternal(inflater, R.layout.row_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view carries no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<RowCategoryBinding>inflateInternal(inflater, R.layout.row_category, null, false, component);
  }

  public static RowCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only if the view was inflated from row_category.
    return (RowCategoryBinding)bind(component, view, R.layout.row_category);
  }
}
