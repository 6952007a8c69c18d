/*
 * Exposes a progress indicator and a text view for a loading layout, with a bindable display text
 * and three separate visibility sources: an ObservableBoolean, a plain Boolean and a LiveData of
 * Boolean. Callers may set whichever source suits them, and the implementation shows the layout if
 * any of them is true. Inflate and bind create the binding for progress_text_layout, and the
 * getters return the last value passed to each setter.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class ProgressTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressIndicator;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected CharSequence mDisplayText;

  /**
   * The three visibility inputs may be set independently; any input left unset counts as false.
   */
  @Bindable
  protected ObservableBoolean mShouldDisplay;

  @Bindable
  protected Boolean mShouldDisplayBool;

  @Bindable
  protected LiveData<Boolean> mShouldDisplayLiveData;

  /**
   * The implementation passes a count of two, one slot for each observable input: the
   * ObservableBoolean and the LiveData.
   */
  protected ProgressTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressIndicator, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.textView2 = textView2;
  }

  public abstract void setDisplayText(@Nullable CharSequence displayText);

  /**
   * The implementation subscribes to the ObservableBoolean, so later calls to its set method
   * refresh the view without this setter being called again.
   */
  public abstract void setShouldDisplay(@Nullable ObservableBoolean shouldDisplay);

  public abstract void setShouldDisplayBool(@Nullable Boolean shouldDisplayBool);

  /**
   * The LiveData's current value is read on each rebind, and its updates reach the view through
   * the implementation's registration.
   */
  public abstract void setShouldDisplayLiveData(@Nullable LiveData<Boolean> shouldDisplayLiveData);

  @Nullable
  public CharSequence getDisplayText() {
    return mDisplayText;
  }

  @Nullable
  public ObservableBoolean getShouldDisplay() {
    return mShouldDisplay;
  }

  @Nullable
  public Boolean getShouldDisplayBool() {
    return mShouldDisplayBool;
  }

  @Nullable
  public LiveData<Boolean> getShouldDisplayLiveData() {
    return mShouldDisplayLiveData;
  }

  @NonNull
  public static ProgressTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the progress_text_layout resource.
    return ViewDataBinding.<ProgressTextLayoutBinding>inflateInternal(inflater, R.layout.progress_text_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProgressTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressTextLayoutBinding>inflateInternal(inflater, R.layout.progress_text_layout, null, false, component);
  }

  /**
   * Wraps an existing view inflated from progress_text_layout, using the default component.
   */
  public static ProgressTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressTextLayoutBinding)bind(component, view, R.layout.progress_text_layout);
  }
}
