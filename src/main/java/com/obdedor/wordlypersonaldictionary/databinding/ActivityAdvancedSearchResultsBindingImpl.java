/*
 * Wires the advanced search results screen's loading flag, result count and view model into the
 * included results-content binding through a bit mask of pending changes. Setters and
 * onFieldChange set bits and request a rebind. executeBindings takes and clears the mask, forwards
 * each value whose bit or the refresh bit is set, and then lets both included bindings run their
 * own pending work. The sort-options bottom sheet is carried along for lifecycle, invalidation and
 * pending-binding checks, but never receives values from here.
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
import com.obdedor.wordlypersonaldictionary.binding.SortOptionsBinding2;

public class ActivityAdvancedSearchResultsBindingImpl extends ActivityAdvancedSearchResultsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six bound views: the CoordinatorLayout root at 0 hosts the sort-options sheet at 3, and the
    // ConstraintLayout at 1 hosts the results content at 2. The toolbar and the ad container sit
    // at 4 and 5, found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"advanced_search_sort_options_bottom_sheet"},
        new int[] {3},
        new int[] {R.layout.advanced_search_sort_options_bottom_sheet});
    sIncludes.setIncludes(1, 
        new String[] {"content_advanced_search_results"},
        new int[] {2},
        new int[] {R.layout.content_advanced_search_results});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.adViewLayout, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ActivityAdvancedSearchResultsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAdvancedSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observed slots: 0 loading flag, 1 content binding, 2 sort-options binding, 3 result
    // count; the setters and onFieldChange use the same numbers.
    super(bindingComponent, root, 4
      , (android.widget.FrameLayout) bindings[5]
      , (com.obdedor.wordlypersonaldictionary.databinding.ContentAdvancedSearchResultsBinding) bindings[2]
      , (com.obdedor.wordlypersonaldictionary.binding.SortOptionsBinding2) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Seeds the mask with the full-refresh bit, so the first pass forwards all three values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit, and every forwarding mask in executeBindings includes it.
        mDirtyFlags = 0x20L;
    }
    content.invalidateAll();
    sortOptionsBottomSheet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding also counts, so callers waiting on this binding see
    // child changes.
    if (content.hasPendingBindings()) {
        return true;
    }
    if (sortOptionsBottomSheet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so the caller can tell the variable is not part of this layout.
    if (22 == variableId) {
      setLoadingResults((androidx.databinding.ObservableBoolean) variable);
    }
    else if (10 == variableId) {
      setResultCount((androidx.databinding.ObservableInt) variable);
    }
    else if (44 == variableId) {
      setViewModel((com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchResultViewModel) variable);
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
    sortOptionsBottomSheet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 raises a bit, and each case marks its own slot's bit; for example, a result
    // count change sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingResults((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeContent((com.obdedor.wordlypersonaldictionary.databinding.ContentAdvancedSearchResultsBinding) object, fieldId);
      case 2 :
        return onChangeSortOptionsBottomSheet((com.obdedor.wordlypersonaldictionary.binding.SortOptionsBinding2) object, fieldId);
      case 3 :
        return onChangeResultCount((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingResults(androidx.databinding.ObservableBoolean LoadingResults,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContent(ContentAdvancedSearchResultsBinding Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSortOptionsBottomSheet(
      SortOptionsBinding2 SortOptionsBottomSheet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResultCount(androidx.databinding.ObservableInt ResultCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLoadingResults(@Nullable androidx.databinding.ObservableBoolean LoadingResults) {
    // Re-registers slot 0, so later changes to the new flag's value, not the old one's, come back
    // through onFieldChange.
    updateRegistration(0, LoadingResults);
    this.mLoadingResults = LoadingResults;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setResultCount(@Nullable androidx.databinding.ObservableInt ResultCount) {
    updateRegistration(3, ResultCount);
    this.mResultCount = ResultCount;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setViewModel(
      @Nullable com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchResultViewModel ViewModel) {
    // No registration: the view model is forwarded only when this setter sets bit 0x10 or
    // invalidateAll sets 0x20.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set while binding wait for the next pass
      // instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean loadingResults = mLoadingResults;
    androidx.databinding.ObservableInt resultCount = mResultCount;
    com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels.AdvancedSearchResultViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x21L) != 0) {

      if (loadingResults != null) {
        loadingResults.get();
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {

      if (resultCount != null) {
        resultCount.get();
      }
    }
    // 0x21 pairs the loading bit with the refresh bit; 0x28 and 0x30 do the same for result count
    // and view model. A count change leaves 0x8, which passes only the 0x28 test, so only
    // setResultCount is called. After invalidateAll the mask is 0x20, which forwards all three.
    if ((dirtyFlags & 0x21L) != 0) {

      content.setLoadingResults(loadingResults);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      content.setResultCount(resultCount);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      content.setViewModel(viewModel);
    }
    // Children flush their pending bindings only after their inputs are updated; the sort sheet
    // gets no inputs here and only flushes its own changes.
    executeBindingsOn(content);
    executeBindingsOn(sortOptionsBottomSheet);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingResults
      flag 1 (0x2L): content
      flag 2 (0x4L): sortOptionsBottomSheet
      flag 3 (0x8L): resultCount
      flag 4 (0x10L): viewModel
    flag mapping end*/
}
