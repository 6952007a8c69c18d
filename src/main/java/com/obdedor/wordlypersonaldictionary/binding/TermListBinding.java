/*
 * Abstract base for the term list screen binding. It holds the list, speed dial and overlay views,
 * three included layout bindings, and the @Bindable view model, empty state and loading state. The
 * concrete subclass implements the setters and writes the views in executeBindings.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel2;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

public abstract class TermListBinding extends ViewDataBinding {
  @NonNull
  public final ListEmptyLayoutBinding listEmptyLayout;

  @NonNull
  public final LoadingStatusBinding progressTextLayout;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final SortOptionsBinding3 sortTermsBottomSheet;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final RecyclerView termsRecyclerView;

  @NonNull
  public final TextView progressText;

  /**
   * Its loading and empty observables decide the progress layout's view state and the empty
   * layout's visibility.
   */
  @Bindable
  protected WordListViewModel2 mTermsViewModel;

  @Bindable
  protected ObservableBoolean mEmptyState;

  /**
   * Read in executeBindings to set progressText's visibility and to hide the empty layout while it
   * is true.
   */
  @Bindable
  protected ObservableBoolean mLoadingState;

  protected TermListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyLayoutBinding listEmptyLayout, LoadingStatusBinding progressTextLayout,
      SpeedDialOverlayLayout overlay, SortOptionsBinding3 sortTermsBottomSheet,
      SpeedDialView speedDial, RecyclerView termsRecyclerView, TextView progressText) {
    // The local field count is the number of observer slots, numbered 0 up to count minus 1, that
    // the subclass can use.
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmptyLayout = listEmptyLayout;
    // Each include is linked to this binding as its containing binding, so the child's rebind
    // requests go through this parent.
    setContainedBinding(this.listEmptyLayout);
    this.progressTextLayout = progressTextLayout;
    setContainedBinding(this.progressTextLayout);
    this.overlay = overlay;
    this.sortTermsBottomSheet = sortTermsBottomSheet;
    setContainedBinding(this.sortTermsBottomSheet);
    this.speedDial = speedDial;
    this.termsRecyclerView = termsRecyclerView;
    this.progressText = progressText;
  }

  public abstract void setTermsViewModel(@Nullable WordListViewModel2 termsViewModel);

  public abstract void setSortOrder(@Nullable androidx.databinding.ObservableInt sortOrder);

  public abstract void setEmptyState(@Nullable ObservableBoolean emptyState);

  @Nullable
  public ObservableBoolean getEmptyState() {
    return mEmptyState;
  }

  public abstract void setLoadingState(@Nullable ObservableBoolean loadingState);

  @Nullable
  public ObservableBoolean getLoadingState() {
    return mLoadingState;
  }
}
