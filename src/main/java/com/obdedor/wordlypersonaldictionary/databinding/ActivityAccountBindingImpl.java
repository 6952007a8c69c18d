/*
 * Connects the account activity's bindable values to its views through a bit mask of pending
 * changes. Each setter sets a dirty bit and requests a rebind. Observable values are also
 * registered, so their later changes set the same bit through onFieldChange. executeBindings takes
 * and clears the mask under the lock. It forwards only the values whose bits are set to the
 * content binding, then runs that binding's pending work.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obdedor.wordlypersonaldictionary.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four bound views: the root at index 0, the included content at 1, and the app bar and
    // toolbar at 2 and 3, located by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"content_account_activity"},
        new int[] {1},
        new int[] {R.layout.content_account_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 is the content binding and 1 the subscribed value, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (com.obdedor.wordlypersonaldictionary.databinding.ContentAccountActivityBinding) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Seeds the mask with the full-refresh bit, so the first pass forwards both values even if no
    // setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (48 == variableId) {
      setUser((com.google.firebase.auth.FirebaseUser) variable);
    }
    else if (23 == variableId) {
      setSubscribed((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((com.obdedor.wordlypersonaldictionary.databinding.ContentAccountActivityBinding) object, fieldId);
      case 1 :
        return onChangeSubscribed((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(ContentAccountActivityBinding Content, int fieldId) {
    // Only field id 0 raises the bit; any other id leaves the mask alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubscribed(androidx.databinding.ObservableBoolean Subscribed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setSubscribed(@Nullable androidx.databinding.ObservableBoolean Subscribed) {
    // Moves the change listener to the new observable, so later changes to its value arrive
    // through onFieldChange slot 1.
    updateRegistration(1, Subscribed);
    this.mSubscribed = Subscribed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable com.google.firebase.auth.FirebaseUser User) {
    // Not registered for changes: the user is forwarded only after this setter or invalidateAll
    // marks it dirty.
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a change made during binding sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.google.firebase.auth.FirebaseUser user = mUser;
    androidx.databinding.ObservableBoolean subscribed = mSubscribed;

    // 0xc is the user bit 0x4 plus the refresh bit 0x8. After both setters run the mask is 0x6,
    // which passes this test through 0x4 and the next through 0x2. A content-only change, 0x1,
    // passes neither test.
    if ((dirtyFlags & 0xcL) != 0) {

      content.setUser(user);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      if (subscribed != null) {
        subscribed.get();
      }
      content.setSubscribed(subscribed);
    }
    // Runs the child's own pending bindings only after its inputs have been updated.
    executeBindingsOn(content);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): subscribed
      flag 2 (0x4L): user
      flag 3 (0x8L): null
    flag mapping end*/
}
