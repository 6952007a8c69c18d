/*
 * Concrete binding for the term images fragment that only maps views. The four-slot array from
 * mapBindings fills the parent's three view fields plus the root. With no variables and no
 * observed fields, the bindings pass has nothing to write. The dirty flag only makes
 * hasPendingBindings report work until the first pass clears it.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.R;

public class FragmentTermImagesBindingImpl extends FragmentTermImagesBinding {

  private static final ViewDataBinding.IncludedLayouts
      includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapping uses the id table alone: slot 1 is the recycler,
    // slot 2 the collapsing toolbar and slot 3 the toolbar, with slot 0 the root.
    includedLayouts = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.term_images_recycler, 1);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  private final CoordinatorLayout coordinatorLayout;

  private long mDirtyFlags = -1;

  public FragmentTermImagesBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
  }

  private FragmentTermImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (CollapsingToolbarLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (MaterialToolbar) bindings[3]
    );
    int shiftedValue = 5 << 1;
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 1 makes hasPendingBindings return true until executeBindings resets the flag.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is updated.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
