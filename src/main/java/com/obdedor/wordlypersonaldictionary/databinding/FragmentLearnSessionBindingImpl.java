/*
 * Binds the learn-session screen by tracking changes in a bit mask and pushing values from
 * LearnViewModel's session manager onto the buttons, the two progress bars, the count text and the
 * two included flashcards. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears that mask under the lock and updates
 * only the views whose inputs are flagged. Each observable it reads is registered under a local
 * field id, so a change arrives in onFieldChange and sets the matching bit. The correct and
 * incorrect buttons use fixed callbacks that look up the view model only when clicked.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLearnSessionBindingImpl extends FragmentLearnSessionBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener {

    /**
     * Marks slot 1, the flashcard container, as holding two included flashcard layouts, which land
     * in binding slots 8 and 9. The table is sized for the same 14 slots that mapBindings uses.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four guidelines, which have ids but no bound expressions, to slots 10 to 13 so the
     * constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"flashcard", "flashcard"},
            new int[] {8, 9},
            new int[] {com.obdedor.wordlypersonaldictionary.R.layout.flashcard,
                com.obdedor.wordlypersonaldictionary.R.layout.flashcard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_card_bottom, 10);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_session_progress, 11);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_card_top, 12);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_correctness_top, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mInteractionListenerOnCardClickedAndroidViewViewOnClickListener;
    /**
     * The two listener wrappers are created lazily in executeBindings and then reused for later
     * listeners, with setValue swapping the target.
     */
    private OnClickListenerImpl1 mInteractionListenerOnExitClickedAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Finds every bound view under root in one pass and hands the resulting 14-slot array to the
     * private constructor.
     */
    public FragmentLearnSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must match sIncludes and sViewsWithIds: 8 and 9 are the front and back
     * flashcards, and 10 to 13 are the guidelines. The 6 is the count of observable local fields,
     * one for each case in onFieldChange.
     */
    private FragmentLearnSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.obdedor.wordlypersonaldictionary.databinding.FlashcardBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.obdedor.wordlypersonaldictionary.databinding.FlashcardBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // each view is held in a field.
        this.buttonCorrect.setTag(null);
        this.buttonFinish.setTag(null);
        this.buttonIncorrect.setTag(null);
        this.flashcardContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sessionProgress.setTag(null);
        this.termProgress.setTag(null);
        this.textCorrectCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        // Flags a full bind, so the first executeBindings sets every view, including the click
        // listeners gated on 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 alone is enough because every mask tested in executeBindings includes
                // 0x100, so every step runs. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        // The included flashcards keep their own dirty state, so each has to be invalidated
        // separately.
        flashcardFront.invalidateAll();
        flashcardBack.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either flashcard still has dirty flags. A caller can
     * use this to tell whether a rebind is needed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flashcardFront.hasPendingBindings()) {
            return true;
        }
        if (flashcardBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 44 are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not part of this layout. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (13 == variableId) {
            setInteractionListener((com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets flag 6 (0x40) so the finish and card-container click listeners
     * are rebuilt. It then notifies observers of the bindable property and schedules a rebind.
     */
    public void setInteractionListener(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener InteractionListener) {
        this.mInteractionListener = InteractionListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Flag 7 (0x80) is included in every session mask, so a new view model re-reads
     * mSessionManager and re-registers all of its observables on the next pass.
     */
    public void setViewModel(@Nullable com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to both included flashcards so that they observe with the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        flashcardFront.setLifecycleOwner(lifecycleOwner);
        flashcardBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered local field id to its dirty bit. Ids 1 to 4 come from the
        // updateRegistration calls in executeBindings, and 0 and 5 belong to the back and front
        // flashcards. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFlashcardBack((com.obdedor.wordlypersonaldictionary.databinding.FlashcardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMSessionManagerMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMSessionManagerCurrentTerm((androidx.databinding.ObservableField<com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer>) object, fieldId);
            case 3 :
                return onChangeViewModelMSessionManagerCurrentTermConsecutiveCorrect((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelMSessionManagerCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeFlashcardFront((com.obdedor.wordlypersonaldictionary.databinding.FlashcardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashcardBack(com.obdedor.wordlypersonaldictionary.databinding.FlashcardBinding FlashcardBack, int fieldId) {
        // Only field id 0 is handled here and in the handlers below. Any other id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1, so the next pass re-reads maxProgress and applies it again as the session bar's
     * max.
     */
    private boolean onChangeViewModelMSessionManagerMaxProgress(androidx.databinding.ObservableInt ViewModelMSessionManagerMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2. A new current term changes the flashcard texts and also which
     * consecutiveCorrect observable is registered, because that counter belongs to the term.
     */
    private boolean onChangeViewModelMSessionManagerCurrentTerm(androidx.databinding.ObservableField<com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer> ViewModelMSessionManagerCurrentTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 3, which reaches the count text (mask 0x18c) but not the flashcard texts (mask
     * 0x184).
     */
    private boolean onChangeViewModelMSessionManagerCurrentTermConsecutiveCorrect(androidx.databinding.ObservableInt ViewModelMSessionManagerCurrentTermConsecutiveCorrect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 4, which reaches only the session bar's progress value (mask 0x190).
     */
    private boolean onChangeViewModelMSessionManagerCurrentProgress(androidx.databinding.ObservableInt ViewModelMSessionManagerCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashcardFront(com.obdedor.wordlypersonaldictionary.databinding.FlashcardBinding FlashcardFront, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change flagged while the views are
        // being updated then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read into locals once. The defaults, 0 or null, are what the views receive
        // when the view model, session manager or current term is missing.
        com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener interactionListener = mInteractionListener;
        int viewModelMaxProgress = 0;
        int termProgressMax = 0;
        java.lang.String prompt = null;
        java.lang.String answer = null;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel viewModel = mViewModel;
        OnClickListenerImpl interactionListenerOnCardClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 interactionListenerOnExitClickedAndroidViewViewOnClickListener = null;
        java.lang.String correctRatioText = null;
        int currentTermConsecutiveCorrect = 0;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnSessionManager viewModelMSessionManager = null;
        int currentProgress = 0;
        androidx.databinding.ObservableInt viewModelMSessionManagerMaxProgress = null;
        androidx.databinding.ObservableField<com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer> viewModelMSessionManagerCurrentTerm = null;
        androidx.databinding.ObservableInt viewModelMSessionManagerCurrentTermConsecutiveCorrect = null;
        androidx.databinding.ObservableInt viewModelMSessionManagerCurrentProgress = null;
        int viewModelMSessionManagerGetTermConsecutiveCorrectForCompletion = 0;
        com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnTermContainer viewModelMSessionManagerCurrentTermGet = null;

        // Mask 0x140 is flag 6 or the full-bind flag. When the listener is null, both locals stay
        // null and the views receive null click listeners below.
        if ((dirtyFlags & 0x140L) != 0) {

                if (interactionListener != null) {
                    // read interactionListener::onCardClicked
                    interactionListenerOnCardClickedAndroidViewViewOnClickListener = (((mInteractionListenerOnCardClickedAndroidViewViewOnClickListener == null) ? (mInteractionListenerOnCardClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mInteractionListenerOnCardClickedAndroidViewViewOnClickListener).setValue(interactionListener));
                    // read interactionListener::onExitClicked
                    interactionListenerOnExitClickedAndroidViewViewOnClickListener = (((mInteractionListenerOnExitClickedAndroidViewViewOnClickListener == null) ? (mInteractionListenerOnExitClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mInteractionListenerOnExitClickedAndroidViewViewOnClickListener).setValue(interactionListener));
                }
        }

        // 0x19e covers flags 1 to 4 plus flags 7 and 8: any session observable, a new view model,
        // or a full bind. The inner masks then narrow which values are read.
        if ((dirtyFlags & 0x19eL) != 0) {


                if (viewModel != null) {
                    // read viewModel.mSessionManager
                    viewModelMSessionManager = viewModel.mSessionManager;
                }
                // 0x182 means max progress changed, the view model changed, or a full bind is
                // running.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModelMSessionManager != null) {
                            // read viewModel.mSessionManager.maxProgress
                            viewModelMSessionManagerMaxProgress = viewModelMSessionManager.maxProgress;
                        }
                        // Registering under id 1 moves the change listener to the current
                        // maxProgress observable. Passing null when there is no session manager
                        // drops the earlier registration.
                        updateRegistration(1, viewModelMSessionManagerMaxProgress);


                        if (viewModelMSessionManagerMaxProgress != null) {
                            // read viewModel.mSessionManager.maxProgress.get()
                            viewModelMaxProgress = viewModelMSessionManagerMaxProgress.get();
                        }
                }
                // 0x18c covers a new current term or a change in its count, plus flags 7 and 8.
                // Both the flashcard texts and the count text are derived inside this block.
                if ((dirtyFlags & 0x18cL) != 0) {

                        if (viewModelMSessionManager != null) {
                            // read viewModel.mSessionManager.currentTerm
                            viewModelMSessionManagerCurrentTerm = viewModelMSessionManager.currentTerm;
                            // read viewModel.mSessionManager.getTermConsecutiveCorrectForCompletion()
                            viewModelMSessionManagerGetTermConsecutiveCorrectForCompletion = viewModelMSessionManager.getTermConsecutiveCorrectForCompletion();
                        }
                        updateRegistration(2, viewModelMSessionManagerCurrentTerm);


                        if (viewModelMSessionManagerCurrentTerm != null) {
                            // read viewModel.mSessionManager.currentTerm.get()
                            viewModelMSessionManagerCurrentTermGet = viewModelMSessionManagerCurrentTerm.get();
                        }

                        // 0x184 narrows to a new term, a new view model or a full bind, so a
                        // change in the count alone does not reset the flashcard texts.
                        if ((dirtyFlags & 0x184L) != 0) {

                                if (viewModelMSessionManagerCurrentTermGet != null) {
                                    // read viewModel.mSessionManager.currentTerm.get().getPrompt()
                                    prompt = viewModelMSessionManagerCurrentTermGet.getPrompt();
                                    // read viewModel.mSessionManager.currentTerm.get().getAnswer()
                                    answer = viewModelMSessionManagerCurrentTermGet.getAnswer();
                                }
                        }

                        if (viewModelMSessionManagerCurrentTermGet != null) {
                            // read viewModel.mSessionManager.currentTerm.get().consecutiveCorrect
                            viewModelMSessionManagerCurrentTermConsecutiveCorrect = viewModelMSessionManagerCurrentTermGet.consecutiveCorrect;
                        }
                        // The count observable belongs to whichever term is current, so id 3 is
                        // registered again each time this block runs. With no term, it is
                        // unregistered and the count stays 0.
                        updateRegistration(3, viewModelMSessionManagerCurrentTermConsecutiveCorrect);


                        // The ratio string is formatted even with no current term, using 0 as the
                        // count. For example, a count of 2 and a completion count of 3 pass 2 and
                        // 3 as its two format arguments.
                        if (viewModelMSessionManagerCurrentTermConsecutiveCorrect != null) {
                            // read viewModel.mSessionManager.currentTerm.get().consecutiveCorrect.get()
                            currentTermConsecutiveCorrect = viewModelMSessionManagerCurrentTermConsecutiveCorrect.get();
                        }


                        // read getResources().getString(R.string.learn_term_correct_ratio, consecutiveCorrect, termConsecutiveCorrectForCompletion)
                        correctRatioText = textCorrectCount.getResources().getString(com.obdedor.wordlypersonaldictionary.R.string.learn_term_correct_ratio, java.lang.Integer.valueOf(currentTermConsecutiveCorrect), java.lang.Integer.valueOf(viewModelMSessionManagerGetTermConsecutiveCorrectForCompletion));
                        // The term bar's max is recomputed only for a new view model or a full
                        // bind. For example, a completion count of 3 gives a max of 300.
                        if ((dirtyFlags & 0x180L) != 0) {

                                // the term progress bar's max is the completion count times 100
                                termProgressMax = viewModelMSessionManagerGetTermConsecutiveCorrectForCompletion * 100;
                        }
                    }
                // 0x190 means current progress changed, the view model changed, or a full bind is
                // running.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelMSessionManager != null) {
                            // read viewModel.mSessionManager.currentProgress
                            viewModelMSessionManagerCurrentProgress = viewModelMSessionManager.currentProgress;
                        }
                        // Registering under id 4 makes later changes to currentProgress set flag 4
                        // through onFieldChange.
                        updateRegistration(4, viewModelMSessionManagerCurrentProgress);


                        if (viewModelMSessionManagerCurrentProgress != null) {
                            // read viewModel.mSessionManager.currentProgress.get()
                            currentProgress = viewModelMSessionManagerCurrentProgress.get();
                        }
                }
        }

        // These two callbacks never change, so they are attached only on a full bind (flag 8) and
        // not on later updates.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonCorrect.setOnClickListener(mCallback10);
            this.buttonIncorrect.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.buttonFinish.setOnClickListener(interactionListenerOnExitClickedAndroidViewViewOnClickListener);
            this.flashcardContainer.setOnClickListener(interactionListenerOnCardClickedAndroidViewViewOnClickListener);
        }
        // The answer goes on the back card and the prompt on the front card. Both are null when
        // there is no current term.
        if ((dirtyFlags & 0x184L) != 0) {

            this.flashcardBack.setDisplayText(answer);
            this.flashcardFront.setDisplayText(prompt);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // ProgressBar limits progress to its max, so the max is applied here before the
            // progress is handed to BindingAdapters below.
            this.sessionProgress.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.obdedor.wordlypersonaldictionary.BindingAdapters.setProgress(this.sessionProgress, currentProgress);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.termProgress.setMax(termProgressMax);
        }
        // The count text is rebuilt when the term, its count or the view model changes, or on a
        // full bind.
        if ((dirtyFlags & 0x18cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCorrectCount, correctRatioText);
        }
        // Runs the included flashcards' pending bindings after their display text was set above,
        // so the new text reaches their views in this same pass.
        executeBindingsOn(flashcardFront);
        executeBindingsOn(flashcardBack);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.mSessionManager
                com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnSessionManager viewModelMSessionManager = null;
                // viewModel.mSessionManager != null
                boolean viewModelMSessionManagerJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMSessionManager = viewModel.mSessionManager;

                    viewModelMSessionManagerJavaLangObjectNull = (viewModelMSessionManager) != (null);
                    if (viewModelMSessionManagerJavaLangObjectNull) {




                        viewModelMSessionManager.setCorrect();
                    }
                }
                break;
            }
            // Mirrors case 2, but for buttonIncorrect: it records an incorrect answer through
            // setIncorrect.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.mSessionManager
                com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel.LearnSessionManager viewModelMSessionManager = null;
                // viewModel.mSessionManager != null
                boolean viewModelMSessionManagerJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMSessionManager = viewModel.mSessionManager;

                    viewModelMSessionManagerJavaLangObjectNull = (viewModelMSessionManager) != (null);
                    if (viewModelMSessionManagerJavaLangObjectNull) {




                        viewModelMSessionManager.setIncorrect();
                    }
                }
                break;
            }
        }
    }
    /**
     * Forwards card-container clicks to onCardClicked on the held listener. setValue returns null
     * for a null listener, so the caller gets no view listener instead of a wrapper with a null
     * target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener value;
        public OnClickListenerImpl setValue(com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardClicked(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but forwards finish-button clicks to
     * onExitClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener value;
        public OnClickListenerImpl1 setValue(com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExitClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flashcardBack
        flag 1 (0x2L): viewModel.mSessionManager.maxProgress
        flag 2 (0x4L): viewModel.mSessionManager.currentTerm
        flag 3 (0x8L): viewModel.mSessionManager.currentTerm.consecutiveCorrect
        flag 4 (0x10L): viewModel.mSessionManager.currentProgress
        flag 5 (0x20L): flashcardFront
        flag 6 (0x40L): interactionListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
