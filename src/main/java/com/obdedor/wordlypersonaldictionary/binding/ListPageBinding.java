/*
 * Holds direct references to the views of a list page layout, including a search box, two
 * switches, a recycler list and two included sub-layouts, and carries a words view model and a
 * settings view model as bound values. The constructor receives every view already found, stores
 * each in a final field, and links the two included bindings as it goes. The models live in
 * protected bindable fields and are set only through the abstract setters. The class is abstract
 * and offers no inflate method, so an instance always comes from a concrete subclass.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.customviews.DelayedAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.viewmodel.EntryListViewModel;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel2;

public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * This is the binding of an included layout rather than a single view, so the views inside it
   * are reached through its own fields.
   */
  @NonNull
  public final LoadingStatusBinding toolbarInclude;

  @NonNull
  public final ListEmptyLayoutBinding listInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Switch switchOne;

  @NonNull
  public final Switch switchTwo;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final DelayedAutoCompleteTextView searchInput;

  @Bindable
  protected WordEditViewModel2 mWordsModel;

  @Bindable
  protected EntryListViewModel mSettingsModel;

  /**
   * Each view parameter is stored unchanged, in the same order as the parameter list.
   */
  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageButton addButton, MaterialButton saveButton,
      ImageButton closeButton, CoordinatorLayout coordinator, RecyclerView recyclerView,
      View divider, View overlay, Guideline guideline, ImageView imageView,
      CoordinatorLayout rootLayout, LoadingStatusBinding toolbarInclude,
      ListEmptyLayoutBinding listInclude, ProgressBar progressBar, FrameLayout frameLayout,
      Switch switchOne, Switch switchTwo, TextView statusText, TextInputLayout searchLayout,
      DelayedAutoCompleteTextView searchInput) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.addButton = addButton;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.overlay = overlay;
    this.guideline = guideline;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.toolbarInclude = toolbarInclude;
    // Registers the included binding as contained in this one so its pending bindings run through
    // this binding; the field is assigned first because the call reads it.
    setContainedBinding(this.toolbarInclude);
    this.listInclude = listInclude;
    // Same step for the second include; without it the included list layout would not be tied to
    // this binding.
    setContainedBinding(this.listInclude);
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.statusText = statusText;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
  }

  /**
   * Null is accepted; how the value reaches mWordsModel and the views depends on the concrete
   * subclass.
   */
  public abstract void setWordsModel(@Nullable WordEditViewModel2 wordsModel);

  public abstract void setSettingsModel(@Nullable EntryListViewModel settingsModel);
}
