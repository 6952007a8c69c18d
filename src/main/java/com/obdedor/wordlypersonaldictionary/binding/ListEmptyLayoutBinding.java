/*
 * Abstract binding for an empty-list placeholder with title and subtitle text views and two text
 * variables, header and subtext, whose setters a concrete subclass implements; the advanced search
 * binding fills both from string resources.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListEmptyLayoutBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    protected CharSequence header;
    protected CharSequence subtext;

    protected ListEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitleText;
    }

    public abstract void setHeader(CharSequence header);

    public abstract void setSubtext(CharSequence subtext);

}
