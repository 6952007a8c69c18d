/*
 * Binds a learning-card layout to an ItemListener (viewModel) and a StudyViewModel (sessionState),
 * tracking what must be redrawn in a bitmask of dirty flags. The setters and the observable-change
 * callbacks only set bits and schedule a rebind. executeBindings then takes and clears the bits
 * and re-observes the session's remaining, current and totalAnswered fields and the current item's
 * streak. It then pushes prompt text, progress values and click listeners only for the bits that
 * were set. Two included FlipPromptBinding instances (bottomBar, topBar) get the front and back
 * text and share invalidation, lifecycle owner and execution with this binding. Button clicks come
 * back through numbered callbacks to the session's markWrong/markCorrect or to the ItemListener.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.BindingAdapters;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.ui.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public class LearnCardBinding extends LearnSessionBinding implements OnClickListener.Listener {

    /**
     * Fourteen view slots; slot 1 (the FrameLayout) includes the flashcard layout twice, bound
     * into slots 8 and 9 as FlipPromptBinding instances.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(1,
                new String[]{"flashcard", "flashcard"},
                new int[]{8, 9},
                new int[]{R.layout.flashcard, R.layout.flashcard});
    }

    /**
     * Maps the four guideline ids to slots 10 to 13 of the array that mapBindings fills.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guideline_card_bottom, 10);
        VIEW_ID_MAP.put(R.id.guideline_session_progress, 11);
        VIEW_ID_MAP.put(R.id.guideline_card_top, 12);
        VIEW_ID_MAP.put(R.id.guideline_correctness_top, 13);
    }

    // listeners
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Both handlers are created lazily in executeBindings and then reused, rebound to each new
     * viewModel rather than reallocated.
     */
    private PrimaryClickHandler primaryHandler;
    private SecondaryClickHandler secondaryHandler;
    /**
     * Bits: 0x1 and 0x20 the two prompt bindings, 0x2 session.remaining, 0x4 session.current, 0x8
     * the current item's streak, 0x10 session.totalAnswered, 0x40 viewModel, 0x80 sessionState,
     * 0x100 full rebind. Starts at -1 and is reset to 0x100 by the constructor's invalidateAll.
     * Every access is under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public LearnCardBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings resolves the root and every tagged or id-mapped view into a 14-element
        // array, which the private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }

    private LearnCardBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Six locally observed fields, matching the ids 0 to 5 that onFieldChange handles.
        super(bindingComponent, root, 6, (MaterialButton) bindings[3],
                (AppCompatImageButton) bindings[5], (MaterialButton) bindings[2],
                (FlipPromptBinding) bindings[9], (FrameLayout) bindings[1],
                (FlipPromptBinding) bindings[8], (Guideline) bindings[10],
                (Guideline) bindings[12], (Guideline) bindings[13],
                (Guideline) bindings[11], (ProgressBar) bindings[4],
                (ProgressBar) bindings[6], (TextView) bindings[7]);
        // Clears the tags mapBindings used to locate each bound view, now that the references are
        // held in fields.
        backButton.setTag(null);
        closeButton.setTag(null);
        nextButton.setTag(null);
        contentFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        progressBar.setTag(null);
        loadingIndicator.setTag(null);
        counterText.setTag(null);
        setRootTag(root);
        // Listeners
        primaryClickListener = new OnClickListener(this, 1);
        secondaryClickListener = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock; the included bindings keep their own pending state, so
        // they are asked as well.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the id setViewModel notifies with, and BR.sessionState the id
        // setSessionState notifies with.
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ItemListener) variable);
        } else if (BR.sessionState == variableId) {
            setSessionState((StudyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x100 is needed: every mask tested in executeBindings includes it, so every
            // block runs.
            dirtyFlags = 0x100;
        }
        bottomBar.invalidateAll();
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 1 session.remaining, 2
        // session.current, 3 the current item's streak, 4 session.totalAnswered; 0 and 5 are the
        // prompt bindings.
        switch (localFieldId) {
            case 0:
                return onChangeFlashcardOne((FlipPromptBinding) object, fieldId);
            case 1:
                return onChangeCorrectCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeTermList((ObservableField<StudyViewModel.WordItem>) object, fieldId);
            case 3:
                return onChangeTermCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeProgressValue((ObservableInt) object, fieldId);
            case 5:
                return onChangeFlashcardTwo((FlipPromptBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * fieldId 0 is the whole-object notification an observable sends from set; only that sets the
     * bit and returns true to schedule a rebind, and any other id is ignored.
     */
    private boolean onChangeFlashcardOne(final FlipPromptBinding FlashcardOne, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is session.remaining, so bit 0x2 leads to progressBar.setMax.
     */
    private boolean onChangeCorrectCount(final ObservableInt CorrectCount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is session.current; bit 0x4 refreshes both prompt texts and the counter text.
     */
    private boolean onChangeTermList(final ObservableField<StudyViewModel.WordItem> TermList, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the current item's streak; bit 0x8 refreshes only the counter text.
     */
    private boolean onChangeTermCount(final ObservableInt TermCount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is session.totalAnswered; bit 0x10 updates progressBar's progress.
     */
    private boolean onChangeProgressValue(final ObservableInt ProgressValue, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * No mask in executeBindings tests 0x1 or 0x20, so these bits only keep hasPendingBindings
     * true until the next pass; the included bindings run on every pass regardless.
     */
    private boolean onChangeFlashcardTwo(final FlipPromptBinding FlashcardTwo, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int type, final View view) {
        // Id 1 comes from primaryClickListener (nextButton) and calls markWrong; id 2 comes from
        // secondaryClickListener (backButton) and calls markCorrect. A click does nothing while
        // sessionState or its session is null.
        switch (type) {
            case 1:
                boolean viewModelJavaLangObjectNull = false;
                StudyViewModel actionViewModel = null;
                viewModelJavaLangObjectNull = (sessionState) != (null);
                if (viewModelJavaLangObjectNull) {

                    actionViewModel = sessionState;
                    StudyViewModel.StudySession viewModelSession = null;
                    boolean viewModelSessionJavaLangObjectNull = false;
                    viewModelSessionJavaLangObjectNull = (actionViewModel.session) != (null);
                    if (viewModelSessionJavaLangObjectNull) {

                        viewModelSession = actionViewModel.session;

                        viewModelSession.markWrong();
                    }
                }
                break;
            case 2:
                boolean viewModelJavaLangObjectNull_1 = false;
                StudyViewModel actionViewModel_1 = null;
                viewModelJavaLangObjectNull_1 = (sessionState) != (null);
                if (viewModelJavaLangObjectNull_1) {

                    actionViewModel_1 = sessionState;
                    StudyViewModel.StudySession viewModelSession_1 = null;
                    boolean viewModelSessionJavaLangObjectNull_1 = false;
                    viewModelSessionJavaLangObjectNull_1 = (actionViewModel_1.session) != (null);
                    if (viewModelSessionJavaLangObjectNull_1) {

                        viewModelSession_1 = actionViewModel_1.session;

                        viewModelSession_1.markCorrect();
                    }
                }
                break;
        }
    }

    @Override
    public void setViewModel(
            final ItemListener viewModel) {
        // Bit 0x40 is tested only by the handler mask 0x140, so only the closeButton and
        // contentFrame listeners are rebound.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSessionState(
            final StudyViewModel sessionState) {
        // Bit 0x80 is part of every session mask, because a new StudyViewModel can bring a
        // different session whose fields must all be re-observed.
        this.sessionState = sessionState;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(BR.sessionState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemListener viewModel = this.viewModel;
        StudyViewModel sessionState = this.sessionState;
        // the click handlers only depend on the viewModel variable
        long handlerFlags = 0x140L & dirtyFlags;
        SecondaryClickHandler secondaryClick;
        PrimaryClickHandler primaryClick;
        // With a null viewModel both handler listeners become null, so closeButton and
        // contentFrame lose their listeners.
        if (handlerFlags != 0L && viewModel != null) {
            PrimaryClickHandler primary = primaryHandler;
            if (primary == null) {
                primary = new PrimaryClickHandler();
                primaryHandler = primary;
            }
            primaryClick = primary.bind(viewModel);
            SecondaryClickHandler secondary = secondaryHandler;
            if (secondary == null) {
                secondary = new SecondaryClickHandler();
                secondaryHandler = secondary;
            }
            secondaryClick = secondary.bind(viewModel);
        } else {
            secondaryClick = null;
            primaryClick = null;
        }
        int maxProgress = 0;
        int progress;
        int scaledTotal;
        String backText;
        String frontText;
        String correctRatio;
        // 0x19e is the union of every session-dependent bit (0x2, 0x4, 0x8, 0x10, 0x80, 0x100);
        // when none is set the whole session block is skipped.
        if ((0x19eL & dirtyFlags) != 0L) {
            StudyViewModel.StudySession session;
            if (sessionState != null) {
                session = sessionState.session;
            } else {
                session = null;
            }
            // 0x182 is remaining, sessionState or full rebind. Example: only the streak changed
            // (dirty 0x8), so this block is skipped and maxProgress stays 0; the setMax block
            // below is skipped too, so the old maximum stays on screen.
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableInt maxProgressField;
                if (session != null) {
                    maxProgressField = session.remaining;
                } else {
                    maxProgressField = null;
                }
                // Moves observation of local field 1 to the current remaining field, or drops it
                // when that is null, so a later set on it reaches onFieldChange.
                updateRegistration(1, maxProgressField);
                if (maxProgressField != null) {
                    maxProgress = maxProgressField.get();
                } else {
                    maxProgress = 0;
                }
            } else {
                maxProgress = 0;
            }
            if ((dirtyFlags & 0x18cL) != 0L) {
                ObservableField<StudyViewModel.WordItem> currentTermField;
                int total;
                if (session != null) {
                    currentTermField = session.current;
                    total = session.getMaxRepeats();
                } else {
                    currentTermField = null;
                    total = 0;
                }
                // current and streak are re-registered together, so replacing the current item
                // also moves observation to the new item's streak.
                updateRegistration(2, currentTermField);
                StudyViewModel.WordItem currentTerm;
                if (currentTermField != null) {
                    currentTerm = currentTermField.get();
                } else {
                    currentTerm = null;
                }
                // On a streak-only change the texts stay null, but they are never pushed, because
                // the 0x184 block below is skipped.
                if ((dirtyFlags & 0x184L) != 0L && currentTerm != null) {
                    backText = currentTerm.getTranslation();
                    frontText = currentTerm.getWord();
                } else {
                    backText = null;
                    frontText = null;
                }
                ObservableInt timesCorrectField;
                if (currentTerm != null) {
                    timesCorrectField = currentTerm.streak;
                } else {
                    timesCorrectField = null;
                }
                updateRegistration(3, timesCorrectField);
                int timesCorrect = timesCorrectField != null ? timesCorrectField.get() : 0;
                // Takes the streak and getMaxRepeats as arguments; a streak of 2 with 5 repeats
                // passes 2 and 5, and a null session or item passes 0 and 0.
                correctRatio = counterText.getResources()
                        .getString(R.string.learn_term_correct_ratio,
                                Integer.valueOf(timesCorrect), Integer.valueOf(total));
                if ((dirtyFlags & 0x180L) != 0L) {
                    // Recomputed only for sessionState or a full rebind; getMaxRepeats of 5 gives
                    // loadingIndicator a maximum of 500.
                    scaledTotal = total * 100;
                } else {
                    scaledTotal = 0;
                }
            } else {
                correctRatio = null;
                backText = null;
                scaledTotal = 0;
                frontText = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableInt progressField;
                if (session != null) {
                    progressField = session.totalAnswered;
                } else {
                    progressField = null;
                }
                updateRegistration(4, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
            scaledTotal = 0;
            backText = null;
            frontText = null;
            correctRatio = null;
        }
        // The two id-based listeners stay fixed for the binding's life, so they are attached only
        // on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            this.backButton.setOnClickListener(secondaryClickListener);
            nextButton.setOnClickListener(primaryClickListener);
        }
        if (handlerFlags != 0L) {
            closeButton.setOnClickListener(secondaryClick);
            contentFrame.setOnClickListener(primaryClick);
        }
        // frontText goes to bottomBar, the face shown first, and backText to topBar.
        if ((dirtyFlags & 0x184L) != 0L) {
            bottomBar.setPromptText(frontText);
            topBar.setPromptText(backText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            progressBar.setMax(maxProgress);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            BindingAdapters.setProgress(progressBar, progress);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            loadingIndicator.setMax(scaledTotal);
        }
        if ((dirtyFlags & 0x18cL) != 0L) {
            TextViewBindingAdapter.setText(counterText, correctRatio);
        }
        // The included bindings run on every pass, after their prompt text may have been set
        // above.
        executeBindingsOn(bottomBar);
        executeBindingsOn(topBar);
    }

    // Listener Stub Implementations

    public static class PrimaryClickHandler implements View.OnClickListener {

        private ItemListener actions;

        /**
         * Stores the listener and returns this handler, or null for a null value so the caller
         * attaches no listener.
         */
        public PrimaryClickHandler bind(final ItemListener value) {
            this.actions = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // Forwards the clicked view to onItemClick.
            this.actions.onItemClick(arg0);
        }
    }

    /**
     * Same pattern as PrimaryClickHandler, but forwards to onItemLongClick; executeBindings
     * attaches it to closeButton.
     */
    public static class SecondaryClickHandler implements View.OnClickListener {

        private ItemListener actions;

        public SecondaryClickHandler bind(final ItemListener value) {
            this.actions = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.actions.onItemLongClick(arg0);
        }
    }

}
