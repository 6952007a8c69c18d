/*
 * Exposes a progress bar and a message text view, and declares setters for a message, a view-state
 * flag, a busy flag and a LiveData loading state. Subclasses store these values in the protected
 * fields and apply them when they bind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class LoadingStatusBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar progressBar;
    public final TextView messageText;
    protected CharSequence message;
    protected ObservableBoolean mViewState;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean isBusy;
    protected LiveData<Boolean> loadingState;

    protected LoadingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentLoadingProgressBar progressBar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    public abstract void setMessage(CharSequence message);

    public abstract void setViewState(ObservableBoolean viewState);

    public abstract void setIsBusy(Boolean isBusy);

    public abstract void setLoadingState(LiveData<Boolean> loadingState);

}
