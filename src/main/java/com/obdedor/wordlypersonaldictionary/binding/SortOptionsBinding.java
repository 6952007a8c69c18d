/*
 * Abstract binding that exposes a sort sheet's divider, title text, container and two
 * SortOptionView choices as final fields; the constructor stores the views a subclass passes in
 * and adds no binding logic.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.customviews.SortOptionContainer;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionView;

public abstract class SortOptionsBinding extends ViewDataBinding {
    public final View divider;
    public final SortOptionView firstSortOption;
    public final SortOptionView secondSortOption;
    public final SortOptionContainer sortOptionContainer;
    public final TextView titleText;

    /**
     * The parameter order is divider, first option, second option, container, title, and a
     * subclass must pass the views in that order.
     */
    protected SortOptionsBinding(Object obj, View view, int i,
            View view2, SortOptionView sortOptionView,
            SortOptionView sortOptionView2, SortOptionContainer sortOptionContainer,
            TextView textView) {
        super(obj, view, i);
        this.divider = view2;
        this.firstSortOption = sortOptionView;
        this.secondSortOption = sortOptionView2;
        this.sortOptionContainer = sortOptionContainer;
        this.titleText = textView;
    }
}
