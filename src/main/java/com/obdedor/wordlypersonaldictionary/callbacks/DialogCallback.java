package com.obdedor.wordlypersonaldictionary.callbacks;

import android.view.View;

/**
 * Method definitions for click callbacks from a dialog.
 */
public interface DialogCallback
{
    /**
     * Both methods receive a View from the dialog that raised the click.
     */
    void onNegativeClick(View view);
    void onPositiveClick(View view);
}
