/*
 * Debounces autocomplete filtering. Each performFiltering call shows the loading indicator and
 * reschedules one delayed message. Only when that message is handled does the inherited filtering
 * run, and the indicator is hidden later in onFilterComplete.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class DelayedAutoCompleteTextView extends LoadingAutoCompleteTextView {
    private int delayMillis = 750; // by default
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DelayedAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayedAutoCompleteTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if(loadingIndicator != null) loadingIndicator.setVisibility(View.VISIBLE);

        // Dropping the queued message restarts the wait on every keystroke. With the 750 ms
        // default, keys at 0 and 500 ms filter once, at 1250 ms, with the latest text.
        handler.removeMessages(100); // Always delay filter tasks, even if another task is pending.
        handler.sendMessageDelayed(handler.obtainMessage(100, text), delayMillis);
    }

    public void setAutoCompleteDelay(int delayMillis) {
        this.delayMillis = delayMillis;
    }
}
