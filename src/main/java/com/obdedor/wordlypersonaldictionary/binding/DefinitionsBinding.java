/*
 * Binds a screen for editing one dictionary entry and its list of definitions to two view models.
 * The entry's term, focused and memorized flags and category are shown in a text field, two
 * switches and a label, and the text field and switches write back into the entity through inverse
 * listeners. Observable sources report changes through onFieldChange, which routes by local field
 * id to an onChange method that ORs a bit into mDirtyFlags; the two model setters set their own
 * bits and request a rebind. executeBindings takes and clears those bits and refreshes only the
 * views whose mask overlaps them, re-registering observers as it reads. Bit 0x2000, set only by
 * invalidateAll, is in every mask, so a full invalidation refreshes everything and also installs
 * the listeners and fixed strings.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.ObservableBindingHolder;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.viewmodel.EntryListViewModel;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel2;

public class DefinitionsBinding extends ListPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 21 slots match the count passed to mapBindings; slot 5, the coordinator, holds the
        // two included layouts, whose bindings land in slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(5, new String[]{"list_empty_layout", "progress_text_layout"}, new int[]{7, 8},
                new int[]{R.layout.list_empty_layout, R.layout.progress_text_layout});
        // Views with an id but no bound expression still get fixed slots, 9 to 20, so the
        // constructor can cast them by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading_indicator, 9);
        sViewsWithIds.put(R.id.text_layout_term, 10);
        sViewsWithIds.put(R.id.button_speak, 11);
        sViewsWithIds.put(R.id.image_show_categories, 12);
        sViewsWithIds.put(R.id.divider_definitions, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.adViewLayout, 15);
        sViewsWithIds.put(R.id.placeholder_term_images, 16);
        sViewsWithIds.put(R.id.definitions_recycler_view, 17);
        sViewsWithIds.put(R.id.layout_bottom_bar, 18);
        sViewsWithIds.put(R.id.button_expand_actions, 19);
        sViewsWithIds.put(R.id.guideline_middle, 20);
    }

    // views
    private final MotionLayout mRootView;
    // listeners
    private InverseBindingListener mFirstSwitchListener = new InverseBindingListener() {
        // Any null along wordsModel, entry or its value drops the new switch state without error;
        // the chain is read at callback time, so a model set later through setWordsModel is used
        // without reinstalling the listener.
        @Override
        public void onChange() {
            // Push the switch state back into wordsModel.entry.focused
            boolean temp = switchOne.isChecked();

            WordEditViewModel2 wordsModel = DefinitionsBinding.this.mWordsModel;
            if (wordsModel != null) {
                ObservableField<FlaggedEntity> vmTerm = wordsModel.entry;
                if (vmTerm != null) {
                    FlaggedEntity term = vmTerm.get();
                    if (term != null) {
                        term.setFocused(temp);
                    }
                }
            }
        }
    };
    /**
     * Same null-tolerant chain as the first switch listener, but writing memorized; if the entity
     * then reports BR.memorized, onChangeTerm sets 0x200 and the next pass re-reads it into
     * switchTwo.
     */
    private InverseBindingListener mSecondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the switch state back into wordsModel.entry.memorized
            boolean temp = switchTwo.isChecked();

            WordEditViewModel2 wordsModel = DefinitionsBinding.this.mWordsModel;
            if (wordsModel != null) {
                ObservableField<FlaggedEntity> vmTerm = wordsModel.entry;
                if (vmTerm != null) {
                    FlaggedEntity term = vmTerm.get();
                    if (term != null) {
                        term.setMemorized(temp);
                    }
                }
            }
        }
    };
    /**
     * Takes the field's current text rather than the entity's, so whatever the user typed,
     * including an empty string, becomes the entry's term whenever the chain is non-null.
     */
    private InverseBindingListener mTermTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the typed text back into wordsModel.entry.term
            String temp = TextViewBindingAdapter.getTextString(searchInput);

            WordEditViewModel2 wordsModel = DefinitionsBinding.this.mWordsModel;
            if (wordsModel != null) {
                ObservableField<FlaggedEntity> vmTerm = wordsModel.entry;
                if (vmTerm != null) {
                    FlaggedEntity term = vmTerm.get();
                    if (term != null) {
                        term.setTerm(temp);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once, filling a 21-element array of views and include
     * bindings that the private constructor casts by position.
     */
    public DefinitionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DefinitionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching cases 0 to 6 in onFieldChange
        // and the ids passed to updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
            , (LoadingStatusBinding) bindings[8]
            , (ListEmptyLayoutBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.obdedor.wordlypersonaldictionary.customviews.DelayedAutoCompleteTextView) bindings[3]
        );
        // Tags on views that carried binding markers are cleared once mapping is done; setRootTag
        // then ties this binding to the root view so it can be looked up from that view.
        this.saveButton.setTag(null);
        this.coordinator.setTag(null);
        this.mRootView = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mRootView.setTag(null);
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);
        this.statusText.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2000, so the first pass runs every branch of
        // executeBindings.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout does not declare it.
        if (BR.settingsModel == variableId) {
            setSettingsModel((EntryListViewModel) variable);
        } else if (BR.wordsModel == variableId) {
            setWordsModel((WordEditViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the includes are asked only after the lock is
        // released, and pending work in either of them also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public  void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x2000 alone suffices because every mask in
                // executeBindings contains it, so earlier bits are covered.
                mDirtyFlags = 0x2000L;
        }
        // The includes are invalidated as well, so their own views refresh on the same pass.
        listInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0, a whole-binding change of the include, is acted on; any other id reports no
     * change.
     */
    private boolean onChangeListEmptyLayout(ListEmptyLayoutBinding ListEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A category id on the holder sets the same category bit (0x1000) as a category change on the entity.
     */
    private boolean onChangeViewModelTerm(ObservableField<FlaggedEntity> ViewModelTerm, int fieldId) {
        // Field id 0 means a different entity was put into entry; 0x8 is in every term mask, so
        // all four entity-driven views re-read and the new entity is registered in slot 2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each entity property marks its own bit: 0x200 memorized, 0x400 focused, 0x800 term, 0x1000
     * category. 0x4 refreshes all four, because every term mask contains it.
     */
    private boolean onChangeTerm(FlaggedEntity Term, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.memorized) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.focused) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.term) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(ObservableBoolean ItemStatus, int fieldId) {
        // Bit 0x40 feeds only the toolbar view state, through mask 0x20c0.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(ObservableBoolean ItemCount, int fieldId) {
        // Bit 0x10 is in 0x3f1c and the validity mask 0x2110 but not in 0x3f0c, so only
        // selection.valid and the save button are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag(ObservableBoolean ItemFlag, int fieldId) {
        // Bit 0x2 re-reads settingsModel.empty and updates the empty-list include's visibility,
        // through masks 0x20c2 and 0x2082.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 4 and 6 are the observables registered in executeBindings; slots 0 and 5
        // receive changes from the included layouts.
        switch (localFieldId) {
            case 0 :
                return onChangeListEmptyLayout((ListEmptyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeItemFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTerm((FlaggedEntity) object, fieldId);
            case 3 :
                // Slot 3 only ever holds wordsModel.entry, registered in the entry section of
                // executeBindings.
                return onChangeViewModelTerm((ObservableField<FlaggedEntity>) object, fieldId);
            case 4 :
                return onChangeItemCount((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProgressTextLayout((LoadingStatusBinding) object, fieldId);
            case 6 :
                return onChangeItemStatus((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressTextLayout(LoadingStatusBinding ProgressTextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets lifecycle-aware expressions in the includes observe with the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        listInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSettingsModel(EntryListViewModel SettingsModel) {
        // The field is assigned before the bit is set and the rebind requested, so the following
        // pass reads the new model; 0x80 is in the settings masks 0x20c2, 0x2082 and 0x20c0.
        this.mSettingsModel = SettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.settingsModel);
        super.requestRebind();
    }
    @Override
    public void setWordsModel(WordEditViewModel2 WordsModel) {
        // Null is accepted: the next pass finds no entry or selection, unregisters slots 2 to 4,
        // unchecks both switches, clears the term, shows "None" and disables save.
        this.mWordsModel = WordsModel;
        synchronized(this) {
            // 0x100 is part of every term mask and of the validity mask 0x2110.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wordsModel);
        super.requestRebind();
    }

    /**
     * Bits: 0x2, 0x40 and 0x80 for the settings model; 0x4, 0x8, 0x10 and 0x100 for the words
     * model; 0x200 to 0x1000 for entity properties. Each view update below runs only when its mask
     * overlaps the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntryListViewModel settingsModel = this.mSettingsModel;
        WordEditViewModel2 wordsModel = this.mWordsModel;
        ObservableBoolean settingsModelItemStatus;
        int listEmptyVisibility;

        // Settings section: runs when the settings model, its empty flag, its loading flag or a
        // full invalidation is dirty.
        if ((dirtyFlags & 0x20c2L) != 0) {
            long itemFlagDirty = dirtyFlags & 0x2082L;
            // With no settings model the flag reads false, so the empty-list include is hidden; an
            // empty flag of true gives 0, visible.
            if (itemFlagDirty != 0) {
                // settings model.item flag
                ObservableBoolean settingsModelItemFlag = (settingsModel != null) ? settingsModel.empty : null;
                updateRegistration(1, settingsModelItemFlag);

                boolean settingsModelItemFlagGet;
                if (settingsModelItemFlag != null) {
                    settingsModelItemFlagGet = settingsModelItemFlag.get();
                } else {
                    settingsModelItemFlagGet = false;
                }
                if (itemFlagDirty != 0) {
                    if (settingsModelItemFlagGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // View.GONE when the flag is off
                listEmptyVisibility = settingsModelItemFlagGet ? 0 : 8;
            } else {
                // When only loading is dirty this 0 is never applied, because the visibility
                // update below needs a bit from 0x2082.
                listEmptyVisibility = 0;
            }
            if ((dirtyFlags & 0x20c0L) != 0) {
                // settings model.item status
                settingsModelItemStatus = (settingsModel != null) ? settingsModel.loading : null;
                // Re-registering slot 6 moves the listener onto the current model's loading flag;
                // the observable itself, not its value, is what the toolbar include receives.
                updateRegistration(6, settingsModelItemStatus);

                if (settingsModelItemStatus != null) {
                    settingsModelItemStatus.get();
                }
            } else {
                settingsModelItemStatus = null;
            }
        } else {
            settingsModelItemStatus = null;
            listEmptyVisibility = 0;
        }

        String termCategory;
        String termTitle;
        boolean termStatusText;
        boolean termFavorite;
        boolean termCategoryNull;
        boolean termDone;
        // Entry section: 0x3f1c covers the words model, the entry holder, the entity and its four
        // properties, plus selection validity.
        if ((dirtyFlags & 0x3f1cL) != 0) {
            // Example: a memorized change sets only 0x200; it passes this mask and 0x230c but not
            // 0x290c, 0x250c or 0x310c, so only switchTwo is updated.
            if ((dirtyFlags & 0x3f0cL) != 0) {
                // word model.term
                ObservableField<FlaggedEntity> vmTerm = (wordsModel != null) ? wordsModel.entry : null;
                updateRegistration(3, vmTerm);

                // word model.term.value
                FlaggedEntity term = (vmTerm != null) ? vmTerm.get() : null;
                // Registering the entity in slot 2 routes its property notifications to
                // onChangeTerm; swapping the entry replaces the old entity's registration with the
                // new one.
                updateRegistration(2, term);

                if ((dirtyFlags & 0x230cL) != 0 && term != null) {
                    termDone = term.isMemorized();
                } else {
                    termDone = false;
                }
                if ((dirtyFlags & 0x290cL) != 0 && term != null) {
                    termTitle = term.getTerm();
                } else {
                    termTitle = null;
                }
                if ((dirtyFlags & 0x250cL) != 0 && term != null) {
                    termFavorite = term.isFocused();
                } else {
                    termFavorite = false;
                }
                long categoryDirty = dirtyFlags & 0x310cL;
                if (categoryDirty != 0) {
                    // termCategory is null whether the entity or its category is missing, so both
                    // cases later display "None".
                    termCategory = (term != null) ? term.getCategory() : null;
                    termCategoryNull = (termCategory == null);
                    if (categoryDirty != 0) {
                        if (termCategoryNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                } else {
                    termCategory = null;
                    termCategoryNull = false;
                }
            } else {
                termCategory = null;
                termTitle = null;
                termDone = false;
                termCategoryNull = false;
                termFavorite = false;
            }

            // Only a new words model, a validity change or a full invalidation re-reads
            // selection.valid; entity property changes skip this step.
            if ((dirtyFlags & 0x2110L) != 0) {
                ObservableBindingHolder wordsModelItemCount = (wordsModel != null) ? wordsModel.selection : null;
                // With no model, no selection or no validity, the save button ends up disabled.
                ObservableBoolean wordsModelItemStatus = (wordsModelItemCount != null) ? wordsModelItemCount.valid : null;
                updateRegistration(4, wordsModelItemStatus);

                if (wordsModelItemStatus != null) {
                    termStatusText = wordsModelItemStatus.get();
                } else {
                    termStatusText = false;
                }
            } else {
                termStatusText = false;
            }
        } else {
            termCategory = null;
            termTitle = null;
            termStatusText = false;
            termFavorite = false;
            termCategoryNull = false;
            termDone = false;
        }

        // Computed from the local copy, which still holds the category bits tested above, and
        // reused to guard the label update.
        long categoryFlags = dirtyFlags & 0x310cL;
        if (categoryFlags != 0) {
            // word model.term.value.category == null ? "None" : category
            if (termCategoryNull) {
                // Example: no words model or an entity without a category shows "None"; a category
                // such as "Verbs" is shown unchanged.
                termCategory = "None";
            }
        } else {
            termCategory = null;
        }

        if ((dirtyFlags & 0x2110L) != 0) {
            saveButton.setEnabled(termStatusText);
        }
        // Only a full invalidation reaches this branch, so the fixed strings are set and the three
        // inverse listeners installed once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x2000L) != 0) {
            toolbarInclude.setMessage(getRoot().getResources().getString(R.string.loading_definitions));
            this.listInclude.setHeader(getRoot().getResources().getString(R.string.list_no_definitions_header));
            this.listInclude.setSubtext(getRoot().getResources().getString(R.string.list_no_definitions_subtext));
            CompoundButtonBindingAdapter.setListeners(this.switchOne, null, mFirstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.switchTwo, null, mSecondSwitchListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mTermTextListener);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            // Receives null when there is no settings model or it has no loading flag.
            toolbarInclude.setViewState(settingsModelItemStatus);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            this.listInclude.getRoot().setVisibility(listEmptyVisibility);
        }
        if ((dirtyFlags & 0x250cL) != 0) {
            // switchOne mirrors the focused flag, the same property mFirstSwitchListener writes
            // back.
            CompoundButtonBindingAdapter.setChecked(this.switchOne, termFavorite);
        }
        if ((dirtyFlags & 0x230cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, termDone);
        }
        if (categoryFlags != 0) {
            TextViewBindingAdapter.setText(this.statusText, termCategory);
        }
        if ((dirtyFlags & 0x290cL) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, so the term pushed back by
            // mTermTextListener does not retrigger the watcher.
            TextViewBindingAdapter.setText(this.searchInput, termTitle);
        }
        // The includes are executed on every pass, even when none of this binding's own bits
        // concern them.
        ViewDataBinding.executeBindingsOn(listInclude);
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
