/*
 * Implements the loading layout binding, combining three visibility inputs into the root's
 * visibility and pushing the display text into its text view. Setters store their value, set a
 * dirty bit and request a rebind. The ObservableBoolean and the LiveData are also registered, so
 * their own changes arrive through onFieldChange and set the same bits. executeBindings takes and
 * clears the mask, evaluates the inputs in order with short-circuiting, and updates only the views
 * whose inputs changed.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class ProgressTextLayoutBindingImpl extends ProgressTextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress indicator is looked up by id, into slot 2 of the bindings array; slots
        // 0 and 1 hold the root and the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_indicator, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProgressTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the ObservableBoolean and slot 1 for the
        // LiveData, matching updateRegistration and updateLiveDataRegistration below.
        super(bindingComponent, root, 2
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the text view have their tags cleared; the progress indicator is found
        // by id and is never written by this binding.
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks executeBindings tests, 0x17 and 0x18, so every view
                // refreshes on the next pass.
                mDirtyFlags = 0x10L;
        }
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

    // Variable ids: 47 shouldDisplay, 26 shouldDisplayBool, 33 displayText, 21 shouldDisplayLiveData
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (47 == variableId) {
            setShouldDisplay((androidx.databinding.ObservableBoolean) variable);
        }
        else if (26 == variableId) {
            setShouldDisplayBool((Boolean) variable);
        }
        else if (33 == variableId) {
            setDisplayText((CharSequence) variable);
        }
        else if (21 == variableId) {
            setShouldDisplayLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldDisplay(@Nullable androidx.databinding.ObservableBoolean ShouldDisplay) {
        // Moves the listener in slot 0 to the new observable, dropping it from any previous one,
        // so only the current ObservableBoolean triggers rebinds.
        updateRegistration(0, ShouldDisplay);
        this.mShouldDisplay = ShouldDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShouldDisplayBool(@Nullable Boolean ShouldDisplayBool) {
        this.mShouldDisplayBool = ShouldDisplayBool;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDisplayText(@Nullable CharSequence DisplayText) {
        this.mDisplayText = DisplayText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setShouldDisplayLiveData(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ShouldDisplayLiveData) {
        // Slot 1 follows the new LiveData in the same way; its value is read in executeBindings,
        // not here.
        updateLiveDataRegistration(1, ShouldDisplayLiveData);
        this.mShouldDisplayLiveData = ShouldDisplayLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable to its handler by slot; returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShouldDisplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShouldDisplayLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeShouldDisplay(androidx.databinding.ObservableBoolean ShouldDisplay, int fieldId) {
        // Only a whole-value change is handled; any other property id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldDisplayLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ShouldDisplayLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableBoolean shouldDisplay = mShouldDisplay;
        java.lang.Boolean shouldDisplayBool = mShouldDisplayBool;
        java.lang.CharSequence displayText = mDisplayText;
        androidx.lifecycle.LiveData<java.lang.Boolean> shouldDisplayLiveData = mShouldDisplayLiveData;

        boolean shouldDisplayGet = false;
        boolean shouldDisplayOrBool = false;
        boolean shouldDisplayOrBoolOrLiveData = false;
        int viewVISIBLEViewGONE = 0;

        // Mask 0x17 covers the three visibility inputs and invalidateAll but not displayText, so a
        // text change never recomputes visibility.
        if ((dirtyFlags & 0x17L) != 0) {

                // read shouldDisplay != null ? shouldDisplay.get() : false
                if (shouldDisplay != null) {
                    shouldDisplayGet = shouldDisplay.get();
                }
            if((dirtyFlags & 0x17L) != 0) {
                if(shouldDisplayGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 is set only when the ObservableBoolean read false, so the Boolean is unboxed
        // only when it can still decide the result; null unboxes to false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read safeUnbox(shouldDisplayBool)
                shouldDisplayOrBool = androidx.databinding.ViewDataBinding.safeUnbox(shouldDisplayBool);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // read shouldDisplay.get() ? true : safeUnbox(shouldDisplayBool)
                if (shouldDisplayGet) {
                    shouldDisplayOrBool = true;
                }
            if((dirtyFlags & 0x17L) != 0) {
                if(shouldDisplayOrBool) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            // When no visibility bit is dirty, the combined value goes unused, because the
            // visibility is not reapplied.
            shouldDisplayOrBool = false;
        }
        // 0x20 is set only when both earlier inputs are false, so the LiveData is read last. For
        // example, ObservableBoolean null, Boolean null and LiveData holding true give false,
        // false and then true, so the root becomes VISIBLE; all three false or null give GONE.
        if ((dirtyFlags & 0x20L) != 0) {

                // read safeUnbox(shouldDisplayLiveData != null ? shouldDisplayLiveData.getValue() : null)
                shouldDisplayOrBoolOrLiveData = androidx.databinding.ViewDataBinding.safeUnbox(shouldDisplayLiveData != null ? shouldDisplayLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                if (shouldDisplayOrBool) {
                    shouldDisplayOrBoolOrLiveData = true;
                }
            if((dirtyFlags & 0x17L) != 0) {
                if(shouldDisplayOrBoolOrLiveData) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read any of the three display sources ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((shouldDisplayOrBoolOrLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Visibility is set on the root ConstraintLayout, which hides the progress indicator
            // and the text together.
            this.mboundView0.setVisibility(viewVISIBLEViewGONE);
        }
        // Mask 0x18 is displayText or invalidateAll; a null text is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, displayText);
        }
    }
    // dirty flag: 0x1 shouldDisplay, 0x2 shouldDisplayLiveData, 0x4 shouldDisplayBool, 0x8 displayText, 0x10 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
