/*
 * Declares the view handles and bound variables that account-screen bindings share. The
 * constructor stores each view it is handed in a public final field, so callers reach the views
 * directly. Concrete subclasses implement setUser and setViewState, keep the values in mUser and
 * mViewState, and read them back when they bind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseUser;

public abstract class AccountBaseBinding extends ViewDataBinding {
    public final MaterialButton signInButton;
    public final View statusDivider;
    public final View emailDivider;
    public final View nameDivider;
    public final LinearLayout premiumStatusLayout;
    public final TextView nameText;
    public final TextView emailHeader;
    public final TextView nameHeader;
    public final TextView premiumHeader;
    public final TextView emailText;
    public final TextView premiumStatusText;
    public final TextView sectionTitle;
    protected FirebaseUser mUser;
    /**
     * AccountBinding reads this as the subscription flag: true selects the subscribed text.
     */
    protected ObservableBoolean mViewState;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register; AccountBinding passes 1, for the view state alone.
     */
    protected AccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton signInButton, View statusDivider, View emailDivider, View nameDivider, LinearLayout premiumStatusLayout, TextView nameText, TextView emailHeader, TextView nameHeader, TextView premiumHeader, TextView emailText, TextView premiumStatusText, TextView sectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.statusDivider = statusDivider;
        this.emailDivider = emailDivider;
        this.nameDivider = nameDivider;
        this.premiumStatusLayout = premiumStatusLayout;
        this.nameText = nameText;
        this.emailHeader = emailHeader;
        this.nameHeader = nameHeader;
        this.premiumHeader = premiumHeader;
        this.emailText = emailText;
        this.premiumStatusText = premiumStatusText;
        this.sectionTitle = sectionTitle;
    }

    public abstract void setUser(FirebaseUser user);

    public abstract void setViewState(ObservableBoolean viewState);

}
