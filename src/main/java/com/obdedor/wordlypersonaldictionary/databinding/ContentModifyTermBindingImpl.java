/*
 * Keeps the term-editing screen's views in step with a ModifyTermViewModel and a
 * DefinitionListViewModel, in both directions. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the values whose bits are set, re-registers the observables it read, and pushes the results to
 * the views. Edits to the term text and the memorized switch flow back through two inverse
 * listeners into the entity held in viewModel.termModel, and a bookmark click calls toggleFocus on
 * the view model. Two included layouts, for the empty and loading states, are invalidated, given
 * the lifecycle owner and executed together with this binding.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class ContentModifyTermBindingImpl extends ContentModifyTermBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 20 binding slots the root is split into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 4, the definitions CoordinatorLayout, holds two included layouts placed in slots 7
        // and 8, which the constructor casts to ListEmptyLayoutBinding and
        // ProgressTextLayoutBinding.
        sIncludes.setIncludes(4, 
            new String[] {"list_empty_layout", "progress_text_layout"},
            new int[] {7, 8},
            new int[] { com.obdedor.wordlypersonaldictionary.R.layout.list_empty_layout,
                            com.obdedor.wordlypersonaldictionary.R.layout.progress_text_layout});
        // Views found by id rather than by binding tag go to slots 9 to 19. Each slot number must
        // match the index the constructor casts, so changing one side without the other casts the
        // wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.pb_loading_indicator, 9);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.text_layout_term, 10);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.text_definitions_header, 11);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.button_speak, 12);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.image_show_categories, 13);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.divider_definitions, 14);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.divider2, 15);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.definitions_recycler_view, 16);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.button_new_definition, 17);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.layout_bottom_bar, 18);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_middle, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchMemorizedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the switch's checked state changes. The new state is read from the widget
        // first, then walked down viewModel, termModel and its current value.
        @Override
        public void onChange() {
            // Inverse of viewModel.termModel.get().isMemorized()
            //         is viewModel.termModel.get().setMemorized((boolean) callbackArg_0)
            boolean callbackArg_0 = switchMemorized.isChecked();
            // localize variables for thread safety
            // viewModel.termModel.get()
            com.obdedor.core.entities.BaseTermEntity viewModelTermModelGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termModel != null
            boolean viewModelTermModelJavaLangObjectNull = false;
            // viewModel
            com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel viewModel = mViewModel;
            // viewModel.termModel
            androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermEntity> viewModelTermModel = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each link of viewModel.termModel.get() is null-checked. If any link is missing, the
            // switch state is dropped instead of stored, and nothing is thrown.
            if (viewModelJavaLangObjectNull) {

                viewModelTermModel = viewModel.termModel;

                viewModelTermModelJavaLangObjectNull = (viewModelTermModel) != (null);
                if (viewModelTermModelJavaLangObjectNull) {


                    viewModelTermModelGet = viewModelTermModel.get();

                    if ((viewModelTermModelGet) != (null)) {
                        viewModelTermModelGet.setMemorized(((boolean) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same chain as the switch listener, but for the term text. getTextString reads the current
     * text of textTerm, and setTerm stores it only when viewModel, termModel and its value are all
     * non-null.
     */
    private androidx.databinding.InverseBindingListener textTermandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termModel.get().getTerm()
            //         is viewModel.termModel.get().setTerm((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textTerm);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termModel != null
            boolean viewModelTermModelJavaLangObjectNull = false;
            // viewModel
            com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel viewModel = mViewModel;
            // viewModel.termModel.get()
            com.obdedor.core.entities.BaseTermEntity viewModelTermModelGet = null;
            // viewModel.termModel
            androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermEntity> viewModelTermModel = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTermModel = viewModel.termModel;

                viewModelTermModelJavaLangObjectNull = (viewModelTermModel) != (null);
                if (viewModelTermModelJavaLangObjectNull) {


                    viewModelTermModelGet = viewModelTermModel.get();

                    if ((viewModelTermModelGet) != (null)) {
                        viewModelTermModelGet.setTerm(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    // Creation of a listener for android:onClick
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 20-slot array, using the include and id
     * tables above, then hands it to the private constructor.
     */
    public ContentModifyTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentModifyTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0 to 6 of onFieldChange. The cast
        // indexes follow the slot numbers set in the static block.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) bindings[8]
            , (com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.obdedor.wordlypersonaldictionary.customviews.DelayedAutoCompleteTextView) bindings[2]
            );
        // Once mapBindings has found these views, their binding tags are no longer needed and are
        // cleared; setRootTag then marks the root with this binding.
        this.buttonBookmark.setTag(null);
        this.buttonSave.setTag(null);
        this.definitionListLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchMemorized.setTag(null);
        this.textCategory.setTag(null);
        this.textTerm.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        // Runs last, after clickCallback exists, so the first executeBindings can attach it. It
        // replaces the all-ones starting flags with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of ORing it. Every mask in executeBindings includes that bit, so the
     * next pass recomputes every bound view and re-attaches the listeners. Both included bindings
     * are invalidated too, so they rebind fully in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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

    /**
     * Dispatches by variable id: 35 goes to setDefListViewModel and 44 to setViewModel. Any other
     * id changes nothing and returns false. A value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setDefListViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x80, so the next pass re-reads both noDefinitions and
     * loadingDefinitions from it. Null is accepted; then noDefinitions is read as false and both
     * registrations are cleared.
     */
    @Override
    public void setDefListViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel DefListViewModel) {
        this.mDefListViewModel = DefListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every termModel, entity-field and save-state mask, so a new view model
     * refreshes the switch, term, category, bookmark and save button. The listeners read
     * mViewModel at event time, so they follow the new model without being rebuilt.
     */
    @Override
    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings, so anything they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNoDefinitions.setLifecycleOwner(lifecycleOwner);
        layoutLoadingDefinitions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an observable was registered in: 1 noDefinitions, 2 the entity, 3
     * termModel, 4 canSaveObservable, 6 loadingDefinitions; 0 and 5 hold the included bindings.
     * Returning true means a dirty bit was set; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoDefinitions((com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDefListViewModelNoDefinitions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTermModelGet((com.obdedor.core.entities.BaseTermEntity) object, fieldId);
            case 3 :
                return onChangeViewModelTermModel((androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelMSaveManagerCanSaveObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLayoutLoadingDefinitions((com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding) object, fieldId);
            case 6 :
                return onChangeDefListViewModelLoadingDefinitions((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * An included binding only counts on a whole-object change (BR._all); any other property id is
     * ignored.
     */
    private boolean onChangeLayoutNoDefinitions(com.obdedor.wordlypersonaldictionary.databinding.ListEmptyLayoutBinding LayoutNoDefinitions, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefListViewModelNoDefinitions(androidx.databinding.ObservableBoolean DefListViewModelNoDefinitions, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The entity can report single properties. Field ids 6, 4, 7 and 3 set the memorized, term,
     * category and focused bits, so only the matching view is refreshed. For example, id 3 sets
     * 0x1000, which only the bookmark block 0x310c and its enclosing read checks contain. BR._all
     * sets 0x4, which every entity block includes.
     */
    private boolean onChangeViewModelTermModelGet(com.obdedor.core.entities.BaseTermEntity ViewModelTermModelGet, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        else if (fieldId == 4) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        else if (fieldId == 7) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        else if (fieldId == 3) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        return false;
    }
    /**
     * A BR._all change means the held entity may have been replaced. Ids 7 and 3 on the field
     * itself set the category and focused bits directly, and any other id is ignored.
     */
    private boolean onChangeViewModelTermModel(androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermEntity> ViewModelTermModel, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        else if (fieldId == 3) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        return false;
    }
    /**
     * Bit 0x10 appears only in the outer 0x3f1c check and the 0x2110 save block, so a save-state
     * change re-reads just canSaveObservable and updates buttonSave.
     */
    private boolean onChangeViewModelMSaveManagerCanSaveObservable(androidx.databinding.ObservableBoolean ViewModelMSaveManagerCanSaveObservable, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingDefinitions(com.obdedor.wordlypersonaldictionary.databinding.ProgressTextLayoutBinding LayoutLoadingDefinitions, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefListViewModelLoadingDefinitions(androidx.databinding.ObservableBoolean DefListViewModelLoadingDefinitions, int fieldId) {
        if (fieldId == com.obdedor.wordlypersonaldictionary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags in one locked step. A change that arrives while views are being
     * set raises a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTermModelGetTerm = null;
        android.graphics.drawable.Drawable viewModelTermModelIsFocusedButtonBookmarkAndroidDrawableIcBookmarkBlack24dpButtonBookmarkAndroidDrawableIcBookmarkBorderBlack24dp = null;
        boolean viewModelTermModelIsMemorized = false;
        java.lang.String viewModelTermModelCategoryB = null;
        com.obdedor.core.entities.BaseTermEntity viewModelTermModelGet = null;
        androidx.databinding.ObservableBoolean mSaveManagerCanSaveObservable = null;
        java.lang.String viewModelTermModelIsFocusedButtonBookmarkAndroidStringModifyTermBookmarkedButtonBookmarkAndroidStringModifyTermBookmark = null;
        com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel defListViewModel = mDefListViewModel;
        androidx.databinding.ObservableField<com.obdedor.core.entities.BaseTermEntity> viewModelTermModel = null;
        java.lang.String viewModelTermModelCategory = null;
        androidx.databinding.ObservableBoolean defListViewModelLoadingDefinitions = null;
        androidx.databinding.ObservableBoolean defListViewModelNoDefinitions = null;
        boolean defListViewModelNoDefinitionsGet = false;
        com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel.TermSaveManager mSaveManager = null;
        com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel viewModel = mViewModel;
        boolean viewModelTermModelIsFocused = false;
        boolean viewModelMSaveManagerCanSaveObservable = false;
        boolean viewModelTermModelCategoryNull = false;

        // First group reads the definition-list state. Bit 0x80 (a new defListViewModel) or 0x2000
        // re-reads both observables, while 0x2 or 0x40 alone re-reads only one.
        if ((dirtyFlags & 0x20c2L) != 0) {


            if ((dirtyFlags & 0x2082L) != 0) {

                    if (defListViewModel != null) {
                        // read defListViewModel.noDefinitions
                        defListViewModelNoDefinitions = defListViewModel.noDefinitions;
                    }
                    // Re-registering moves slot 1 to the current observable, or clears it when
                    // null, so an old model's observable no longer reaches this binding. With no
                    // model, noDefinitions stays false.
                    updateRegistration(1, defListViewModelNoDefinitions);


                    if (defListViewModelNoDefinitions != null) {
                        // read defListViewModel.noDefinitions.get()
                        defListViewModelNoDefinitionsGet = defListViewModelNoDefinitions.get();
                    }
            }
            if ((dirtyFlags & 0x20c0L) != 0) {

                    if (defListViewModel != null) {
                        // read defListViewModel.loadingDefinitions
                        defListViewModelLoadingDefinitions = defListViewModel.loadingDefinitions;
                    }
                    updateRegistration(6, defListViewModelLoadingDefinitions);


                    if (defListViewModelLoadingDefinitions != null) {
                        // read defListViewModel.loadingDefinitions.get()
                        defListViewModelLoadingDefinitions.get();
                    }
            }
        }
        // Second group reads from viewModel. Masks under 0x3f0c need the entity, while bit 0x10
        // alone skips straight to the save state.
        if ((dirtyFlags & 0x3f1cL) != 0) {


            if ((dirtyFlags & 0x3f0cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termModel
                        viewModelTermModel = viewModel.termModel;
                    }
                    // termModel and its current value are registered in separate slots, 3 and 2.
                    // Swapping the entity and editing a field of the same entity both trigger a
                    // rebind.
                    updateRegistration(3, viewModelTermModel);


                    if (viewModelTermModel != null) {
                        // read viewModel.termModel.get()
                        viewModelTermModelGet = viewModelTermModel.get();
                    }
                    updateRegistration(2, viewModelTermModelGet);

                // Each field block tests its own bit plus the chain bits 0x2000, 0x100, 0x8 and
                // 0x4. For example, a term change (0x400) passes only 0x250c, so only textTerm is
                // set again.
                if ((dirtyFlags & 0x230cL) != 0) {


                        if (viewModelTermModelGet != null) {
                            // read viewModel.termModel.get().isMemorized()
                            viewModelTermModelIsMemorized = viewModelTermModelGet.isMemorized();
                        }
                }
                if ((dirtyFlags & 0x250cL) != 0) {


                        if (viewModelTermModelGet != null) {
                            // read viewModel.termModel.get().getTerm()
                            viewModelTermModelGetTerm = viewModelTermModelGet.getTerm();
                        }
                }
                if ((dirtyFlags & 0x310cL) != 0) {


                        // read (viewModel.termModel.get().isFocused()) ? (@drawable/ic_bookmark_black_24dp) : (@drawable/ic_bookmark_border_black_24dp)
                        if (viewModelTermModelGet != null) {
                            // With no entity, focused stays false, so the button gets the border
                            // icon and the unfocused label.
                            viewModelTermModelIsFocused = viewModelTermModelGet.isFocused();
                        }
                    if((dirtyFlags & 0x310cL) != 0) {
                        if(viewModelTermModelIsFocused) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // The icon and the label are both resolved through buttonBookmark's resources,
                    // and both are resolved again on every pass that has any 0x310c bit.
                    viewModelTermModelIsFocusedButtonBookmarkAndroidDrawableIcBookmarkBlack24dpButtonBookmarkAndroidDrawableIcBookmarkBorderBlack24dp = viewModelTermModelIsFocused ? getDrawableFromResource(buttonBookmark, R.drawable.ic_bookmark_black_24dp) : getDrawableFromResource(buttonBookmark, R.drawable.ic_bookmark_border_black_24dp);
                        // read (viewModel.termModel.get().isFocused()) ? (@string/modify_term_bookmarked) : (@string/modify_term_bookmark)
                        viewModelTermModelIsFocusedButtonBookmarkAndroidStringModifyTermBookmarkedButtonBookmarkAndroidStringModifyTermBookmark = ((viewModelTermModelIsFocused) ? (buttonBookmark.getResources().getString(R.string.modify_term_bookmarked)) : (buttonBookmark.getResources().getString(R.string.modify_term_bookmark)));
                }
                // A null category, including the case with no entity, is shown as the literal
                // "None". For example, category "Verbs" is shown as is, while null becomes "None".
                if ((dirtyFlags & 0x290cL) != 0) {


                        if (viewModelTermModelGet != null) {
                            // read viewModel.termModel.get().getCategory()
                            viewModelTermModelCategory = viewModelTermModelGet.getCategory();
                        }


                        // read (viewModel.termModel.get().getCategory()) == (null)
                        viewModelTermModelCategoryNull = (viewModelTermModelCategory) == (null);
                    if((dirtyFlags & 0x290cL) != 0) {
                        if(viewModelTermModelCategoryNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read (viewModel.termModel.get().getCategory()) == (null) ? ("None") : (viewModel.termModel.get().getCategory())
                    viewModelTermModelCategoryB = ((viewModelTermModelCategoryNull) ? ("None") : (viewModelTermModelCategory));
                }
            }
            // Reached by bit 0x100 or 0x10 as well as a full rebind. With no view model or no
            // mSaveManager, slot 4's registration is cleared and canSave stays false.
            if ((dirtyFlags & 0x2110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSaveManager
                        mSaveManager = viewModel.mSaveManager;
                    }


                    if (mSaveManager != null) {
                        // read viewModel.mSaveManager.canSaveObservable
                        mSaveManagerCanSaveObservable = mSaveManager.canSaveObservable;
                    }
                    updateRegistration(4, mSaveManagerCanSaveObservable);


                    if (mSaveManagerCanSaveObservable != null) {
                        // read viewModel.mSaveManager.canSaveObservable.get()
                        viewModelMSaveManagerCanSaveObservable = mSaveManagerCanSaveObservable.get();
                    }
            }
        }
        // One-time wiring, done only on a full rebind: the bookmark click callback, the fixed
        // strings of both included layouts, and the inverse listeners that carry edits from
        // switchMemorized and textTerm back into the entity.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.buttonBookmark.setOnClickListener(clickCallback);
            this.layoutLoadingDefinitions.setDisplayText(getRoot().getResources().getString(R.string.loading_definitions));
            this.layoutNoDefinitions.setHeaderText(getRoot().getResources().getString(R.string.list_no_definitions_header));
            this.layoutNoDefinitions.setSubText(getRoot().getResources().getString(R.string.list_no_definitions_subtext));
            // A null OnCheckedChangeListener means only the inverse listener is attached, so every
            // check change writes through to setMemorized.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchMemorized, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchMemorizedandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textTerm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textTermandroidTextAttrChanged);
        }
        // Views are written only after all reads. Each write is gated by the same mask that
        // computed its value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x310cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonBookmark, viewModelTermModelIsFocusedButtonBookmarkAndroidStringModifyTermBookmarkedButtonBookmarkAndroidStringModifyTermBookmark);
            this.buttonBookmark.setIcon(viewModelTermModelIsFocusedButtonBookmarkAndroidDrawableIcBookmarkBlack24dpButtonBookmarkAndroidDrawableIcBookmarkBorderBlack24dp);
        }
        if ((dirtyFlags & 0x2110L) != 0) {

            // Disabled whenever the save state could not be read.
            this.buttonSave.setEnabled(viewModelMSaveManagerCanSaveObservable);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {

            this.layoutLoadingDefinitions.setShouldDisplay(defListViewModelLoadingDefinitions);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            this.layoutNoDefinitions.setShouldDisplay(defListViewModelNoDefinitionsGet);
        }
        if ((dirtyFlags & 0x230cL) != 0) {

            // setChecked does nothing when the switch already has this state, so writing back the
            // value that the inverse listener just stored does not fire the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMemorized, viewModelTermModelIsMemorized);
        }
        if ((dirtyFlags & 0x290cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategory, viewModelTermModelCategoryB);
        }
        if ((dirtyFlags & 0x250cL) != 0) {

            // setText leaves textTerm alone when its text already matches, so a value typed by the
            // user and stored through the inverse listener is not re-set while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTerm, viewModelTermModelGetTerm);
        }
        // The included bindings are flushed last, after the display flags above were handed to
        // them, so their views update in this same pass.
        executeBindingsOn(layoutNoDefinitions);
        executeBindingsOn(layoutLoadingDefinitions);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdedor.wordlypersonaldictionary.viewmodels.ModifyTermViewModel viewModel = mViewModel;


        // sourceId is not checked because clickCallback, created with id 1, is the only click
        // callback made here. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleFocus();
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutNoDefinitions
        flag 1 (0x2L): defListViewModel.noDefinitions
        flag 2 (0x4L): viewModel.termModel.get()
        flag 3 (0x8L): viewModel.termModel
        flag 4 (0x10L): viewModel.mSaveManager.canSaveObservable
        flag 5 (0x20L): layoutLoadingDefinitions
        flag 6 (0x40L): defListViewModel.loadingDefinitions
        flag 7 (0x80L): defListViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.termModel.get().memorized
        flag 10 (0x400L): viewModel.termModel.get().term
        flag 11 (0x800L): viewModel.termModel.get().category
        flag 12 (0x1000L): viewModel.termModel.get().focused
        flag 13 (0x2000L): initial binding (invalidateAll)
        flag 14 (0x4000L): viewModel.termModel.get().focused ? @drawable/ic_bookmark_black_24dp : @drawable/ic_bookmark_border_black_24dp
        flag 15 (0x8000L): viewModel.termModel.get().focused ? @drawable/ic_bookmark_black_24dp : @drawable/ic_bookmark_border_black_24dp
        flag 16 (0x10000L): viewModel.termModel.get().focused ? @string/modify_term_bookmarked : @string/modify_term_bookmark
        flag 17 (0x20000L): viewModel.termModel.get().focused ? @string/modify_term_bookmarked : @string/modify_term_bookmark
        flag 18 (0x40000L): viewModel.termModel.get().category == null ? "None" : viewModel.termModel.get().category
        flag 19 (0x80000L): viewModel.termModel.get().category == null ? "None" : viewModel.termModel.get().category
    flag mapping end*/
}
