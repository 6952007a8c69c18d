/*
 * Abstract binding for the category list fragment. It exposes the add button, the recycler view
 * and two included bindings (loading status and empty list), and carries a bindable
 * WordListViewModel. Both static inflate methods inflate fragment_term_category_list. The
 * four-argument one does the work, and the three-argument one passes the default binding component
 * to it.
 */
package com.obdedor.wordlypersonaldictionary.binding;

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
import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel;

public abstract class FragmentTermCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addCategoryButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final LoadingStatusBinding progressTextLayout;

  @NonNull
  public final ListEmptyLayoutBinding listEmptyLayout;

  @Bindable
  protected WordListViewModel mViewModel;

  protected FragmentTermCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addCategoryButton, RecyclerView categoriesRecyclerView,
      LoadingStatusBinding progressTextLayout, ListEmptyLayoutBinding listEmptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategoryButton = addCategoryButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.progressTextLayout = progressTextLayout;
    // Each included binding is linked to this one as its parent, so its rebinds are handled
    // together with this binding's.
    setContainedBinding(this.progressTextLayout);
    this.listEmptyLayout = listEmptyLayout;
    setContainedBinding(this.listEmptyLayout);
  }

  public abstract void setViewModel(@Nullable WordListViewModel viewModel);

  @NonNull
  public static FragmentTermCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentTermCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding. The cast holds only while the layout's binding
    // class extends this type.
    return (FragmentTermCategoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_term_category_list, root, attachToRoot, bindingComponent);
  }
}
