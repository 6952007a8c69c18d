/*
 * Keeps eight check boxes and radio buttons on a learn-options screen in two-way sync with eight
 * ObservableBoolean fields on the view model's optionsManager. When setViewModel runs or one of
 * those fields changes, a bit is set in mDirtyFlags and a rebind is requested. executeBindings
 * later takes and clears those bits, re-reads only the fields they cover and checks or unchecks
 * the matching buttons. On the first full pass it also attaches InverseBindingListeners that write
 * each button's checked state back into its field. mDirtyFlags is shared between the callers and
 * the binding pass and is read and written under synchronized(this).
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.obdedor.wordlypersonaldictionary.R;

/**
 * The base class receives every view this layout exposes as a typed field. This class adds only
 * the root layout, the dirty-bit bookkeeping and the two-way wiring for the eight bound buttons.
 */
public class FragmentLearnOptionsBindingImpl extends FragmentLearnOptionsBinding  {

    /**
     * Stays null because this layout embeds no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, so mapBindings can place them there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 21 go to these id-only views. Slot 0 is the root coordinator layout and slots
        // 1 to 8 are the eight buttons that carry expressions, so the two ranges never collide.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_included_terms, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.header_categories, 11);
        sViewsWithIds.put(R.id.group_categories, 12);
        sViewsWithIds.put(R.id.customCategoriesRadioButton, 13);
        sViewsWithIds.put(R.id.custom_category_scrollview, 14);
        sViewsWithIds.put(R.id.chip_group_custom_categories, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.text_header_answer_with, 18);
        sViewsWithIds.put(R.id.answerWithRadioGroup, 19);
        sViewsWithIds.put(R.id.text_no_categories, 20);
        sViewsWithIds.put(R.id.button_start, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    /**
     * Public entry point: mapBindings walks the inflated view tree under root and fills an array
     * of 22 slots (0 to 21), one per view it must expose.
     */
    public FragmentLearnOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and casts each slot to the view type the base class expects, so
     * a slot number in this list must match the one in sViewsWithIds or the layout.
     */
    private FragmentLearnOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many observable fields this binding can watch at once,
        // matching local field ids 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag on each view that carries an expression; mapBindings has already resolved
        // these views into slots, so the tags are no longer needed for lookup.
        this.allCategoriesRadioButton.setTag(null);
        this.answerWithDefinitionsRadioButton.setTag(null);
        this.answerWithTermsRadioButton.setTag(null);
        this.checkboxBookmarked.setTag(null);
        this.checkboxCategoryRequired.setTag(null);
        this.checkboxMemorized.setTag(null);
        this.checkboxNonbookmarked.setTag(null);
        this.checkboxNonmemorized.setTag(null);
        // The root is read from slot 0 but kept here rather than passed to super, and its tag is
        // cleared like the other bound views.
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        // Associates this binding object with the root view so it can be found again from that
        // view.
        setRootTag(root);
        // Field initializers, including mDirtyFlags and the eight listener fields, have already
        // run at this point. This call replaces the flags with 0x200 so the first binding pass
        // refreshes every button and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings to run later rather than running it at once, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a layout variable by numeric id. Only id 44 is accepted, and a false
     * result tells the caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the id of the viewModel variable
        if (44 == variableId) {
            // A value of the wrong type passed with id 44 fails here with a ClassCastException.
            setViewModel((com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then finds no optionsManager, drops all eight field observers
     * and unchecks every bound button.
     */
    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is included in all eight field masks, so swapping the view model re-reads
            // every field. It does not reinstall the listeners, which read mViewModel each time
            // they fire.
            mDirtyFlags |= 0x100L;
        }
        // Tells anything observing this binding that the viewModel variable (id 44) changed before
        // the rebind is requested.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptionsManagerCategoryRequired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOptionsManagerIncludeBookmarkedTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOptionsManagerIncludeMemorizedTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOptionsManagerIncludeNonBookmarkedTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOptionsManagerIncludeNonmemorizedTerms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelOptionsManagerAnswerWithTerm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOptionsManagerAnswerWithDefinition((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelOptionsManagerIncludeAllCategories((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slot ids are ignored and cause no rebind.
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableBoolean passes when its whole value is set, so only that
     * kind of change marks bit 0x1, which refreshes checkboxCategoryRequired alone.
     */
    private boolean onChangeViewModelOptionsManagerCategoryRequired(androidx.databinding.ObservableBoolean ViewModelOptionsManagerCategoryRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass re-reads includeBookmarkedTerms and updates only
     * checkboxBookmarked.
     */
    private boolean onChangeViewModelOptionsManagerIncludeBookmarkedTerms(androidx.databinding.ObservableBoolean ViewModelOptionsManagerIncludeBookmarkedTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 so the next pass re-reads includeMemorizedTerms and updates only
     * checkboxMemorized.
     */
    private boolean onChangeViewModelOptionsManagerIncludeMemorizedTerms(androidx.databinding.ObservableBoolean ViewModelOptionsManagerIncludeMemorizedTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 so the next pass re-reads includeNonBookmarkedTerms and updates only
     * checkboxNonbookmarked.
     */
    private boolean onChangeViewModelOptionsManagerIncludeNonBookmarkedTerms(androidx.databinding.ObservableBoolean ViewModelOptionsManagerIncludeNonBookmarkedTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 so the next pass re-reads includeNonmemorizedTerms and updates only
     * checkboxNonmemorized.
     */
    private boolean onChangeViewModelOptionsManagerIncludeNonmemorizedTerms(androidx.databinding.ObservableBoolean ViewModelOptionsManagerIncludeNonmemorizedTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 so the next pass re-reads answerWithTerm and updates only
     * answerWithTermsRadioButton.
     */
    private boolean onChangeViewModelOptionsManagerAnswerWithTerm(androidx.databinding.ObservableBoolean ViewModelOptionsManagerAnswerWithTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 so the next pass re-reads answerWithDefinition and updates only
     * answerWithDefinitionsRadioButton.
     */
    private boolean onChangeViewModelOptionsManagerAnswerWithDefinition(androidx.databinding.ObservableBoolean ViewModelOptionsManagerAnswerWithDefinition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 so the next pass re-reads includeAllCategories and updates only
     * allCategoriesRadioButton.
     */
    private boolean onChangeViewModelOptionsManagerIncludeAllCategories(androidx.databinding.ObservableBoolean ViewModelOptionsManagerIncludeAllCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A field change that arrives during
        // this pass therefore sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value defaults to false, so a missing viewModel, optionsManager or field leaves its
        // button unchecked.
        boolean viewModelOptionsManagerCategoryRequiredGet = false;
        boolean viewModelOptionsManagerAnswerWithDefinitionGet = false;
        boolean viewModelOptionsManagerIncludeAllCategoriesGet = false;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeAllCategories = null;
        boolean viewModelOptionsManagerIncludeNonmemorizedTermsGet = false;
        boolean viewModelOptionsManagerAnswerWithTermGet = false;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerCategoryRequired = null;
        boolean viewModelOptionsManagerIncludeNonBookmarkedTermsGet = false;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeNonBookmarkedTerms = null;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeNonmemorizedTerms = null;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerAnswerWithDefinition = null;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeMemorizedTerms = null;
        boolean viewModelOptionsManagerIncludeMemorizedTermsGet = false;
        boolean viewModelOptionsManagerIncludeBookmarkedTermsGet = false;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerAnswerWithTerm = null;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
        androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeBookmarkedTerms = null;

        // 0x3ff covers all ten bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // With no viewModel, optionsManager stays null and every block below registers
                // null and reads false.
                if (viewModel != null) {
                    // read viewModel.optionsManager
                    viewModelOptionsManager = viewModel.optionsManager;
                }


                // 0x301 is the field's own bit 0x1 plus 0x100 (new viewModel) plus 0x200 (full
                // invalidation). For example, dirtyFlags 0x1 runs only this block, while 0x100
                // runs all eight.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.categoryRequired
                            viewModelOptionsManagerCategoryRequired = viewModelOptionsManager.categoryRequired;
                        }
                        // Points observer slot 0 at the current categoryRequired object, replacing
                        // any earlier one; passing null removes the observer, so a swapped-out
                        // field stops triggering rebinds.
                        updateRegistration(0, viewModelOptionsManagerCategoryRequired);


                        if (viewModelOptionsManagerCategoryRequired != null) {
                            // read viewModel.optionsManager.categoryRequired.get()
                            viewModelOptionsManagerCategoryRequiredGet = viewModelOptionsManagerCategoryRequired.get();
                        }
                }
                // 0x302 = bit 0x2 plus 0x100 and 0x200; observer slot 1 follows
                // includeBookmarkedTerms.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.includeBookmarkedTerms
                            viewModelOptionsManagerIncludeBookmarkedTerms = viewModelOptionsManager.includeBookmarkedTerms;
                        }
                        updateRegistration(1, viewModelOptionsManagerIncludeBookmarkedTerms);


                        if (viewModelOptionsManagerIncludeBookmarkedTerms != null) {
                            // read viewModel.optionsManager.includeBookmarkedTerms.get()
                            viewModelOptionsManagerIncludeBookmarkedTermsGet = viewModelOptionsManagerIncludeBookmarkedTerms.get();
                        }
                }
                // 0x304 = bit 0x4 plus 0x100 and 0x200; observer slot 2 follows
                // includeMemorizedTerms.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.includeMemorizedTerms
                            viewModelOptionsManagerIncludeMemorizedTerms = viewModelOptionsManager.includeMemorizedTerms;
                        }
                        updateRegistration(2, viewModelOptionsManagerIncludeMemorizedTerms);


                        if (viewModelOptionsManagerIncludeMemorizedTerms != null) {
                            // read viewModel.optionsManager.includeMemorizedTerms.get()
                            viewModelOptionsManagerIncludeMemorizedTermsGet = viewModelOptionsManagerIncludeMemorizedTerms.get();
                        }
                }
                // 0x308 = bit 0x8 plus 0x100 and 0x200; observer slot 3 follows
                // includeNonBookmarkedTerms.
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.includeNonBookmarkedTerms
                            viewModelOptionsManagerIncludeNonBookmarkedTerms = viewModelOptionsManager.includeNonBookmarkedTerms;
                        }
                        updateRegistration(3, viewModelOptionsManagerIncludeNonBookmarkedTerms);


                        if (viewModelOptionsManagerIncludeNonBookmarkedTerms != null) {
                            // read viewModel.optionsManager.includeNonBookmarkedTerms.get()
                            viewModelOptionsManagerIncludeNonBookmarkedTermsGet = viewModelOptionsManagerIncludeNonBookmarkedTerms.get();
                        }
                }
                // 0x310 = bit 0x10 plus 0x100 and 0x200; observer slot 4 follows
                // includeNonmemorizedTerms.
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.includeNonmemorizedTerms
                            viewModelOptionsManagerIncludeNonmemorizedTerms = viewModelOptionsManager.includeNonmemorizedTerms;
                        }
                        updateRegistration(4, viewModelOptionsManagerIncludeNonmemorizedTerms);


                        if (viewModelOptionsManagerIncludeNonmemorizedTerms != null) {
                            // read viewModel.optionsManager.includeNonmemorizedTerms.get()
                            viewModelOptionsManagerIncludeNonmemorizedTermsGet = viewModelOptionsManagerIncludeNonmemorizedTerms.get();
                        }
                }
                // 0x320 = bit 0x20 plus 0x100 and 0x200; observer slot 5 follows answerWithTerm.
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.answerWithTerm
                            viewModelOptionsManagerAnswerWithTerm = viewModelOptionsManager.answerWithTerm;
                        }
                        updateRegistration(5, viewModelOptionsManagerAnswerWithTerm);


                        if (viewModelOptionsManagerAnswerWithTerm != null) {
                            // read viewModel.optionsManager.answerWithTerm.get()
                            viewModelOptionsManagerAnswerWithTermGet = viewModelOptionsManagerAnswerWithTerm.get();
                        }
                }
                // 0x340 = bit 0x40 plus 0x100 and 0x200; observer slot 6 follows
                // answerWithDefinition.
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.answerWithDefinition
                            viewModelOptionsManagerAnswerWithDefinition = viewModelOptionsManager.answerWithDefinition;
                        }
                        updateRegistration(6, viewModelOptionsManagerAnswerWithDefinition);


                        if (viewModelOptionsManagerAnswerWithDefinition != null) {
                            // read viewModel.optionsManager.answerWithDefinition.get()
                            viewModelOptionsManagerAnswerWithDefinitionGet = viewModelOptionsManagerAnswerWithDefinition.get();
                        }
                }
                // 0x380 = bit 0x80 plus 0x100 and 0x200; observer slot 7 follows
                // includeAllCategories.
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModelOptionsManager != null) {
                            // read viewModel.optionsManager.includeAllCategories
                            viewModelOptionsManagerIncludeAllCategories = viewModelOptionsManager.includeAllCategories;
                        }
                        updateRegistration(7, viewModelOptionsManagerIncludeAllCategories);


                        if (viewModelOptionsManagerIncludeAllCategories != null) {
                            // read viewModel.optionsManager.includeAllCategories.get()
                            viewModelOptionsManagerIncludeAllCategoriesGet = viewModelOptionsManagerIncludeAllCategories.get();
                        }
                }
        }
        // The write phase tests the same masks as the read phase, so a view is only touched when
        // its value was actually re-read in this pass.
        if ((dirtyFlags & 0x380L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.allCategoriesRadioButton, viewModelOptionsManagerIncludeAllCategoriesGet);
        }
        // Listeners are attached only on a full invalidation, normally the first pass after
        // construction. They fetch mViewModel when they fire, so a later setViewModel needs no
        // reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            // The null means no plain checked-change listener is added. Only the inverse listener
            // runs when the user toggles the button, pushing the new state back into the model.
            CompoundButtonBindingAdapter.setListeners(this.allCategoriesRadioButton, null, allCategoriesRadioButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.answerWithDefinitionsRadioButton, null, answerWithDefinitionsRadioButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.answerWithTermsRadioButton, null, answerWithTermsRadioButtonandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkboxBookmarked, null, checkboxBookmarkedandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkboxCategoryRequired, null, checkboxCategoryRequiredandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkboxMemorized, null, checkboxMemorizedandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkboxNonbookmarked, null, checkboxNonbookmarkedandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkboxNonmemorized, null, checkboxNonmemorizedandroidCheckedAttrChanged);
        }
            // The adapter's setChecked changes the view only when its state differs. This ends the
            // loop model to view to listener to model, since ObservableBoolean.set also ignores an
            // equal value.
            if ((dirtyFlags & 0x340L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.answerWithDefinitionsRadioButton, viewModelOptionsManagerAnswerWithDefinitionGet);
            }
            // Writes answerWithTerm into its radio button; false is written when the chain is
            // broken.
            if ((dirtyFlags & 0x320L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.answerWithTermsRadioButton, viewModelOptionsManagerAnswerWithTermGet);
            }
            // Pushes includeBookmarkedTerms into checkboxBookmarked.
            if ((dirtyFlags & 0x302L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkboxBookmarked, viewModelOptionsManagerIncludeBookmarkedTermsGet);
            }
            // Pushes categoryRequired into checkboxCategoryRequired.
            if ((dirtyFlags & 0x301L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkboxCategoryRequired, viewModelOptionsManagerCategoryRequiredGet);
            }
            // Pushes includeMemorizedTerms into checkboxMemorized.
            if ((dirtyFlags & 0x304L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkboxMemorized, viewModelOptionsManagerIncludeMemorizedTermsGet);
            }
            // Pushes includeNonBookmarkedTerms into checkboxNonbookmarked.
            if ((dirtyFlags & 0x308L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkboxNonbookmarked, viewModelOptionsManagerIncludeNonBookmarkedTermsGet);
            }
            // Pushes includeNonmemorizedTerms into checkboxNonmemorized.
            if ((dirtyFlags & 0x310L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkboxNonmemorized, viewModelOptionsManagerIncludeNonmemorizedTermsGet);
            }
    }
    // callback impl #0
    private InverseBindingListener allCategoriesRadioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(allCategoriesRadioButton, includeAllCategories)
            //         is CompoundButtonBindingAdapter.setListeners(allCategoriesRadioButton, null, allCategoriesRadioButtonandroidCheckedAttrChanged)
            boolean includeAllCategoriesJavaLangBooleanAllCategoriesRadioButtonIsChecked = allCategoriesRadioButton.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.includeAllCategories
            androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeAllCategories = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.includeAllCategories
                    viewModelOptionsManagerIncludeAllCategories = viewModelOptionsManager.includeAllCategories;


                    // Setting the field notifies observer slot 7, which leads through
                    // onFieldChange to bit 0x80 and a rebind. That rebind's setChecked finds the
                    // button already in that state and leaves it alone.
                    if ((viewModelOptionsManagerIncludeAllCategories) != null) {
                        // viewModel.optionsManager.includeAllCategories.set(allCategoriesRadioButton.isChecked())
                        viewModelOptionsManagerIncludeAllCategories.set(includeAllCategoriesJavaLangBooleanAllCategoriesRadioButtonIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #1
    private InverseBindingListener answerWithDefinitionsRadioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(answerWithDefinitionsRadioButton, answerWithDefinition)
            //         is CompoundButtonBindingAdapter.setListeners(answerWithDefinitionsRadioButton, null, answerWithDefinitionsRadioButtonandroidCheckedAttrChanged)
            boolean answerWithDefinitionJavaLangBooleanAnswerWithDefinitionsRadioButtonIsChecked = answerWithDefinitionsRadioButton.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.answerWithDefinition
            androidx.databinding.ObservableBoolean viewModelOptionsManagerAnswerWithDefinition = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.answerWithDefinition
                    viewModelOptionsManagerAnswerWithDefinition = viewModelOptionsManager.answerWithDefinition;


                    // The resulting notification arrives in observer slot 6 and sets bit 0x40 for
                    // the next pass.
                    if ((viewModelOptionsManagerAnswerWithDefinition) != null) {
                        // viewModel.optionsManager.answerWithDefinition.set(answerWithDefinitionsRadioButton.isChecked())
                        viewModelOptionsManagerAnswerWithDefinition.set(answerWithDefinitionJavaLangBooleanAnswerWithDefinitionsRadioButtonIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #2
    private InverseBindingListener answerWithTermsRadioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(answerWithTermsRadioButton, answerWithTerm)
            //         is CompoundButtonBindingAdapter.setListeners(answerWithTermsRadioButton, null, answerWithTermsRadioButtonandroidCheckedAttrChanged)
            boolean answerWithTermJavaLangBooleanAnswerWithTermsRadioButtonIsChecked = answerWithTermsRadioButton.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.answerWithTerm
            androidx.databinding.ObservableBoolean viewModelOptionsManagerAnswerWithTerm = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.answerWithTerm
                    viewModelOptionsManagerAnswerWithTerm = viewModelOptionsManager.answerWithTerm;


                    // The resulting notification arrives in observer slot 5 and sets bit 0x20 for
                    // the next pass.
                    if ((viewModelOptionsManagerAnswerWithTerm) != null) {
                        // viewModel.optionsManager.answerWithTerm.set(answerWithTermsRadioButton.isChecked())
                        viewModelOptionsManagerAnswerWithTerm.set(answerWithTermJavaLangBooleanAnswerWithTermsRadioButtonIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #3
    private InverseBindingListener checkboxBookmarkedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(checkboxBookmarked, includeBookmarkedTerms)
            //         is CompoundButtonBindingAdapter.setListeners(checkboxBookmarked, null, checkboxBookmarkedandroidCheckedAttrChanged)
            boolean includeBookmarkedTermsJavaLangBooleanCheckboxBookmarkedIsChecked = checkboxBookmarked.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.includeBookmarkedTerms
            androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeBookmarkedTerms = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.includeBookmarkedTerms
                    viewModelOptionsManagerIncludeBookmarkedTerms = viewModelOptionsManager.includeBookmarkedTerms;


                    // The resulting notification arrives in observer slot 1 and sets bit 0x2 for
                    // the next pass.
                    if ((viewModelOptionsManagerIncludeBookmarkedTerms) != null) {
                        // viewModel.optionsManager.includeBookmarkedTerms.set(checkboxBookmarked.isChecked())
                        viewModelOptionsManagerIncludeBookmarkedTerms.set(includeBookmarkedTermsJavaLangBooleanCheckboxBookmarkedIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #4
    private InverseBindingListener checkboxCategoryRequiredandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(checkboxCategoryRequired, categoryRequired)
            //         is CompoundButtonBindingAdapter.setListeners(checkboxCategoryRequired, null, checkboxCategoryRequiredandroidCheckedAttrChanged)
            boolean categoryRequiredJavaLangBooleanCheckboxCategoryRequiredIsChecked = checkboxCategoryRequired.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.categoryRequired
            androidx.databinding.ObservableBoolean viewModelOptionsManagerCategoryRequired = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.categoryRequired
                    viewModelOptionsManagerCategoryRequired = viewModelOptionsManager.categoryRequired;


                    // The resulting notification arrives in observer slot 0 and sets bit 0x1 for
                    // the next pass.
                    if ((viewModelOptionsManagerCategoryRequired) != null) {
                        // viewModel.optionsManager.categoryRequired.set(checkboxCategoryRequired.isChecked())
                        viewModelOptionsManagerCategoryRequired.set(categoryRequiredJavaLangBooleanCheckboxCategoryRequiredIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #5
    private InverseBindingListener checkboxMemorizedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(checkboxMemorized, includeMemorizedTerms)
            //         is CompoundButtonBindingAdapter.setListeners(checkboxMemorized, null, checkboxMemorizedandroidCheckedAttrChanged)
            boolean includeMemorizedTermsJavaLangBooleanCheckboxMemorizedIsChecked = checkboxMemorized.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.includeMemorizedTerms
            androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeMemorizedTerms = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.includeMemorizedTerms
                    viewModelOptionsManagerIncludeMemorizedTerms = viewModelOptionsManager.includeMemorizedTerms;


                    // When the field already holds the same value, the set causes no notification
                    // and no rebind.
                    if ((viewModelOptionsManagerIncludeMemorizedTerms) != null) {
                        // viewModel.optionsManager.includeMemorizedTerms.set(checkboxMemorized.isChecked())
                        viewModelOptionsManagerIncludeMemorizedTerms.set(includeMemorizedTermsJavaLangBooleanCheckboxMemorizedIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #6
    private InverseBindingListener checkboxNonbookmarkedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(checkboxNonbookmarked, includeNonBookmarkedTerms)
            //         is CompoundButtonBindingAdapter.setListeners(checkboxNonbookmarked, null, checkboxNonbookmarkedandroidCheckedAttrChanged)
            boolean includeNonBookmarkedTermsJavaLangBooleanCheckboxNonbookmarkedIsChecked = checkboxNonbookmarked.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.includeNonBookmarkedTerms
            androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeNonBookmarkedTerms = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.includeNonBookmarkedTerms
                    viewModelOptionsManagerIncludeNonBookmarkedTerms = viewModelOptionsManager.includeNonBookmarkedTerms;


                    // The resulting notification arrives in observer slot 3 and sets bit 0x8 for
                    // the next pass.
                    if ((viewModelOptionsManagerIncludeNonBookmarkedTerms) != null) {
                        // viewModel.optionsManager.includeNonBookmarkedTerms.set(checkboxNonbookmarked.isChecked())
                        viewModelOptionsManagerIncludeNonBookmarkedTerms.set(includeNonBookmarkedTermsJavaLangBooleanCheckboxNonbookmarkedIsChecked);
                    }
                }
            }
        }
    };
    // callback impl #7
    private InverseBindingListener checkboxNonmemorizedandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CompoundButtonBindingAdapter.setChecked(checkboxNonmemorized, includeNonmemorizedTerms)
            //         is CompoundButtonBindingAdapter.setListeners(checkboxNonmemorized, null, checkboxNonmemorizedandroidCheckedAttrChanged)
            boolean includeNonmemorizedTermsJavaLangBooleanCheckboxNonmemorizedIsChecked = checkboxNonmemorized.isChecked();
            // viewModel
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel viewModel = mViewModel;
            // viewModel.optionsManager
            com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnOptionsViewModel.OptionsManager viewModelOptionsManager = null;
            // viewModel.optionsManager.includeNonmemorizedTerms
            androidx.databinding.ObservableBoolean viewModelOptionsManagerIncludeNonmemorizedTerms = null;



            if ((viewModel) != null) {
                // read viewModel.optionsManager
                viewModelOptionsManager = viewModel.optionsManager;


                if ((viewModelOptionsManager) != null) {
                    // read viewModel.optionsManager.includeNonmemorizedTerms
                    viewModelOptionsManagerIncludeNonmemorizedTerms = viewModelOptionsManager.includeNonmemorizedTerms;


                    // The resulting notification arrives in observer slot 4 and sets bit 0x10 for
                    // the next pass.
                    if ((viewModelOptionsManagerIncludeNonmemorizedTerms) != null) {
                        // viewModel.optionsManager.includeNonmemorizedTerms.set(checkboxNonmemorized.isChecked())
                        viewModelOptionsManagerIncludeNonmemorizedTerms.set(includeNonmemorizedTermsJavaLangBooleanCheckboxNonmemorizedIsChecked);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.optionsManager.categoryRequired
        flag 1 (0x2L): viewModel.optionsManager.includeBookmarkedTerms
        flag 2 (0x4L): viewModel.optionsManager.includeMemorizedTerms
        flag 3 (0x8L): viewModel.optionsManager.includeNonBookmarkedTerms
        flag 4 (0x10L): viewModel.optionsManager.includeNonmemorizedTerms
        flag 5 (0x20L): viewModel.optionsManager.answerWithTerm
        flag 6 (0x40L): viewModel.optionsManager.answerWithDefinition
        flag 7 (0x80L): viewModel.optionsManager.includeAllCategories
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
