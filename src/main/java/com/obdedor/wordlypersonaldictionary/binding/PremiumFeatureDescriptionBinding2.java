/*
 * Binds an already inflated premium-feature description view to a typed holder that exposes its
 * title and description text views. bind delegates to bindWithComponent with the library's default
 * component.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class PremiumFeatureDescriptionBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView descriptionText;

    protected PremiumFeatureDescriptionBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                int _localFieldCount
                ,@NonNull TextView titleText
                ,@NonNull TextView descriptionText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    /**
     * Use this when the view already exists, since it does not inflate anything. The root must
     * come from fragment_premium_feature_description for the cast in bindWithComponent to succeed.
     */
    @NonNull
    public static PremiumFeatureDescriptionBinding2 bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PremiumFeatureDescriptionBinding2 bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        return (PremiumFeatureDescriptionBinding2)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_premium_feature_description);
    }
}
