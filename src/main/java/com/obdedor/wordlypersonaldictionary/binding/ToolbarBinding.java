/*
 * Carries the signed-in FirebaseUser and an ObservableBoolean as bound values next to the app bar
 * and toolbar views.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.auth.FirebaseUser;

/**
 * Toolbar binding with an app bar, a toolbar and an included AccountBaseBinding. It exposes no
 * inflate methods.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AccountBaseBinding contentInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * setCurrentUser has no nullability annotation, so a null user is not ruled out.
   */
  @Bindable
  protected FirebaseUser currentUser;

  /**
   * As an ObservableBoolean, data binding can react to changes of its value after it is set, not
   * only to a new holder.
   */
  @Bindable
  protected ObservableBoolean dataHolder;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AccountBaseBinding contentInclude, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentInclude = contentInclude;
    // Links the included account binding to this one; the field is assigned first so the call
    // receives the binding rather than null.
    setContainedBinding(this.contentInclude);
    this.toolbar = toolbar;
  }

  public abstract void setCurrentUser(FirebaseUser currentUser);

  public abstract void setDataHolder(ObservableBoolean dataHolder);
}
