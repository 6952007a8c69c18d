/*
 * Declares the typed binding for the account activity layout. It exposes the app bar, the toolbar
 * and the included account-content binding. It also holds the bindable signed-in user and
 * subscribed flag, which the concrete subclass pushes into views. Static factories either inflate
 * activity_account or attach to an inflated view. Those without a component argument fall back to
 * the default binding component.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseUser;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ContentAccountActivityBinding content;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ObservableBoolean mSubscribed;

  @Bindable
  protected FirebaseUser mUser;

  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ContentAccountActivityBinding content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    // Registers the included binding as a child, so lifecycle and rebinding calls made on this
    // binding also reach it.
    setContainedBinding(this.content);
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how the value is observed and forwarded to the
   * content binding.
   */
  public abstract void setSubscribed(@Nullable ObservableBoolean subscribed);

  @Nullable
  public ObservableBoolean getSubscribed() {
    return mSubscribed;
  }

  public abstract void setUser(@Nullable FirebaseUser user);

  @Nullable
  public FirebaseUser getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached and no
    // parent layout parameters are applied.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast assumes that view came from activity_account.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
