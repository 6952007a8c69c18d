/*
 * Binds a coordinator-and-toolbar activity layout that includes a content_learn layout, and passes
 * a StudyViewModel down to that included binding. setViewModel marks bit 1, and invalidateAll
 * marks bit 2 and also invalidates the include. executeBindings hands the view model to the
 * include when either bit is set, then always flushes the include's own pending bindings.
 * Lifecycle owner changes and pending-binding checks are forwarded to the include so the parent
 * and child stay in step.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public class ActivityLearnBindingImpl extends CoordinatorToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six slots. content_learn is included inside the view at index 1, and its binding
    // is stored at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"content_learn"},
            new int[] {2},
            new int[] {R.layout.content_learn});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.adViewLayout, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the CoordinatorLayout root passed to the base class; the ConstraintLayout at
    // index 1 is kept here as rootLayout.
    super(bindingComponent, root, 1
      , (FrameLayout) bindings[5]
      , (AppBarLayout) bindings[3]
      , (CoordinatorLayout) bindings[0]
      , (ButtonFrameBinding) bindings[2]
      , (MaterialToolbar) bindings[4]
      );
    this.coordinatorLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so a full rebind also refreshes the views inside
    // content_learn.
    contentInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when the include has unflushed changes, even if this binding's own
    // flags are zero.
    if (contentInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((StudyViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StudyViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarding the owner lets LiveData expressions inside the include observe the same
      // lifecycle.
      contentInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeContentLearn((ButtonFrameBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentLearn(ButtonFrameBinding ContentLearn, int fieldId) {
    // A whole-object change of the include sets bit 0 and requests a rebind; any other id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    StudyViewModel viewModel = this.mViewModel;
    // Mask 0x6 means viewModel or everything, so a pass with only bit 0 set skips setViewModel and
    // just runs the include.
    if ((dirtyFlags & 0x6L) != 0) {
        this.contentInclude.setViewModel(viewModel);
    }
    // This runs on every pass, so the include's changes are applied in the same pass as the
    // parent's.
    executeBindingsOn(contentInclude);
  }
  // bit 0: contentInclude, bit 1: viewModel, bit 2: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
