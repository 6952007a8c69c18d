/*
 * Typed handle over the fragment_file_export layout that exposes its export button, progress bar
 * and status text. It holds the ExportViewModel variable, which a concrete subclass applies
 * through setViewModel. Unlike an inflate entry point, bind wraps a view that has already been
 * inflated from that layout.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.export.ExportViewModel;

public abstract class FragmentFileExportBinding extends ViewDataBinding {

  public final MaterialButton exportButton;

  public final ProgressBar progressBar;

  public final TextView statusText;

  protected ExportViewModel viewModel;

  protected FragmentFileExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton exportButton, ProgressBar progressBar, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportButton = exportButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  public static FragmentFileExportBinding bind(View view) {
    // Falls back to the default component registered with DataBindingUtil and delegates to the
    // two-argument overload, which casts the result of ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileExportBinding bind(View view,
      Object component) {
    return (FragmentFileExportBinding) ViewDataBinding.bind(component, view, R.layout.fragment_file_export);
  }

  public abstract void setViewModel(ExportViewModel viewModel);
}
