/*
 * Binds a layout whose only named view is a PhotoView, with no bound variables, so callers load
 * any image into photoView themselves. inflate builds it from the term_image_item layout, by
 * default with DataBindingUtil's default component.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.obdedor.wordlypersonaldictionary.R;

public abstract class TermImageItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  protected TermImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static TermImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<TermImageItemBinding>inflateInternal(inflater, R.layout.term_image_item, root, attachToRoot, component);
  }
}
