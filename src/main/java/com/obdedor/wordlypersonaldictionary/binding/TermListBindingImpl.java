/*
 * Binds the term list screen. It decides whether progressText and the included empty-list layout
 * are visible, passes the view model's loading observable to the included progress layout, and
 * writes fixed strings into the includes. Setters and observable callbacks each set a bit in
 * mDirtyFlags. executeBindings takes and clears the flags under the lock, then tests masks 0x500,
 * 0x709, 0x608 and 0x400 so it recomputes only what changed; intermediate bits from 0x800 upward
 * are added to the local copy during the pass and steer later steps. Every pass ends by flushing
 * the three includes.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel2;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public class TermListBindingImpl extends TermListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots. The three includes sit at indices 2, 3 and 4 under the root at index
    // 0, the id-mapped views at 5 to 7, and progressText at 1, found by its tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"list_empty_layout", "progress_text_layout", "sort_terms_bottom_sheet"},
            new int[] {2, 3, 4},
            new int[] {R.layout.list_empty_layout, R.layout.progress_text_layout, R.layout.sort_terms_bottom_sheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.overlay, 5);
    sViewsWithIds.put(R.id.termsRecyclerView, 6);
    sViewsWithIds.put(R.id.speedDial, 7);
  }
  @NonNull
  private final CoordinatorLayout rootLayout;

  public TermListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TermListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are nine local observer slots, 0 to 8, matching the cases of onFieldChange.
    super(bindingComponent, root, 9
      , (ListEmptyLayoutBinding) bindings[2]
      , (LoadingStatusBinding) bindings[3]
      , (SpeedDialOverlayLayout) bindings[5]
      , (SortOptionsBinding3) bindings[4]
      , (SpeedDialView) bindings[7]
      , (RecyclerView) bindings[6]
      , (TextView) bindings[1]
      );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 10 alone. Every mask used in executeBindings contains it, including 0x400,
        // which is the only mask that writes the fixed strings.
        mDirtyFlags = 0x400L;
    }
    // The includes are invalidated as well, so their views are redrawn in the same full rebind.
    listEmptyLayout.invalidateAll();
    progressTextLayout.invalidateAll();
    sortTermsBottomSheet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The children are checked in turn, and the first one with pending work returns true.
    if (listEmptyLayout.hasPendingBindings()) {
        return true;
    }
    if (progressTextLayout.hasPendingBindings()) {
        return true;
    }
    if (sortTermsBottomSheet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are matched against BR constants, and an id with no match returns false.
    if (BR.termsViewModel == variableId) {
      setTermsViewModel((WordListViewModel2) variable);
    }
    else if (BR.sortOrder == variableId) {
      setSortOrder((androidx.databinding.ObservableInt) variable);
    }
    else if (BR.emptyState == variableId) {
      setEmptyState((ObservableBoolean) variable);
    }
    else if (BR.loadingState == variableId) {
      setLoadingState((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTermsViewModel(@Nullable WordListViewModel2 TermsViewModel) {
    this.mTermsViewModel = TermsViewModel;
    synchronized(this) {
      // 0x200 falls in both 0x709 and 0x608, so a new view model refreshes both the empty layout's
      // visibility and the progress layout's view state.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.termsViewModel);
    super.requestRebind();
  }
  @Override
  public void setSortOrder(@Nullable androidx.databinding.ObservableInt SortOrder) {
  }
  @Override
  public void setEmptyState(@Nullable ObservableBoolean EmptyState) {
    this.mEmptyState = EmptyState;
  }
  @Override
  public void setLoadingState(@Nullable ObservableBoolean LoadingState) {
    // Slot 8 routes later set calls to onChangeLoadingObservable, which sets the same bit 0x100.
    // Because 0x100 lies in both 0x500 and 0x709, progressText and the empty layout are both
    // recomputed.
    updateRegistration(8, LoadingState);
    this.mLoadingState = LoadingState;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.loadingState);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each include gets the same owner, so LiveData expressions inside them are observed too.
    listEmptyLayout.setLifecycleOwner(lifecycleOwner);
    progressTextLayout.setLifecycleOwner(lifecycleOwner);
    sortTermsBottomSheet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case sets the bit equal to 1 shifted by its slot number. It returns true only for
    // BR._all, which is the id that a set call on an ObservableBoolean or ObservableInt notifies.
    switch (localFieldId) {
        case 0 :
            return onChangeEmptyState((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeProgressTextLayout((LoadingStatusBinding) object, fieldId);
        case 2 :
            return onChangeListEmptyLayout((ListEmptyLayoutBinding) object, fieldId);
        case 3 :
            return onChangeLoadingState((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeSortOrder((androidx.databinding.ObservableInt) object, fieldId);
        case 5 :
            return onChangeSortTermsBottomSheet((SortOptionsBinding3) object, fieldId);
        case 6 :
            return onChangeTermsViewModelFlag((ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeTermsViewModelField((ObservableBoolean) object, fieldId);
        case 8 :
            return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyState(ObservableBoolean EmptyState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressTextLayout(LoadingStatusBinding ProgressTextLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListEmptyLayout(ListEmptyLayoutBinding ListEmptyLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSortOrder(androidx.databinding.ObservableInt SortOrder, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSortTermsBottomSheet(SortOptionsBinding3 SortTermsBottomSheet, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTermsViewModelFlag(ObservableBoolean TermsViewModelFlag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTermsViewModelField(ObservableBoolean TermsViewModelField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingObservable(ObservableBoolean LoadingObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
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
    ObservableBoolean loadingState = mLoadingState;
    WordListViewModel2 termsViewModel = mTermsViewModel;
    int viewModelEmptyListVisibility = 0;
    boolean loadingStateGet;
    int loadingStateViewVisibleViewGone;

    // 0x500 means the loading-state slot or everything. A null loadingState counts as false, which
    // hides progressText with GONE.
    if ((dirtyFlags & 0x500L) != 0) {

        if (loadingState != null) {
            loadingStateGet = loadingState.get();
        } else {
            loadingStateGet = false;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            if(loadingStateGet) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        loadingStateViewVisibleViewGone = loadingStateGet ? View.VISIBLE : View.GONE;
    } else {
        loadingStateGet = false;
        loadingStateViewVisibleViewGone = 0;
    }
    ObservableBoolean termsViewModelLoading;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading;
    if ((dirtyFlags & 0x709L) != 0) {

        if (termsViewModel != null) {
            termsViewModelLoading = termsViewModel.loading;
        } else {
            termsViewModelLoading = null;
        }
        // Changes to the view model's loading observable come back through slot 3 and set bit 0x8,
        // which lies in both 0x709 and 0x608. With a null view model, registering null drops any
        // listener on the old observable.
        updateRegistration(3, termsViewModelLoading);

        // true while the view model is not loading
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoading =
            !(termsViewModelLoading != null ? termsViewModelLoading.get() : false);
        // Bit 0x40000 records "not loading", so the next block reads the empty value only in that
        // case. A null loading observable or a null view model counts as not loading.
        if ((dirtyFlags & 0x709L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    } else {
        termsViewModelLoading = null;
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
    }

    boolean viewModelEmptyList;
    // This block runs only when the view model is not loading in this pass. The empty observable
    // is registered at slot 0, so its changes set bit 0x1, which lies in 0x709.
    if ((dirtyFlags & 0x40000L) != 0) {
        ObservableBoolean termsViewModelEmptyList;
        if (termsViewModel != null) {
            termsViewModelEmptyList = termsViewModel.empty;
        } else {
            termsViewModelEmptyList = null;
        }
        updateRegistration(0, termsViewModelEmptyList);

        if (termsViewModelEmptyList != null) {
            viewModelEmptyList = termsViewModelEmptyList.get();
        } else {
            viewModelEmptyList = false;
        }
    } else {
        viewModelEmptyList = false;
    }
    if ((dirtyFlags & 0x709L) != 0) {

        // While the view model is loading, the list is never treated as empty, whatever its empty
        // value.
        if (!androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
            viewModelEmptyList = false;
        }
        if ((dirtyFlags & 0x709L) != 0) {
            if(viewModelEmptyList) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
    } else {
        viewModelEmptyList = false;
    }

    boolean showEmptyList;
    // Bit 0x4000 was set just above when the list counts as empty. loadingState is reread here; if
    // it is null, the earlier value, or false, stands.
    if ((dirtyFlags & 0x4000L) != 0) {
        if (loadingState != null) {
            loadingStateGet = loadingState.get();
        }
        if ((dirtyFlags & 0x500L) != 0) {
            dirtyFlags |= !loadingStateGet ? 0x800L : 0x1000L;
        }
        showEmptyList = !loadingStateGet;
    } else {
        showEmptyList = false;
    }
    // showEmptyList ends true only when the view model is not loading, its empty value is true and
    // loadingState is not true. Example: loading false, empty true and loadingState false give 0,
    // which is View.VISIBLE; with loadingState true instead, the result is View.GONE.
    if ((dirtyFlags & 0x709L) != 0) {
        if (!viewModelEmptyList) {
            showEmptyList = false;
        }
        if ((dirtyFlags & 0x709L) != 0) {
            dirtyFlags |= showEmptyList ? 0x10000L : 0x8000L;
        }
        // viewModelEmptyListVisibility starts at 0, which is View.VISIBLE, and becomes GONE in
        // every other case.
        if (!showEmptyList) {
            viewModelEmptyListVisibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x709L) != 0) {
        this.listEmptyLayout.getRoot().setVisibility(viewModelEmptyListVisibility);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // These strings never change, so they are written only on a full rebind.
        this.listEmptyLayout.setHeader(getRoot().getResources().getString(R.string.list_no_terms));
        this.listEmptyLayout.setSubtext(getRoot().getResources().getString(R.string.term_list_empty_subtext));
        this.progressTextLayout.setMessage(getRoot().getResources().getString(R.string.loading_terms));
    }
    // 0x608 lies inside 0x709, so termsViewModelLoading has always been computed in this pass when
    // this block runs; it may still be null.
    if ((dirtyFlags & 0x608L) != 0) {
        this.progressTextLayout.setViewState(termsViewModelLoading);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        this.progressText.setVisibility(loadingStateViewVisibleViewGone);
    }
    // These always run, so the includes apply the values set on them above, and their own changes,
    // in this same pass.
    executeBindingsOn(listEmptyLayout);
    executeBindingsOn(progressTextLayout);
    executeBindingsOn(sortTermsBottomSheet);
  }
  // bits 0-8: local observable fields in onFieldChange order, bit 9: termsViewModel, bit 10: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
