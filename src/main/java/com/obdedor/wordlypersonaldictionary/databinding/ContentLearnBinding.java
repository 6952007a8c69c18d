/*
 * Abstract binding for the learn screen layout: a back button, a frame that hosts child fragments,
 * and an included loading-progress layout, plus one bindable LearnViewModel. The setter for the
 * view model is left to a subclass; the getter returns the stored field. The static inflate and
 * bind overloads all resolve to R.layout.content_learn, using the default component when none is
 * given.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

public abstract class ContentLearnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Binding of an included layout, not a View, so the loading text and visibility are set through
   * its own setters.
   */
  @NonNull
  public final ProgressTextLayoutBinding layoutLoadingPracticeTerms;

  /**
   * Stays null until setViewModel runs; bindings that read it must handle null.
   */
  @Bindable
  protected LearnViewModel mViewModel;

  protected ContentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonBack, FrameLayout fragmentContainer,
      ProgressTextLayoutBinding layoutLoadingPracticeTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.fragmentContainer = fragmentContainer;
    this.layoutLoadingPracticeTerms = layoutLoadingPracticeTerms;
    // Makes this binding the container of the included one, so the included binding's rebinds are
    // driven through this binding.
    setContainedBinding(this.layoutLoadingPracticeTerms);
  }

  public abstract void setViewModel(@Nullable LearnViewModel viewModel);

  @Nullable
  public LearnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ContentLearnBinding>inflateInternal(inflater, R.layout.content_learn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentLearnBinding>inflateInternal(inflater, R.layout.content_learn, null, false, component);
  }

  /**
   * Expects a view already inflated from content_learn; binding is resolved by that layout id.
   */
  public static ContentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentLearnBinding)bind(component, view, R.layout.content_learn);
  }
}
