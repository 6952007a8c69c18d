/*
 * Declares the typed view holder for the fragment_learn_session_complete layout: a memorize-all
 * button and the terms RecyclerView, plus one bindable LearnViewModel variable. The static inflate
 * and bind methods pass that layout id to ViewDataBinding, which supplies the concrete subclass.
 * Callers then hand the view model to setViewModel, which is implemented in that subclass.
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
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

public abstract class FragmentLearnSessionCompleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonMemorizeAll;

  @NonNull
  public final RecyclerView termsRecyclerView;

  /**
   * Last view model given to setViewModel, null until then, and returned as it is by getViewModel.
   */
  @Bindable
  protected LearnViewModel mViewModel;

  /**
   * Holds only the two views; _localFieldCount is passed on to the superclass for tracking
   * observable fields.
   */
  protected FragmentLearnSessionCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonMemorizeAll, RecyclerView termsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMemorizeAll = buttonMemorizeAll;
    this.termsRecyclerView = termsRecyclerView;
  }

  public abstract void setViewModel(@Nullable LearnViewModel viewModel);

  @Nullable
  public LearnViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentLearnSessionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLearnSessionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, which passes the
   * fragment_learn_session_complete layout id together with the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentLearnSessionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnSessionCompleteBinding>inflateInternal(inflater, R.layout.fragment_learn_session_complete, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLearnSessionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnSessionCompleteBinding>inflateInternal(inflater, R.layout.fragment_learn_session_complete, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentLearnSessionCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnSessionCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLearnSessionCompleteBinding)bind(component, view, R.layout.fragment_learn_session_complete);
  }
}
