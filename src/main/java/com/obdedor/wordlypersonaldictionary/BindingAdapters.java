/*
 * Static helpers that write a boolean, error text or progress value directly onto a view. The two
 * visibility setters differ only in whether a hidden view keeps its layout space.
 */
package com.obdedor.wordlypersonaldictionary;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * Static helpers for setting view attributes.
 */
public abstract class BindingAdapters {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setInvisible(View view, boolean visible) {
        // INVISIBLE keeps the hidden view's layout space, while setVisible's GONE frees it.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setError(EditText editText, String error) {
        editText.setError(error);
    }

    public static void setProgress(ProgressBar progress, int value) {
        progress.setProgress(value);
    }
}
