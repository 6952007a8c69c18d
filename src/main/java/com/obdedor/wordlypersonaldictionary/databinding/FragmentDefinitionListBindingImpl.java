/*
 * Concrete binding for the definition-list layout. It shows the included loading notice and the
 * included empty-list notice from the view model's loadingDefinitions and noDefinitions
 * ObservableBooleans. setViewModel and observable changes set bits in mDirtyFlags. executeBindings
 * clears those bits, registers listeners on the current view model's observables, and pushes the
 * values to the included bindings. The new-definition button and the RecyclerView are only located
 * here and receive no bound values.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class FragmentDefinitionListBindingImpl extends FragmentDefinitionListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root, 1 the empty layout, 2 the loading layout, 3 the RecyclerView and
    // 4 the button.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"list_empty_layout", "progress_text_layout"},
        new int[] {1, 2},
        new int[] {R.layout.list_empty_layout,
                R.layout.progress_text_layout});
    // The RecyclerView and the button have no binding expressions, so they are found by id and
    // given fixed slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.definitions_recycler_view, 3);
    sViewsWithIds.put(R.id.button_new_definition, 4);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentDefinitionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDefinitionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 here is the number of observed fields, slots 0 to 3 in onFieldChange, not the five
    // mapped views.
    super(bindingComponent, root, 4
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) bindings[2]
        , (com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) bindings[1]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x20 is the constant-inputs flag. Because 0x20 & 0x3a is non-zero, the next pass
          // re-reads both observables and sets the strings.
          mDirtyFlags = 0x20L;
    }
    layoutNoDefinitions.invalidateAll();
    layoutLoadingDefinitions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutNoDefinitions.hasPendingBindings()) {
        return true;
    }
    if (layoutLoadingDefinitions.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 35 is viewModel. Any other id returns false.
      if (35 == variableId) {
        setViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel ViewModel) {
    // No listener is registered on the view model itself. Listeners go on its observable fields
    // during executeBindings, so replacing a field object inside the same view model goes
    // unnoticed until the next rebind.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutNoDefinitions.setLifecycleOwner(lifecycleOwner);
    layoutLoadingDefinitions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 1 and 3 receive their observables through the updateRegistration calls in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutNoDefinitions((com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelNoDefinitions((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeLayoutLoadingDefinitions((com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) object, fieldId);
      case 3 :
        return onChangeViewModelLoadingDefinitions((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutNoDefinitions(com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding LayoutNoDefinitions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoDefinitions(androidx.databinding.ObservableBoolean ViewModelNoDefinitions, int fieldId) {
    // fieldId 0 is the whole-value change sent when the ObservableBoolean is set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutLoadingDefinitions(com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding LayoutLoadingDefinitions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingDefinitions(androidx.databinding.ObservableBoolean ViewModelLoadingDefinitions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    boolean viewModelNoDefinitionsGet = false;
    androidx.databinding.ObservableBoolean viewModelNoDefinitions = null;
    com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelLoadingDefinitions = null;

    // 0x3a is noDefinitions (0x2), loadingDefinitions (0x8), viewModel (0x10) and init (0x20)
    // together.
    if ((dirtyFlags & 0x3aL) != 0) {


      // 0x32 is noDefinitions, viewModel and init. Swapping the view model sets 0x10 and so
      // re-reads both fields.
      if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
              // read viewModel.noDefinitions
              viewModelNoDefinitions = viewModel.noDefinitions;
            }
            // Registering null, as happens when viewModel is null, removes the listener from slot
            // 1.
            updateRegistration(1, viewModelNoDefinitions);


            if (viewModelNoDefinitions != null) {
              // read viewModel.noDefinitions.get()
              viewModelNoDefinitionsGet = viewModelNoDefinitions.get();
            }
      }
      // 0x38 is loadingDefinitions, viewModel and init.
      if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
              // read viewModel.loadingDefinitions
              viewModelLoadingDefinitions = viewModel.loadingDefinitions;
            }
            // Slot 3 now follows the current loadingDefinitions observable, dropping any earlier
            // one.
            updateRegistration(3, viewModelLoadingDefinitions);


            if (viewModelLoadingDefinitions != null) {
              // read viewModel.loadingDefinitions.get()
              viewModelLoadingDefinitions.get();
            }
      }
    }

    // The header, subtext and loading strings are set only on a full invalidation.
    if ((dirtyFlags & 0x20L) != 0) {
      this.layoutLoadingDefinitions.setDisplayText((getRoot().getResources().getString(R.string.loading_definitions)));
      this.layoutNoDefinitions.setHeaderText((getRoot().getResources().getString(R.string.list_no_definitions_header)));
      this.layoutNoDefinitions.setSubText((getRoot().getResources().getString(R.string.list_no_definitions_subtext)));
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // The ObservableBoolean itself is passed, so the loading layout follows its changes
      // directly.
      this.layoutLoadingDefinitions.setShouldDisplay(viewModelLoadingDefinitions);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // A plain boolean is passed, so the empty notice changes only when slot 1 fires and this
      // binding rebinds. A null view model gives false and hides it.
      this.layoutNoDefinitions.setShouldDisplay(viewModelNoDefinitionsGet);
    }
    // Both child bindings are flushed synchronously so they reflect the values just set.
    executeBindingsOn(layoutNoDefinitions);
    executeBindingsOn(layoutLoadingDefinitions);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutNoDefinitions
      flag 1 (0x2L): viewModel.noDefinitions
      flag 2 (0x4L): layoutLoadingDefinitions
      flag 3 (0x8L): viewModel.loadingDefinitions
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
