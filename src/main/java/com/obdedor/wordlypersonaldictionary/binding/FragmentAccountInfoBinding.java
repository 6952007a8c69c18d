/*
 * Abstract base for the account-info layout binding. It holds public final references to the
 * layout's views and the @Bindable user and subscribed values, and declares the setters that a
 * concrete binding implements. The static bind methods attach a binding to an existing inflated
 * view of R.layout.fragment_account_info. The concrete subclass fills the view fields through the
 * constructor.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerAccount;

  @NonNull
  public final View dividerPremium;

  @NonNull
  public final LinearLayout layoutPremiumStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textHeaderEmail;

  @NonNull
  public final TextView textHeaderName;

  @NonNull
  public final TextView textHeaderPremiumStatus;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPremiumStatus;

  @NonNull
  public final TextView textView;

  /**
   * Written only by the subclass setter, and read in executeBindings to fill the name and email
   * texts.
   */
  @Bindable
  protected com.google.firebase.auth.t mUser;

  /**
   * Read in executeBindings to pick the premium status string; null counts as not subscribed.
   */
  @Bindable
  protected ObservableBoolean mSubscribed;

  protected FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSignIn, View dividerName, View dividerAccount, View dividerPremium,
      LinearLayout layoutPremiumStatus, TextView textName, TextView textHeaderEmail,
      TextView textHeaderName, TextView textHeaderPremiumStatus, TextView textEmail,
      TextView textPremiumStatus, TextView textView) {
    // The local field count sets how many slots updateRegistration can use.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.dividerName = dividerName;
    this.dividerAccount = dividerAccount;
    this.dividerPremium = dividerPremium;
    this.layoutPremiumStatus = layoutPremiumStatus;
    this.textName = textName;
    this.textHeaderEmail = textHeaderEmail;
    this.textHeaderName = textHeaderName;
    this.textHeaderPremiumStatus = textHeaderPremiumStatus;
    this.textEmail = textEmail;
    this.textPremiumStatus = textPremiumStatus;
    this.textView = textView;
  }

  public abstract void setUser(@Nullable com.google.firebase.auth.t user);

  public abstract void setSubscribed(@Nullable ObservableBoolean subscribed);

  @Nullable
  public ObservableBoolean getSubscribed() {
    return mSubscribed;
  }

  public static FragmentAccountInfoBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which is null if none has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding.bind creates, so the view must be
    // the root of that layout.
    return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
  }
}
