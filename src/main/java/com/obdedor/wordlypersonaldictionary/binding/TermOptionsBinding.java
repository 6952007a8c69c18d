/*
 * Two-way binds seven compound buttons, five check boxes and two radio buttons, to boolean flags
 * on the PracticeFlags object that a PracticeSetupViewModel returns from getOptions. In the
 * forward direction, setOptions or a property change on the observed flags sets dirty bits, and
 * executeBindings reads only the flags whose bits are set and calls setChecked on the matching
 * button. In the reverse direction, each inverse listener reads its button's checked state and
 * writes it to one setter on the flags. If that setter notifies, the change comes back through
 * onFieldChange. The listeners are attached only on a full rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.practice.PracticeSetupViewModel;
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeFlags;

public class TermOptionsBinding extends SpellingTestLearnOptionsBinding  {

    /**
     * There are no includes. The id table lists views without binding expressions at slots 8 to
     * 13, while slots 1 to 7 hold the seven bound buttons and slot 0 holds the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_term_options_header, 8);
        sViewsWithIds.put(R.id.linear_layout_term_options, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.textview_category_options_header, 11);
        sViewsWithIds.put(R.id.radiogroup_category_options, 12);
        sViewsWithIds.put(R.id.button_start, 13);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * The checked state of option1CheckBox goes to setShowAnswer. A null view model or null flags
     * object drops the change without effect.
     */
    private androidx.databinding.InverseBindingListener optionOneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = option1CheckBox.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowAnswer(temp);
                }
            }
        }
    };
    /**
     * option2CheckBox writes setShowTerm, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener optionTwoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = option2CheckBox.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowTerm(temp);
                }
            }
        }
    };
    /**
     * option3CheckBox writes setShowProgress.
     */
    private androidx.databinding.InverseBindingListener optionThreeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = option3CheckBox.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowProgress(temp);
                }
            }
        }
    };
    /**
     * option4CheckBox writes setShowHint.
     */
    private androidx.databinding.InverseBindingListener optionFourListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = option4CheckBox.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowHint(temp);
                }
            }
        }
    };
    /**
     * option5CheckBox writes setShowNext.
     */
    private androidx.databinding.InverseBindingListener optionFiveListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = option5CheckBox.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowNext(temp);
                }
            }
        }
    };
    /**
     * radioOn writes setShowRetry, so checking it stores true in the retry flag.
     */
    private androidx.databinding.InverseBindingListener optionSixListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = radioOn.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowRetry(temp);
                }
            }
        }
    };
    /**
     * radioOff writes setShowDefinition, not a retry value, so the two radio buttons feed separate
     * flags.
     */
    private androidx.databinding.InverseBindingListener optionSevenListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = radioOff.isChecked();
            PracticeSetupViewModel viewModel = mOptions;
            boolean optionsJavaLangObjectNull = viewModel != null;
            if (optionsJavaLangObjectNull) {
                PracticeFlags javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags = viewModel.getOptions();
                boolean flagsJavaLangObjectNull = (javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags) != null;
                if (flagsJavaLangObjectNull) {
                    javaLangObjectNullOptionsGetFlagsJavaLangObjectNullFlags.setShowDefinition(temp);
                }
            }
        }
    };

    // long variable to indicate which bindings are dirty
    private long dirtyFlags = -1L;


    /**
     * mapBindings needs 14 slots: the root, seven bound buttons and six id-only views.
     */
    public TermOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14 ,sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices in the casts must agree with the id table and with the tags in the layout.
     * The closing invalidateAll swaps the initial -1 for 0x200, so the first pass reads every flag
     * and attaches the listeners.
     */
    private TermOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, /* number of computable properties*/ 1,
                (com.google.android.material.button.MaterialButton) bindings[13],
                (android.widget.CheckBox) bindings[5],
                (android.widget.CheckBox) bindings[1],
                (android.widget.CheckBox) bindings[3],
                (android.widget.CheckBox) bindings[2],
                (android.widget.CheckBox) bindings[4],
                (android.view.View) bindings[10],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.RadioButton) bindings[7],
                (android.widget.RadioButton) bindings[6],
                (android.widget.RadioGroup) bindings[12],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[8]
        );
        // Bound views carry binding tags from the layout so mapBindings can find them; the tags
        // are cleared once the views are found.
        this.option1CheckBox.setTag(null);
        this.option2CheckBox.setTag(null);
        this.option3CheckBox.setTag(null);
        this.option4CheckBox.setTag(null);
        this.option5CheckBox.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioOn.setTag(null);
        this.radioOff.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll(){
        // 0x200 alone is enough, because every mask in executeBindings includes it. A full rebind
        // therefore refreshes all seven buttons and reattaches the listeners.
        synchronized (this){
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId){
            case 0 :
                return handleOptionChange((com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeFlags) object, fieldId);
        }
        return false;
    }
    /**
     * The bit layout is: 0x1 for the flags object replaced or fully changed, 0x4 showTerm, 0x8
     * showHint, 0x10 showProgress, 0x20 showNext, 0x40 showAnswer, 0x80 showDefinition and 0x100
     * showRetry. 0x2 comes from setOptions and 0x200 from a full rebind. Any other property id
     * returns false and leaves the buttons as they are.
     */
    private boolean handleOptionChange(PracticeFlags options, int fieldId){
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if(fieldId == BR.showTerm) {
            synchronized (this){
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showHint) {
            synchronized (this){
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showProgress) {
            synchronized (this){
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if(fieldId == BR.showNext) {
            synchronized (this){
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if(fieldId == BR.showAnswer) {
            synchronized (this){
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if(fieldId == BR.showDefinition) {
            synchronized (this){
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if(fieldId == BR.showRetry) {
            synchronized (this){
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.options returns false, telling the caller that this layout has no
        // such variable.
        if (BR.options == variableId) {
            setOptions((PracticeSetupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOptions(PracticeSetupViewModel options) {

        this.mOptions = options;
        synchronized (this){
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // The false defaults mean that a null view model or null flags object leaves every button
        // unchecked.
        boolean optionsFlagsShowRetry = false;
        boolean optionsFlagsShowProgress = false;
        PracticeFlags optionsFlags = null;
        boolean optionsFlagsShowTerm = false;
        boolean optionsFlagsShowNext = false;
        boolean optionsFlagsShowAnswer = false;
        PracticeSetupViewModel options = this.mOptions;
        boolean optionsFlagsShowDefinition = false;
        boolean optionsFlagsHintAvailable = false;
        // 0x3ff covers every bit, so any pending change reaches this block.
        boolean flags = ((dirtyFlags & 0x3ffL) != 0);
        if (flags){
            optionsFlags = options != null ? options.getOptions() : null;
            // Registering again on each pass moves the observer to whatever object getOptions now
            // returns, and drops it when that object is null.
            updateRegistration(0, optionsFlags);
            // Each flag is read when its own bit, the flags bit 0x1, the view model bit 0x2 or the
            // full bit 0x200 is set. For example, a showHint change gives 0x8, which matches 0x20b
            // and no other mask, so only option4CheckBox is updated.
            if ((dirtyFlags & 0x283L) != 0) {
                if (optionsFlags != null) {
                    optionsFlagsShowDefinition = optionsFlags.isShowDefinition();
                }
            }
            if ((dirtyFlags & 0x207L) != 0) {
                if (optionsFlags != null) {
                    optionsFlagsShowTerm = optionsFlags.isShowTerm();
                }
            }
            if ((dirtyFlags & 0x243L) != 0) {
                if (optionsFlags != null) {
                    optionsFlagsShowAnswer = optionsFlags.isShowAnswer();
                }
            }
            if ((dirtyFlags & 0x213L) != 0) {
                if (optionsFlags != null) {
                    optionsFlagsShowProgress = optionsFlags.isShowProgress();
                }
            }
            if ((dirtyFlags & 0x20bL) != 0) {
                if (optionsFlags != null) {
                    optionsFlagsHintAvailable = optionsFlags.isShowHint();
                }
            }
            if ((dirtyFlags & 0x303L) != 0){
                if (optionsFlags != null) {
                    optionsFlagsShowRetry = optionsFlags.isShowRetry();
                }
            }
            if ((dirtyFlags & 0x223L) != 0) {
                if (optionsFlags != null) {
                    optionsFlagsShowNext = optionsFlags.isShowNext();
                }
            }
        }
        if ((dirtyFlags & 0x243L) != 0) {
            // The adapter's setChecked does nothing when the state already matches, which stops a
            // value written by a listener from coming back as a second change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.option1CheckBox, optionsFlagsShowAnswer);
        }
        // Listeners are attached only on a full rebind. With a null first argument, setListeners
        // installs a checked-change listener that calls only the inverse listener, replacing any
        // listener set earlier on these buttons.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.option1CheckBox, null, optionOneListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.option2CheckBox, null, optionTwoListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.option3CheckBox, null, optionThreeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.option4CheckBox, null, optionFourListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.option5CheckBox, null, optionFiveListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioOn, null, optionSixListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioOff, null, optionSevenListener);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.option2CheckBox, optionsFlagsShowTerm);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.option3CheckBox, optionsFlagsShowProgress);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.option4CheckBox, optionsFlagsHintAvailable);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.option5CheckBox, optionsFlagsShowNext);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOn, optionsFlagsShowRetry);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            // radioOff shows showDefinition under mask 0x283, matching the listener that writes
            // that flag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOff, optionsFlagsShowDefinition);
        }
    }
}
