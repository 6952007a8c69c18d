/*
 * An autocomplete field that filters only when refreshFilter is called. Typing reaches an empty
 * performFiltering, while refreshFilter invokes the inherited filtering with empty text, which
 * shows the loading indicator. When results arrive, onFilterComplete first hides the indicator
 * through its parent, then notifies each registered listener in the order they were added.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ManualAutoCompleteTextView extends LoadingAutoCompleteTextView {
    private final List<FilterCompleteListener> listeners = new ArrayList<>();

    public ManualAutoCompleteTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
    }

    public void addListener(FilterCompleteListener l) {
        listeners.add(l);
    }

    public boolean removeListener(FilterCompleteListener l) {
        return listeners.remove(l);
    }

    public void refreshFilter() {
        super.performFiltering("", 0); // manually do this
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
        for(FilterCompleteListener l : listeners) {
            l.onFilterComplete(count);
        }
    }

    // for the completed filtering results
    public interface FilterCompleteListener {
        void onFilterComplete(int count);
    }
}
