/*
 * An autocomplete field that can drive an external ProgressBar during suggestion filtering: the
 * bar is shown when a filter pass starts and hidden when the results arrive.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class ProgressionAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Stays null until setLoadingIndicator is called; with no bar set, both overrides only defer
     * to the superclass.
     */
    protected ProgressBar mLoadingIndicator;
    public ProgressionAutoCompleteTextView(Context context) {
        super(context);
    }

    public ProgressionAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFilterComplete(int count) {
        // Hidden before the superclass handles the results, so the bar is already gone when the
        // suggestion list updates.
        if (mLoadingIndicator != null) mLoadingIndicator.setVisibility(GONE);
        super.onFilterComplete(count);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (mLoadingIndicator != null) mLoadingIndicator.setVisibility(VISIBLE);
        super.performFiltering(text, keyCode);
    }

    public void setLoadingIndicator(ProgressBar progressBar){
        mLoadingIndicator = progressBar;
    }
}
