/*
 * Base binding for the premium-required dialog layout. It holds the title and message texts and
 * the subscribe and cancel buttons as public fields. The static bind methods attach a binding to a
 * view of that layout that has already been inflated.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class PremiumRequiredDialogBinding extends ViewDataBinding {

    public final Button cancelButton;

    public final MaterialButton subscribeButton;


    public final TextView titleText;

    public final TextView messageText;
    protected PremiumRequiredDialogBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, MaterialButton subscribeButton, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.subscribeButton = subscribeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }


    public static PremiumRequiredDialogBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static PremiumRequiredDialogBinding bindInternal(View view, Object bindingComponent) {
        // Looks up the binding for the view under the dialog's layout id and casts it. bind passes
        // the default binding component.
        return (PremiumRequiredDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_premium_required_dialog);
    }




}
