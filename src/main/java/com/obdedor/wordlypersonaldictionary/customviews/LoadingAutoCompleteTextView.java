package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * a textview that can display a progress indicator designated for when the filter operation results will be delayed depending on the said view's configuration.
 */
public class LoadingAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * Optional; every use checks for null, so the view works without an indicator.
     */
    @Nullable protected ProgressBar loadingIndicator;
    public LoadingAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFilterComplete(int count) {
        // The indicator is hidden before super, so anything reacting to the completion already
        // sees it gone.
        if(loadingIndicator != null) loadingIndicator.setVisibility(View.GONE);
        super.onFilterComplete(count);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Shown at filter start and hidden only in onFilterComplete, so it stays visible until a
        // filter completes.
        if(loadingIndicator != null) loadingIndicator.setVisibility(View.VISIBLE);
        super.performFiltering(text, keyCode);
    }

    public void setLoadingIndicator(ProgressBar indicator){
            // Passing null stops indicator updates; a previously shown indicator keeps its
            // visibility.
            loadingIndicator = indicator;
    }

}
