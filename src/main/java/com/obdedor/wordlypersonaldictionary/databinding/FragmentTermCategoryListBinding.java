/*
 * Declares the views and included layouts of the category list screen together with its
 * CategoryListViewModel variable, leaving setViewModel to the subclass. The static inflate and
 * bind methods all end in inflateInternal or bind with the fragment_term_category_list layout; the
 * shorter overloads pass DataBindingUtil's default component.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodels.CategoryListViewModel;

public abstract class FragmentTermCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonAddCategory;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ProgressTextLayoutBinding layoutLoadingCategories;

  @NonNull
  public final ListEmptyLayoutBinding layoutNoCategories;

  @Bindable
  protected CategoryListViewModel mViewModel;

  protected FragmentTermCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAddCategory, RecyclerView categoriesRecyclerView,
      ProgressTextLayoutBinding layoutLoadingCategories, ListEmptyLayoutBinding layoutNoCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddCategory = buttonAddCategory;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.layoutLoadingCategories = layoutLoadingCategories;
    // Registers each included layout as a contained binding, so a change in it reaches the
    // subclass's onFieldChange in its own local field slot.
    setContainedBinding(this.layoutLoadingCategories);
    this.layoutNoCategories = layoutNoCategories;
    setContainedBinding(this.layoutNoCategories);
  }

  /**
   * Abstract because the subclass must also mark its dirty bit and request a rebind when the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);

  @Nullable
  public CategoryListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTermCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermCategoryListBinding>inflateInternal(inflater, R.layout.fragment_term_category_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTermCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root view wherever it needs it.
    return ViewDataBinding.<FragmentTermCategoryListBinding>inflateInternal(inflater, R.layout.fragment_term_category_list, null, false, component);
  }

  @Deprecated
  public static FragmentTermCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from this layout, or the cast to this type
    // fails.
    return (FragmentTermCategoryListBinding)bind(component, view, R.layout.fragment_term_category_list);
  }
}
