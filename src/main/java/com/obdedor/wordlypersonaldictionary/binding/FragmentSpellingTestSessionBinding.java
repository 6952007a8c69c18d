/*
 * Binds the views of a spelling-practice session screen to a PracticeSessionViewModel. setSession
 * and every observed LiveData or observable field set bits in mDirtyFlags through onFieldChange,
 * always under the object's lock. executeBindings takes a snapshot of those bits, re-reads only
 * the session values whose bits are set, and pushes the results into the views. Text typed into
 * answerInput flows back into session.getAnswer() through an inverse listener. Clicks on the two
 * buttons go through _internalCallbackOnClick to the view model, which is read at click time.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.text.Spanned;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.BindingAdapters;
import com.obdedor.wordlypersonaldictionary.practice.PracticeSessionViewModel;
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

public class FragmentSpellingTestSessionBinding extends SpellingTestSessionFragmentBinding implements com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id alone, in slots 9 to 11. Slot 0 holds rootLayout, and slots
     * 1 to 8 hold the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.button_exit, 9);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.btn_speak, 10);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.divider4, 11);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mSpeakListener;
    /**
     * Both listeners forward a click to _internalCallbackOnClick along with their id. This one
     * uses id 1 and is set on submitButton, so it submits the answer. mSpeakListener uses id 2 and
     * is set on skipButton, so it calls goToNextStep.
     */
    private final android.view.View.OnClickListener mExitListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mEditTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of session.inputText: writes the edited text back
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(answerInput);
            // localize variables for thread safety
            PracticeSessionViewModel viewmodel = session;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.inputText
            androidx.databinding.ObservableField<java.lang.String> viewmodelInputText = null;
            // viewmodel.inputText != null
            boolean viewmodelInputTextJavaLangObjectNull = false;



            // If no session is bound, or its answer field is null, the edit is dropped. Otherwise
            // set() fires onChangeInputText (bit 0x400). The rebind that follows writes the same
            // text back, and TextViewBindingAdapter.setText skips that write because the text has
            // not changed.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelInputText = viewmodel.getAnswer();
                viewmodelInputTextJavaLangObjectNull = (viewmodelInputText) != (null);
                if (viewmodelInputTextJavaLangObjectNull) {



                    viewmodelInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // bit set of bindings that still need to be evaluated
    private long mDirtyFlags = -1L;

    public FragmentSpellingTestSessionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 12 slots: the root, eight tagged views and three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSpellingTestSessionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observation slots, which are the localFieldId values 0 to 10 handled
        // in onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.skipButton.setTag(null);
        this.cardView.setTag(null);
        this.answerInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promptView.setTag(null);
        this.hintView.setTag(null);
        this.scoreView.setTag(null);
        this.countView.setTag(null);

        setRootTag(root);
        // listeners
        mSpeakListener = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 2);
        mExitListener = new com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener(this, 1);
        // Sets up the first full pass, which also installs the click listeners and the text
        // watcher.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true while any dirty bit, including a bit set by a field change, is still
        // waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Only 0x4000 is set, but every mask tested in executeBindings contains
                    // 0x4000, so all views are refreshed. Installing the listeners depends on this
                    // bit alone.
                    mDirtyFlags = 0x4000L;

        }
        requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration or updateLiveDataRegistration. The slots
     * map to these bits: 0 getAwaitingAnswer 0x1, 1 getFeedbackVisible 0x2, 2 term entity 0x4, 3
     * current-item LiveData 0x8, 4 getLastAnswerCorrect 0x10, 5 term summary 0x20, 6 PracticeItem
     * 0x40, 7 getItemNumber 0x80, 8 getCanMoveToNext 0x100, 9 getProgress 0x200, 10 getAnswer
     * 0x400. Returning true tells the base class that something was marked dirty and a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeWord((com.obdedor.core.entity.FlaggedEntity) object, fieldId);
        case 3 :
            return onChangeCurrentItem((androidx.lifecycle.LiveData<com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem>) object, fieldId);
        case 4 :
            return onChangeIsAnswered((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeAttempt((com.obdedor.core.model.TermInfoBase) object, fieldId);
        case 6 :
            return onChangeItemFields((com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem) object, fieldId);
        case 7 :
            return onChangeProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        case 8 :
            return onChangeIsCorrectFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 9 :
            return onChangeStatus((androidx.databinding.ObservableInt) object, fieldId);
        case 10 :
            return onChangeInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Session, int fieldId) {
        // fieldId 0 means the whole value changed. Each handler follows this pattern and returns
        // false for any other property, so that property causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWord(com.obdedor.core.entity.FlaggedEntity Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.term) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentItem(androidx.lifecycle.LiveData<com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.attemptsRemaining) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsAnswered(androidx.lifecycle.LiveData<java.lang.Boolean> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttempt(com.obdedor.core.model.TermInfoBase Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFields(com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem PracticeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.attemptsRemaining) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<java.lang.Integer> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCorrectFlag(androidx.lifecycle.LiveData<java.lang.Boolean> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the ObservableInt returned by getProgress. Its bit 0x200 only affects the countView
     * text, through mask 0x4a80.
     */
    private boolean onChangeStatus(androidx.databinding.ObservableInt Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(androidx.databinding.ObservableField<java.lang.String> Session, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // The session is read at click time, so a click before setSession, or after it is set to
        // null, does nothing.
        switch(callbackId) {
            case 1: {
                PracticeSessionViewModel localSession = session;
                boolean sessionJavaLangObjectNull = false;

                sessionJavaLangObjectNull = (localSession) != (null);
                if (sessionJavaLangObjectNull) {


                    localSession.submitCurrentAnswer();
                }
                break;
            }
            case 2: {
                PracticeSessionViewModel localSession = session;
                boolean sessionJavaLangObjectNull = false;

                sessionJavaLangObjectNull = (localSession) != (null);
                if (sessionJavaLangObjectNull) {


                    localSession.goToNextStep();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.session is the only variable accepted. For any other id the value is ignored and
        // false is returned.
        if (BR.session == variableId) {
            setSession((PracticeSessionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSession(PracticeSessionViewModel Session) {
        // Bit 0x800 is in every mask, so changing the session re-reads every value and
        // re-registers every observer against the new model.
        this.session = Session;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.session);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PracticeSessionViewModel localSession = session;
        // field variables
        java.lang.String sessionInputTextGet = null;
        Spanned correctAnswerHtml = null;
        LiveData<java.lang.Boolean> sessionIsEnabled = null;
        int skipButtonTextId = 0;
        boolean inputTextNotEmpty = false;
        boolean sessionIsAnsweredNot = false;
        int headerTextId = 0;
        int strokeColor = 0;
        java.lang.Boolean sessionIsCorrectGetValue = null;
        java.lang.Boolean sessionIsEnabledGetValue = null;
        boolean sessionIsCorrectValue = false;
        boolean sessionIsEnabledValue = false;
        java.lang.String itemProgressText = null;
        LiveData<java.lang.Boolean> sessionIsCorrect = null;
        java.lang.String attemptsRemainingText = null;
        boolean sessionIsLoadingValue = false;
        boolean sessionIsEnabledNot = false;

        // 0x7fff covers all fifteen dirty bits. The higher bits set below exist only in the local
        // copy and record which side of a conditional was taken.
        if ((dirtyFlags & 0x7fffL) != 0) {

            if ((dirtyFlags & 0x4801L) != 0) {
                LiveData<java.lang.Boolean> sessionIsLoading = null;
                if (localSession != null) {
                    // read session.isLoading
                    sessionIsLoading = localSession.getAwaitingAnswer();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when there is no
                // session. A null LiveData or a null value unboxes to false.
                updateLiveDataRegistration(0, sessionIsLoading);

                // read session.isLoading.getValue()
                sessionIsLoadingValue = ViewDataBinding.safeUnbox(sessionIsLoading != null ? sessionIsLoading.getValue() : null);
            }

            if ((dirtyFlags & 0x4802L) != 0) {
                if (localSession != null) {
                    // read session.isEnabled
                    sessionIsEnabled = localSession.getFeedbackVisible();
                }
                updateLiveDataRegistration(1, sessionIsEnabled);

                if (sessionIsEnabled != null) {
                    // read session.isEnabled.getValue()
                    sessionIsEnabledGetValue = sessionIsEnabled.getValue();
                }
                sessionIsEnabledValue = ViewDataBinding.safeUnbox(sessionIsEnabledGetValue);
            }

            // This mask is the union of the two inner masks, 0x6848 and 0x586c, so the current
            // item is read once and then shared by both.
            if ((dirtyFlags & 0x786cL) != 0) {
                LiveData<PracticeItem> sessionCurrentItem = null;
                PracticeItem sessionCurrentItemGetValue = null;
                if (localSession != null) {
                    // read session.currentItem
                    sessionCurrentItem = localSession.getCurrentItemLiveData();
                }
                updateLiveDataRegistration(3, sessionCurrentItem);

                if (sessionCurrentItem != null) {
                    // read session.currentItem.getValue()
                    sessionCurrentItemGetValue = sessionCurrentItem.getValue();
                }
                // Observing the PracticeItem itself lets changes to its attemptsRemaining reach
                // onChangeItemFields even when the LiveData does not emit a new item.
                updateRegistration(6, sessionCurrentItemGetValue);

                if ((dirtyFlags & 0x6848L) != 0) {
                    int itemAttemptsRemaining = 0;
                    if (sessionCurrentItemGetValue != null) {
                        // read session.currentItem.getValue().attemptsRemaining
                        itemAttemptsRemaining = sessionCurrentItemGetValue.getAttemptsRemaining();
                    }
                    this.scoreView.getResources().getQuantityString(com.obdedor.wordlypersonaldictionary.R.plurals.spelling_test_session_cur_item_attempts_remaining,
                            itemAttemptsRemaining, java.lang.Integer.valueOf(itemAttemptsRemaining));
                    // With no current item the count stays 0, so the plural form for zero is used.
                    // With 3 remaining, the quantity form for 3 is chosen and 3 is passed as the
                    // format argument.
                    attemptsRemainingText = this.scoreView.getResources().getQuantityString(com.obdedor.wordlypersonaldictionary.R.plurals.spelling_test_session_cur_item_attempts_remaining,
                            itemAttemptsRemaining, java.lang.Integer.valueOf(itemAttemptsRemaining));
                }

                if ((dirtyFlags & 0x586cL) != 0) {
                    TermInfoBase itemTermInfo = null;
                    FlaggedEntity termInfoWord = null;
                    if (sessionCurrentItemGetValue != null) {
                        // read session.currentItem.getValue().termInfo
                        itemTermInfo = sessionCurrentItemGetValue.getTermSummary();
                    }
                    // The summary and then its term entity are registered, in slots 5 and 2. A
                    // change at any link of item → summary → entity → term triggers this block
                    // again.
                    updateRegistration(5, itemTermInfo);

                    if (itemTermInfo != null) {
                        // read session.currentItem.getValue().termInfo.word
                        termInfoWord = itemTermInfo.getTerm();
                    }
                    updateRegistration(2, termInfoWord);

                    // read session.currentItem.getValue().termInfo.word.term
                    java.lang.String correctAnswer = termInfoWord != null ? termInfoWord.getTerm() : null;
                    // If any link is missing, correctAnswer is null but is still formatted into
                    // the resource. Flag 0 parses the result with HtmlCompat's legacy mode.
                    correctAnswerHtml = HtmlCompat.fromHtml(this.promptView.getResources().getString(com.obdedor.wordlypersonaldictionary.R.string.spelling_test_session_correct_answer,
                            correctAnswer), 0);
                }
            }

            // The mask includes the can-move-to-next bit 0x100 as well as 0x10, because prompt
            // visibility below depends on both values.
            if ((dirtyFlags & 0x4910L) != 0) {
                LiveData<java.lang.Boolean> sessionIsAnswered = null;
                if (localSession != null) {
                    // read session.isAnswered
                    sessionIsAnswered = localSession.getLastAnswerCorrect();
                }
                updateLiveDataRegistration(4, sessionIsAnswered);

                // read session.isAnswered.getValue()
                boolean sessionIsAnsweredValue = ViewDataBinding.safeUnbox(sessionIsAnswered != null ? sessionIsAnswered.getValue() : null);
                if ((dirtyFlags & 0x4810L) != 0) {
                    if(sessionIsAnsweredValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                if ((dirtyFlags & 0x4810L) != 0) {
                    // When getLastAnswerCorrect holds true, the header shows the correct-answer
                    // string and the card outline uses practice_correct. When it holds false or
                    // null, both use the incorrect variants.
                    headerTextId = sessionIsAnsweredValue
                            ? com.obdedor.wordlypersonaldictionary.R.string.spelling_test_session_header_answer_correct
                            : com.obdedor.wordlypersonaldictionary.R.string.spelling_test_session_header_answer_incorrect;
                    strokeColor = ContextCompat.getColor(getRoot().getContext(),
                            sessionIsAnsweredValue ? com.obdedor.wordlypersonaldictionary.R.color.practice_correct
                            : com.obdedor.wordlypersonaldictionary.R.color.practice_incorrect);
                }
                sessionIsAnsweredNot = !sessionIsAnsweredValue;
                if ((dirtyFlags & 0x4910L) != 0) {
                    if(sessionIsAnsweredNot) {
                            // Bit 0x400000 marks that the last answer was not correct. Only in
                            // that case is getCanMoveToNext needed to decide whether promptView is
                            // visible.
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }

            if ((dirtyFlags & 0x4a80L) != 0) {
                LiveData<java.lang.Integer> sessionProgress = null;
                androidx.databinding.ObservableInt sessionStatus = null;
                if (localSession != null) {
                    // read session.progress
                    sessionProgress = localSession.getItemNumber();
                    // read session.status
                    sessionStatus = localSession.getProgress();
                }
                updateLiveDataRegistration(7, sessionProgress);
                updateRegistration(9, sessionStatus);

                // A null item number is passed to the format as null. A missing progress value
                // counts as 0. For example, 3 and 10 become the two format arguments.
                java.lang.Integer sessionProgressGetValue = sessionProgress != null ? sessionProgress.getValue() : null;
                int sessionStatusGet = sessionStatus != null ? sessionStatus.get() : 0;
                itemProgressText = this.countView.getResources().getString(com.obdedor.wordlypersonaldictionary.R.string.spelling_test_session_item_progress,
                        sessionProgressGetValue, java.lang.Integer.valueOf(sessionStatusGet));
            }

            if ((dirtyFlags & 0x4900L) != 0) {
                if (localSession != null) {
                    // read session.isCorrect
                    sessionIsCorrect = localSession.getCanMoveToNext();
                }
                updateLiveDataRegistration(8, sessionIsCorrect);

                if (sessionIsCorrect != null) {
                    // read session.isCorrect.getValue()
                    sessionIsCorrectGetValue = sessionIsCorrect.getValue();
                }
                sessionIsCorrectValue = ViewDataBinding.safeUnbox(sessionIsCorrectGetValue);
                if ((dirtyFlags & 0x4900L) != 0) {
                    if(sessionIsCorrectValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The skip button says next item when getCanMoveToNext holds true, and retry
                // current item otherwise, including when the value is null.
                skipButtonTextId = sessionIsCorrectValue
                        ? com.obdedor.wordlypersonaldictionary.R.string.spelling_test_session_next_item
                        : com.obdedor.wordlypersonaldictionary.R.string.spelling_test_session_retry_cur_item;
            }

            if ((dirtyFlags & 0x4c02L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> sessionInputText = null;
                if (localSession != null) {
                    // read session.inputText
                    sessionInputText = localSession.getAnswer();
                }
                updateRegistration(10, sessionInputText);

                if (sessionInputText != null) {
                    // read session.inputText.get()
                    sessionInputTextGet = sessionInputText.get();
                }
                // A null answer counts as length 0, so the submit button stays disabled.
                inputTextNotEmpty = (sessionInputTextGet != null ? sessionInputTextGet.length() : 0) > 0;
                if ((dirtyFlags & 0x4c02L) != 0) {
                    if(inputTextNotEmpty) {
                            // Bit 0x1000000 marks non-empty input. Only then does the submit state
                            // need the feedback-visible value, which is read below.
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x1000000L) != 0) {
            if (localSession != null) {
                // read session.isEnabled
                sessionIsEnabled = localSession.getFeedbackVisible();
            }
            updateLiveDataRegistration(1, sessionIsEnabled);

            // If the LiveData is gone, this falls back to the value read earlier in this pass.
            sessionIsEnabledValue = ViewDataBinding.safeUnbox(sessionIsEnabled != null ? sessionIsEnabled.getValue() : sessionIsEnabledGetValue);
            sessionIsEnabledNot = !sessionIsEnabledValue;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if (localSession != null) {
                // read session.isCorrect
                sessionIsCorrect = localSession.getCanMoveToNext();
            }
            updateLiveDataRegistration(8, sessionIsCorrect);

            // Re-reads getCanMoveToNext for the prompt decision, falling back to the earlier value
            // when the LiveData is null.
            sessionIsCorrectValue = ViewDataBinding.safeUnbox(sessionIsCorrect != null ? sessionIsCorrect.getValue() : sessionIsCorrectGetValue);
            if ((dirtyFlags & 0x4900L) != 0) {
                if(sessionIsCorrectValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // !isAnswered ? isCorrect : false
        boolean promptShown = ((dirtyFlags & 0x4910L) != 0) ? ((sessionIsAnsweredNot) ? (sessionIsCorrectValue) : (false)) : (false);
        // inputText not empty ? !isEnabled : false
        boolean submitEnabled = ((dirtyFlags & 0x4c02L) != 0) ? ((inputTextNotEmpty) ? (sessionIsEnabledNot) : (false)) : (false);

        // submitEnabled is true only when the answer is non-empty and feedback is not visible. For
        // example, "cat" with feedback hidden gives true, while "" gives false whatever the
        // feedback value.
        if ((dirtyFlags & 0x4c02L) != 0) {
                this.submitButton.setEnabled(submitEnabled);
        }
        // The listeners and the watcher do not depend on any value, so they are installed only on
        // a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.submitButton.setOnClickListener(mExitListener);

                this.skipButton.setOnClickListener(mSpeakListener);
                // The watcher calls mEditTextCallback after each text change, which is how typed
                // text reaches the view model.
                TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, mEditTextCallback);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
                this.skipButton.setText(skipButtonTextId);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
                this.cardView.setStrokeColor(strokeColor);
                this.hintView.setText(headerTextId);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
                // The result card follows getFeedbackVisible, and a null value counts as hidden.
                BindingAdapters.setVisible(this.cardView, sessionIsEnabledValue);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
                // Runs when the answer field or the session changes. An equal string is not
                // written back, which keeps the cursor in place while the user types.
                TextViewBindingAdapter.setText(this.answerInput, sessionInputTextGet);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
                // The input is editable only while getAwaitingAnswer holds true, and a null value
                // disables it.
                this.answerInput.setEnabled(sessionIsLoadingValue);
        }
        if ((dirtyFlags & 0x586cL) != 0) {
                TextViewBindingAdapter.setText(this.promptView, correctAnswerHtml);
        }
        if ((dirtyFlags & 0x4910L) != 0) {
                // promptShown is true only when the last answer was not correct and the user can
                // move on. For example, an incorrect answer with getCanMoveToNext true shows the
                // correct-answer prompt, and a correct answer hides it.
                BindingAdapters.setVisible(this.promptView, promptShown);
        }
        if ((dirtyFlags & 0x6848L) != 0) {
                // Refreshed when the item, its attemptsRemaining or the session changes.
                TextViewBindingAdapter.setText(this.scoreView, attemptsRemainingText);
        }
        if ((dirtyFlags & 0x4a80L) != 0) {
                // Refreshed when the item number, the progress count or the session changes.
                TextViewBindingAdapter.setText(this.countView, itemProgressText);
        }
    }

}
