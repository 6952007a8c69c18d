/*
 * Two-way binds eight toggle widgets of a filter sheet to the eight ObservableBoolean fields of a
 * FilterViewModel's filters object. executeBindings registers each boolean, so a later change
 * comes back through onFieldChange and sets one dirty bit; setViewModel and invalidateAll set
 * higher bits. executeBindings then takes and clears the bits under the lock and pushes each
 * affected value into its widget. The reverse path runs through eight InverseBindingListener
 * fields, installed on a full invalidation, which copy a widget's checked state back into its
 * boolean. Every dirty-flag read and write synchronizes on the binding.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.FilterViewModel;

public class FilterOptionsBinding extends LearnOptionsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Each listener below reads one widget's checked state and writes it into one FilterState
     * boolean; if the view model, its filters or the boolean is null, the change is dropped. This
     * one pairs radioFirst with unfiltered.
     */
    private InverseBindingListener firstOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioFirst.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.unfiltered;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs radioSecond with hasDefinition.
     */
    private InverseBindingListener secondOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioSecond.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.hasDefinition;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs radioThird with hasTranslation.
     */
    private InverseBindingListener thirdOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioThird.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.hasTranslation;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs checkBoxFirst with learned; the ordinal names of the listeners count across radio
     * buttons and check boxes together.
     */
    private InverseBindingListener fourthOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxFirst.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.learned;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs checkBoxSecond with requireTranslation.
     */
    private InverseBindingListener fifthOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxSecond.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.requireTranslation;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs checkBoxThird with mastered.
     */
    private InverseBindingListener sixthOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxThird.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.mastered;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs checkBoxFourth with unlearned.
     */
    private InverseBindingListener seventhOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxFourth.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.unlearned;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Pairs checkBoxFifth with flagged.
     */
    private InverseBindingListener eighthOptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxFifth.isChecked();
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FilterViewModel.FilterState filterState = viewModel.filters;
                if (filterState != null) {
                    ObservableBoolean flag = filterState.flagged;
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
            }
        }
    };

    /**
     * Bits 0 to 7 (values 1 to 128) mark the observed booleans in registration order:
     * requireTranslation, learned, mastered, unlearned, flagged, hasTranslation, hasDefinition,
     * unfiltered. Bit 8 (256) marks a new view model and bit 9 (512) a full invalidation.
     */
    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;

    public FilterOptionsBinding(DataBindingComponent f, View view) {
        // mapBindings fills 22 slots: slot 0 is the root, slots 1 to 8 the tagged toggle widgets
        // and slots 9 to 21 the views listed in viewIdMap.
        this(f, view, ViewDataBinding.mapBindings(f, view, 22, includedLayouts, viewIdMap));
    }


    private FilterOptionsBinding(DataBindingComponent f, View view, Object[] objArr) {
        // The 8 is the number of observable slots executeBindings registers through
        // updateRegistration, indexes 0 to 7; registering at a higher index would overrun the
        // library's slot array. The order of the casts must match the parameter order of
        // LearnOptionsBinding's constructor.
        super( f, view, 8
                , (RadioButton) objArr[6]
                , (RadioButton) objArr[8]
                , (RadioGroup) objArr[19]
                , (RadioButton) objArr[7]
                , (Barrier) objArr[16]
                , (MaterialButton) objArr[21]
                , (CheckBox) objArr[1]
                , (CheckBox) objArr[5]
                , (CheckBox) objArr[3]
                , (CheckBox) objArr[2]
                , (CheckBox) objArr[4]
                , (ChipGroup) objArr[15]
                , (RadioButton) objArr[13]
                , (HorizontalScrollView) objArr[14]
                , (View) objArr[10]
                , (View) objArr[17]
                , (RadioGroup) objArr[12]
                , (TextView) objArr[11]
                , (TextView) objArr[9]
                , (TextView) objArr[18]
                , (TextView) objArr[20]
        );
        // This -1 is replaced by invalidateAll at the end of the constructor, which leaves only
        // bit 9 set.
        this.dirtyFlags = -1;
        // Clears the binding tags on the bound widgets and the root once mapBindings has located
        // the views through them.
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        this.checkBoxFirst.setTag(null);
        this.checkBoxSecond.setTag(null);
        this.checkBoxThird.setTag(null);
        this.checkBoxFourth.setTag(null);
        this.checkBoxFifth.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids of views with no bound expressions, mapped to their slots in the array passed to the
        // private constructor.
        viewIdMap.put( R.id.header_included_terms, 9);
        viewIdMap.put(R.id.divider1, 10);
        viewIdMap.put(R.id.header_categories, 11);
        viewIdMap.put(R.id.group_categories, 12);
        viewIdMap.put(R.id.customCategoriesRadioButton, 13);
        viewIdMap.put(R.id.custom_category_scrollview, 14);
        viewIdMap.put(R.id.chip_group_custom_categories, 15);
        viewIdMap.put(R.id.barrier, 16);
        viewIdMap.put(R.id.divider2, 17);
        viewIdMap.put(R.id.text_header_answer_with, 18);
        viewIdMap.put(R.id.answerWithRadioGroup, 19);
        viewIdMap.put(R.id.text_no_categories, 20);
        viewIdMap.put(R.id.button_start, 21);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and zeroing the flags in one synchronized block means a change that arrives
            // during this pass sets fresh bits and requests another rebind instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterViewModel filterViewModel = this.mViewModel;

        boolean requireTranslationChecked = false;
        boolean learnedChecked = false;
        boolean masteredChecked = false;
        boolean unlearnedChecked = false;
        boolean flaggedChecked = false;
        boolean hasTranslationChecked = false;
        boolean hasDefinitionChecked = false;
        boolean unfilteredChecked = false;

        // 0x3ff covers every bit, so the view model's booleans are read whenever anything at all
        // is dirty.
        if ((j & 0x3ff) != 0) {

            FilterViewModel.FilterState filterState = filterViewModel != null ? filterViewModel.filters : null;
            // Each mask combines one boolean's bit with bits 8 and 9, so a new view model or a
            // full invalidation rereads every boolean. For example, setViewModel gives j = 0x100,
            // which matches all eight masks, while a change to learned alone gives j = 0x2, and
            // only the learned block runs.
            if ((j & 0x301) != 0) {
                ObservableBoolean requireTranslation = filterState != null ? filterState.requireTranslation : null;
                // updateRegistration moves slot 0's listener to the current boolean, or drops it
                // when the boolean is null, so later set calls on that boolean come back through
                // onFieldChange with index 0.
                updateRegistration(0, requireTranslation);
                // A missing view model, filters object or boolean reads as false, which leaves the
                // widget unchecked.
                requireTranslationChecked = requireTranslation != null ? requireTranslation.get() : false;
            }
            if ((j & 0x302) != 0) {
                ObservableBoolean learned = filterState != null ? filterState.learned : null;
                updateRegistration(1, learned);
                learnedChecked = learned != null ? learned.get() : false;
            }
            if ((j & 0x304) != 0) {
                ObservableBoolean mastered = filterState != null ? filterState.mastered : null;
                updateRegistration(2, mastered);
                masteredChecked = mastered != null ? mastered.get() : false;
            }
            if ((j & 0x308) != 0) {
                ObservableBoolean unlearned = filterState != null ? filterState.unlearned : null;
                updateRegistration(3, unlearned);
                unlearnedChecked = unlearned != null ? unlearned.get() : false;
            }
            if ((j & 0x310) != 0) {
                ObservableBoolean flagged = filterState != null ? filterState.flagged : null;
                updateRegistration(4, flagged);
                flaggedChecked = flagged != null ? flagged.get() : false;
            }
            if ((j & 0x320) != 0) {
                ObservableBoolean hasTranslation = filterState != null ? filterState.hasTranslation : null;
                updateRegistration(5, hasTranslation);
                hasTranslationChecked = hasTranslation != null ? hasTranslation.get() : false;
            }
            if ((j & 0x340) != 0) {
                ObservableBoolean hasDefinition = filterState != null ? filterState.hasDefinition : null;
                updateRegistration(6, hasDefinition);
                hasDefinitionChecked = hasDefinition != null ? hasDefinition.get() : false;
            }
            if ((j & 0x380) != 0) {
                ObservableBoolean unfiltered = filterState != null ? filterState.unfiltered : null;
                updateRegistration(7, unfiltered);
                unfilteredChecked = unfiltered != null ? unfiltered.get() : false;
            }
        }
        // The unfiltered value drives radioFirst.
        if ((j & 0x380) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioFirst, unfilteredChecked);
        }
        // Only a full invalidation installs the inverse listeners. A new view model needs no
        // reinstall, because each listener reads mViewModel at the moment it fires.
        if ((j & 0x200) != 0) {

            // The null passes no OnCheckedChangeListener; only the inverse listener that writes
            // back to the view model is attached.
            CompoundButtonBindingAdapter.setListeners(this.radioFirst, null, this.firstOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.radioSecond, null, this.secondOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.radioThird, null, this.thirdOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFirst, null, this.fourthOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxSecond, null, this.fifthOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxThird, null, this.sixthOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFourth, null, this.seventhOptionListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxFifth, null, this.eighthOptionListener);
        }
        // The remaining widgets are set under the same masks used to read their booleans, so a
        // widget is touched only when its boolean or the view model changed, or on a full
        // invalidation.
        if ((j & 0x340) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioSecond, hasDefinitionChecked);
        }
        if ((j & 0x320) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioThird, hasTranslationChecked);
        }
        if ((j & 0x302) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFirst, learnedChecked);
        }
        if ((j & 0x301) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSecond, requireTranslationChecked);
        }
        if ((j & 0x304) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxThird, masteredChecked);
        }
        if ((j & 0x308) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFourth, unlearnedChecked);
        }
        if ((j & 0x310) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFifth, flaggedChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set since the last executeBindings remains.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 512 rather than ORing it, which drops any other bits. Nothing is lost,
            // because bit 9 is in every mask and so redoes the whole pass.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // index is the slot given to updateRegistration. Each case stands for one boolean, from 0
        // for requireTranslation to 7 for unfiltered, in the order executeBindings registers them;
        // any other index is ignored.
        switch (index) {

            case 0:
                return onFlag0Changed((ObservableBoolean) observable, fieldId);
            case 1:
                return onFlag1Changed((ObservableBoolean) observable, fieldId);
            case 2:
                return onFlag2Changed((ObservableBoolean) observable, fieldId);
            case 3:
                return onFlag3Changed((ObservableBoolean) observable, fieldId);
            case 4:
                return onFlag4Changed((ObservableBoolean) observable, fieldId);
            case 5:
                return onFlag5Changed((ObservableBoolean) observable, fieldId);
            case 6:
                return onFlag6Changed((ObservableBoolean) observable, fieldId);
            case 7:
                return onFlag7Changed((ObservableBoolean) observable, fieldId);

                default:
                    return false;
        }
    }

    /**
     * Each handler ignores a nonzero fieldId. For fieldId 0, which ObservableBoolean.set reports,
     * it marks its boolean's bit and returns true so the library schedules a rebind. Slot 6 is
     * hasDefinition, bit 64.
     */
    private boolean onFlag6Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 5 is hasTranslation, bit 32.
     */
    private boolean onFlag5Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 0 is requireTranslation, bit 1.
     */
    private boolean onFlag0Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 7 is unfiltered, bit 128.
     */
    private boolean onFlag7Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 1 is learned, bit 2.
     */
    private boolean onFlag1Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 is mastered, bit 4.
     */
    private boolean onFlag2Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 is unlearned, bit 8.
     */
    private boolean onFlag3Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 is flagged, bit 16.
     */
    private boolean onFlag4Changed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.viewModel, and any other id returns false; a non-null value that is not
        // a FilterViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FilterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FilterViewModel filterViewModel) {
        // Sets bit 8 so the next pass rereads all eight booleans from the new model and moves the
        // registrations to them. A null model leaves every widget unchecked and unregisters every
        // slot.
        this.mViewModel = filterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
