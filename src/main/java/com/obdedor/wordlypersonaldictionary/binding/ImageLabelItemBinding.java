/*
 * Abstract base for a list item binding that exposes an icon, a label and a trailing icon; it only
 * stores the views a subclass passes in.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;
    public final ImageView trailingIcon;


    protected ImageLabelItemBinding(Object obj, View view, int i,
                                    ImageView icon, TextView label,
                                    ImageView trailingIcon) {
        super(obj, view, i);
        this.icon=icon;
        this.label=label;
        this.trailingIcon=trailingIcon;
    }
}
