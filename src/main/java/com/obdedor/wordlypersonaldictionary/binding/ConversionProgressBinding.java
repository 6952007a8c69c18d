/*
 * Abstract binding for the conversion progress layout. It exposes the group, the progress bar and
 * the text view as non-null fields set once in the constructor, and declares no bindable
 * variables.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ConversionProgressBinding extends ViewDataBinding {
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ConversionProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group progressGroup, ProgressBar progressBar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressGroup = progressGroup;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }
}
