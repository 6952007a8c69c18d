/*
 * Holds typed references to the views of the term list screen layout, along with the bindable
 * values that drive it: a view model, flags for the empty-list and empty-filter messages, a sort
 * flag and a term count. The static inflate and bind methods build an instance for that layout. A
 * concrete subclass supplies the setters that store these values and schedule the views to
 * refresh. Three included layouts are kept as child bindings rather than as plain views.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodels.TermListViewModel;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public abstract class FragmentTermListBinding extends ViewDataBinding {
  @NonNull
  public final FabSpeedDial fabMenu;

  @NonNull
  public final ListEmptyLayoutBinding layoutListEmpty;

  @NonNull
  public final ProgressTextLayoutBinding layoutLoadingTerms;

  @NonNull
  public final SortTermsBottomSheetBinding sortTermsSheet;

  @NonNull
  public final RecyclerView termsRecyclerView;

  @NonNull
  public final TextView textFilterNoResults;

  /**
   * Bindable fields are written only through the abstract setters and read back by the getters
   * below; each may be null until it is set.
   */
  @Bindable
  protected TermListViewModel mViewModel;

  @Bindable
  protected ObservableBoolean mShowEmptyListText;

  @Bindable
  protected ObservableBoolean mCanSort;

  @Bindable
  protected ObservableInt mTermCount;

  @Bindable
  protected ObservableBoolean mShowEmptyFilterText;

  /**
   * Receives views already located in the inflated layout; the first three arguments go straight
   * to ViewDataBinding, where the count is the number of observable fields the subclass tracks.
   */
  protected FragmentTermListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FabSpeedDial fabMenu, ListEmptyLayoutBinding layoutListEmpty,
      ProgressTextLayoutBinding layoutLoadingTerms, SortTermsBottomSheetBinding sortTermsSheet,
      RecyclerView termsRecyclerView, TextView textFilterNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabMenu = fabMenu;
    this.layoutListEmpty = layoutListEmpty;
    // Registering each included binding as a child routes that child's rebind requests through
    // this binding; the RecyclerView, TextView and speed-dial menu are plain views and need no
    // such link.
    setContainedBinding(this.layoutListEmpty);
    this.layoutLoadingTerms = layoutLoadingTerms;
    setContainedBinding(this.layoutLoadingTerms);
    this.sortTermsSheet = sortTermsSheet;
    setContainedBinding(this.sortTermsSheet);
    this.termsRecyclerView = termsRecyclerView;
    this.textFilterNoResults = textFilterNoResults;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted, and the layout then
   * reads the value as unset.
   */
  public abstract void setViewModel(@Nullable TermListViewModel viewModel);

  public abstract void setShowEmptyListText(@Nullable ObservableBoolean showEmptyListText);

  public abstract void setCanSort(@Nullable ObservableBoolean canSort);

  public abstract void setTermCount(@Nullable ObservableInt termCount);

  public abstract void setShowEmptyFilterText(@Nullable ObservableBoolean showEmptyFilterText);

  @Nullable
  public TermListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ObservableBoolean getShowEmptyListText() {
    return mShowEmptyListText;
  }

  @Nullable
  public ObservableBoolean getCanSort() {
    return mCanSort;
  }

  @Nullable
  public ObservableInt getTermCount() {
    return mTermCount;
  }

  @Nullable
  public ObservableBoolean getShowEmptyFilterText() {
    return mShowEmptyFilterText;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters, and the caller must add the root view itself.
   */
  @NonNull
  public static FragmentTermListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating fragment_term_list and returning the binding for
    // its root.
    return ViewDataBinding.<FragmentTermListBinding>inflateInternal(inflater, R.layout.fragment_term_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTermListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermListBinding>inflateInternal(inflater, R.layout.fragment_term_list, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentTermListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermListBinding)bind(component, view, R.layout.fragment_term_list);
  }
}
