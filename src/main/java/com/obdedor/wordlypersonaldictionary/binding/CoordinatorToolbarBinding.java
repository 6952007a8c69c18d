/*
 * Abstract binding for a coordinator layout that holds an app bar, a toolbar, a frame container
 * and an included ButtonFrameBinding. It also carries a bindable StudyViewModel, which the
 * concrete subclass stores through setViewModel.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ButtonFrameBinding contentInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Protected so the concrete subclass can read it during binding. It changes only through
   * setViewModel.
   */
  @Bindable
  protected StudyViewModel mViewModel;

  protected CoordinatorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      ButtonFrameBinding contentInclude, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentInclude = contentInclude;
    // Links the included binding to this one as its parent, so its rebinds are handled together
    // with this binding's rebinds.
    setContainedBinding(this.contentInclude);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable StudyViewModel viewModel);
}
