/*
 * Typed handle over the term images fragment that exposes its collapsing toolbar, its image
 * recycler view and its toolbar as fields set once by a concrete subclass; it declares no
 * variables.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentTermImagesBinding extends ViewDataBinding {

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RecyclerView termImagesRecycler;

  public final MaterialToolbar toolbar;

  protected FragmentTermImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, RecyclerView termImagesRecycler,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.termImagesRecycler = termImagesRecycler;
    this.toolbar = toolbar;
  }
}
