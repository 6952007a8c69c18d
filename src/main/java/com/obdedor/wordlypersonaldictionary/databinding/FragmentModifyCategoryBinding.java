/*
 * Declares the views and the view model of the modify-category layout as typed fields, and offers
 * ways to inflate or bind that layout. The constructor receives views that have already been found
 * and stores them as final fields. The view model is held in a protected field that the subclass
 * sets through the abstract setViewModel. Every inflate and bind overload ends in ViewDataBinding
 * with the layout id fragment_modify_category.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodels.ModifyCategoryViewModel;

public abstract class FragmentModifyCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText textCategoryName;

  @NonNull
  public final TextInputLayout textLayoutCategory;

  /**
   * This is written only by the subclass's setViewModel, and getViewModel returns it as it stands,
   * which is null until a model is set.
   */
  @Bindable
  protected ModifyCategoryViewModel mViewModel;

  /**
   * The local field count tells the base class how many observer slots to keep for the subclass's
   * registrations.
   */
  protected FragmentModifyCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSave, TextInputEditText textCategoryName,
      TextInputLayout textLayoutCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.textCategoryName = textCategoryName;
    this.textLayoutCategory = textLayoutCategory;
  }

  public abstract void setViewModel(@Nullable ModifyCategoryViewModel viewModel);

  @Nullable
  public ModifyCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentModifyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The returned view has no parent, so the caller must
    // attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentModifyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyCategoryBinding>inflateInternal(inflater, R.layout.fragment_modify_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentModifyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes null for the parent and false for attach, so the inflated tree stands alone.
    return ViewDataBinding.<FragmentModifyCategoryBinding>inflateInternal(inflater, R.layout.fragment_modify_category, null, false, component);
  }

  public static FragmentModifyCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_modify_category layout; the result is cast to this
    // binding type.
    return (FragmentModifyCategoryBinding)bind(component, view, R.layout.fragment_modify_category);
  }
}
