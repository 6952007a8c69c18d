/*
 * Binds the term list screen: a coordinator root, a "no results" TextView, a RecyclerView, a
 * speed-dial FAB and three included layouts (empty list, loading progress, sort sheet). Setters
 * and observable callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views and included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the three included bindings, so they rebind and observe together with this one.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;

public class FragmentTermListBindingImpl extends FragmentTermListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all, matching the casts in the private constructor: 0 is the root, 1 the
        // TextView, 2 to 4 the included layouts, 5 the RecyclerView and 6 the FAB.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All three includes sit under the root (index 0) and fill slots 2, 3 and 4 in the order
        // of their layout names.
        sIncludes.setIncludes(0, 
            new String[] {"list_empty_layout", "progress_text_layout", "sort_terms_bottom_sheet"},
            new int[] {2, 3, 4},
            new int[] {R.layout.list_empty_layout,
                R.layout.progress_text_layout,
                R.layout.sort_terms_bottom_sheet});
        // These views are only looked up by id and carry no expressions, so they just get fixed
        // slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.termsRecyclerView, 5);
        sViewsWithIds.put(R.id.fab_menu, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentTermListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTermListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of locally observed field slots, matching local ids 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (io.github.kobakei.materialfabspeeddial.FabSpeedDial) bindings[6]
            , (com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) bindings[2]
            , (com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) bindings[3]
            , (com.obdedor.wordlypersonaldictionary.databinding.SortTermsBottomSheetBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags are cleared once mapBindings has found the views through them.
        this.mboundView0.setTag(null);
        this.textFilterNoResults.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the all-ones initial flags are replaced by 0x400 inside
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because each execution mask (0x500, 0x601,
                // 0x704, 0x705 and 0x400 itself) contains 0x400, so this one bit recomputes every
                // output.
                mDirtyFlags = 0x400L;
        }
        layoutListEmpty.invalidateAll();
        layoutLoadingTerms.invalidateAll();
        sortTermsSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any included binding is dirty, checking in
            // order and stopping at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutListEmpty.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingTerms.hasPendingBindings()) {
            return true;
        }
        if (sortTermsSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its setter with an unchecked cast, so a value of the wrong type
        // throws ClassCastException. An unknown id returns false. Example: id 35 goes to
        // setViewModel, id 42 returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setCanSort((androidx.databinding.ObservableBoolean) variable);
        }
        else if (5 == variableId) {
            setTermCount((androidx.databinding.ObservableInt) variable);
        }
        else if (27 == variableId) {
            setShowEmptyListText((androidx.databinding.ObservableBoolean) variable);
        }
        else if (8 == variableId) {
            setShowEmptyFilterText((androidx.databinding.ObservableBoolean) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.TermListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCanSort(@Nullable androidx.databinding.ObservableBoolean CanSort) {
        this.mCanSort = CanSort;
    }
    public void setTermCount(@Nullable androidx.databinding.ObservableInt TermCount) {
        this.mTermCount = TermCount;
    }
    public void setShowEmptyListText(@Nullable androidx.databinding.ObservableBoolean ShowEmptyListText) {
        this.mShowEmptyListText = ShowEmptyListText;
    }
    public void setShowEmptyFilterText(@Nullable androidx.databinding.ObservableBoolean ShowEmptyFilterText) {
        // Moves the observer in local slot 8 onto the new object, so its later changes reach
        // onChangeShowEmptyFilterText. Bit 0x100 is also set here so the new instance is read on
        // the next pass.
        updateRegistration(8, ShowEmptyFilterText);
        this.mShowEmptyFilterText = ShowEmptyFilterText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showEmptyFilterText);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.TermListViewModel ViewModel) {
        // The view model itself is not observed. Its loadingTerms and noTerms fields are
        // registered during executeBindings, because 0x200 is in both the 0x601 and 0x704 masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included layouts get the same owner, so anything they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutListEmpty.setLifecycleOwner(lifecycleOwner);
        layoutLoadingTerms.setLifecycleOwner(lifecycleOwner);
        sortTermsSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return means a dirty bit
        // was set, which the base class takes as a reason to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSortTermsSheet((com.obdedor.wordlypersonaldictionary.databinding.SortTermsBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNoTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLayoutLoadingTerms((com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) object, fieldId);
            case 4 :
                return onChangeLayoutListEmpty((com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) object, fieldId);
            case 5 :
                return onChangeCanSort((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTermCount((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeShowEmptyListText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeShowEmptyFilterText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTerms(androidx.databinding.ObservableBoolean ViewModelLoadingTerms, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so a value change lands here and sets bit
        // 0x1. Any other field id returns false and causes no rebind. The handlers below follow
        // the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortTermsSheet(com.obdedor.wordlypersonaldictionary.databinding.SortTermsBottomSheetBinding SortTermsSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoTerms(androidx.databinding.ObservableBoolean ViewModelNoTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingTerms(com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding LayoutLoadingTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutListEmpty(com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding LayoutListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSort(androidx.databinding.ObservableBoolean CanSort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermCount(androidx.databinding.ObservableInt TermCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmptyListText(androidx.databinding.ObservableBoolean ShowEmptyListText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmptyFilterText(androidx.databinding.ObservableBoolean ShowEmptyFilterText, int fieldId) {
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
        // Takes the flags and resets them under the same lock the setters use, so a change that
        // arrives mid-bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean showEmptyFilterText = mShowEmptyFilterText;
        boolean showEmptyFilterTextGet = false;
        int showEmptyFilterTextViewVISIBLEViewGONE = 0;
        boolean showEmptyFilterTextGetNot = false;
        com.obdedor.wordlypersonaldictionary.viewmodels.TermListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoadingTerms = null;
        androidx.databinding.ObservableBoolean viewModelNoTerms = null;
        boolean viewModelNoTermsGet = false;
        boolean shouldDisplayListEmpty = false;

        // 0x500 is the full-bind bit 0x400 plus the filter bit 0x100; the filter visibility is
        // recomputed only when one of them is set.
        if ((dirtyFlags & 0x500L) != 0) {
            if (showEmptyFilterText != null) {
                showEmptyFilterTextGet = showEmptyFilterText.get();
            }
            if (showEmptyFilterTextGet) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // the "no results" text is shown only while the filter flag is set
            showEmptyFilterTextViewVISIBLEViewGONE = ((showEmptyFilterTextGet) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x705 is the union of the two inner masks below, so neither view model field is touched
        // when none of their inputs changed.
        if ((dirtyFlags & 0x705L) != 0) {
            // 0x601 is the view model (0x200), a full bind (0x400) or loadingTerms itself (0x1).
            // Re-registering slot 0 moves the listener to the current field, or to null when there
            // is no view model.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingTerms = viewModel.loadingTerms;
                }
                updateRegistration(0, viewModelLoadingTerms);

                if (viewModelLoadingTerms != null) {
                    viewModelLoadingTerms.get();
                }
            }
            // 0x704 includes the filter bit 0x100, because the empty-list decision depends on the
            // filter flag as well as on noTerms (0x4).
            if ((dirtyFlags & 0x704L) != 0) {
                if (viewModel != null) {
                    viewModelNoTerms = viewModel.noTerms;
                }
                updateRegistration(2, viewModelNoTerms);

                if (viewModelNoTerms != null) {
                    viewModelNoTermsGet = viewModelNoTerms.get();
                }
                // 0x4000 records that noTerms is true and gates the filter read below; 0x2000
                // records false.
                if (viewModelNoTermsGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // The filter flag is only needed when noTerms is true; otherwise shouldDisplayListEmpty
        // stays false. Example: noTerms true with the filter false gives showEmptyFilterTextGetNot
        // true, so the empty layout shows; with the filter true, it stays hidden and the
        // no-results text shows instead.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (showEmptyFilterText != null) {
                showEmptyFilterTextGet = showEmptyFilterText.get();
            }
            if ((dirtyFlags & 0x500L) != 0) {
                if (showEmptyFilterTextGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            showEmptyFilterTextGetNot = !showEmptyFilterTextGet;
        }

        if ((dirtyFlags & 0x704L) != 0) {
            // the empty list layout is shown only when there are no terms and no filter message
            shouldDisplayListEmpty = ((viewModelNoTermsGet) ? (showEmptyFilterTextGetNot) : (false));
        }
        // These are constant string resources, so they are pushed only on a full bind.
        if ((dirtyFlags & 0x400L) != 0) {
            this.layoutListEmpty.setHeaderText(getRoot().getResources().getString(R.string.list_no_terms));
            this.layoutListEmpty.setSubText(getRoot().getResources().getString(R.string.list_no_terms_sub));
            this.layoutLoadingTerms.setDisplayText(getRoot().getResources().getString(R.string.loading_terms));
        }
        if ((dirtyFlags & 0x704L) != 0) {
            this.layoutListEmpty.setShouldDisplay(shouldDisplayListEmpty);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The ObservableBoolean itself is passed, not its value, so the included layout can
            // observe it; a null view model passes null.
            this.layoutLoadingTerms.setShouldDisplay(viewModelLoadingTerms);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.textFilterNoResults.setVisibility(showEmptyFilterTextViewVISIBLEViewGONE);
        }
        // Included layouts run their pending bindings in this same pass, after the values above
        // have been set on them.
        executeBindingsOn(layoutListEmpty);
        executeBindingsOn(layoutLoadingTerms);
        executeBindingsOn(sortTermsSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
