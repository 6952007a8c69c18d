/*
 * Typed handle over the fragment_upgrades layout that exposes the purchase button and the header
 * and footer text views. Its bind methods wrap a view already inflated from that layout rather
 * than inflating a new one.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class FragmentUpgradesBinding extends ViewDataBinding {

  public final MaterialButton purchaseButton;

  public final TextView headerText;

  public final TextView footerText;

  protected FragmentUpgradesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton purchaseButton, TextView headerText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseButton = purchaseButton;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  public static FragmentUpgradesBinding bind(View view) {
    // Uses the default component held by DataBindingUtil and delegates to the two-argument
    // overload, which casts the result of ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgradesBinding bind(View view,
      Object component) {
    return (FragmentUpgradesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_upgrades);
  }
}
