/*
 * Binds a daily word card: the word's term goes into wordText, the speak and action buttons are
 * enabled from two LiveData<Boolean> values of the view model, and a click on the action button
 * asks the view model to save the current word. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings then takes and clears those bits and
 * updates only the views whose bits are set. The bit for each input is listed at the end of the
 * class, and bit 0x10 stands for a full refresh that every mask includes.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.ui.termsave.TermSaveViewModel;

public class CardDailyWordBindingImpl extends CardDailyWordBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 4 to 7 of the mapped bindings array are located by these view ids.
        sViewsWithIds.put(R.id.recycler_definitions, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.image_share, 6);
        sViewsWithIds.put(R.id.btn_display_in_notification, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1L;

    public CardDailyWordBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots, indexes 0 to 7, matching the highest index read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardDailyWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches getSaveComplete() and slot 1 watches getIdle(), both
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[7]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags these views carried for mapping; the recycler, divider and share image
        // are not bound and are left as found.
        this.actionButton.setTag(null);
        this.speakButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wordText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, for
        // example with DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeHasPrevious((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeHasNext((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasPrevious(androidx.lifecycle.LiveData<java.lang.Boolean> hasPrevious, int fieldId) {
        // Field id 0, which is what a LiveData update reports, marks bit 0x1 so the speak button's
        // enabled state is re-read; returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasNext(androidx.lifecycle.LiveData<java.lang.Boolean> hasNext, int fieldId) {
        // Same as the handler above, but bit 0x2 feeds only the action button's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10 alone. Because every mask in executeBindings
            // includes 0x10, the next pass recomputes every view and attaches the click listener.
            // This also overwrites the -1L start value.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than dailyWord and viewModel returns false, so callers can tell
        // that the layout does not declare it.
        if (BR.dailyWord == variableId) {
            setDailyWord((FirebaseWordOfTheDayModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TermSaveViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call, LiveData change or invalidateAll until the next
            // executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Both variables are read when the click happens, not at bind time, so the listener attached
     * on the first pass always uses the latest values; sourceId is not read because this binding
     * creates a single callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // dailyWord
        com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel dailyWord = mDailyWord;
        // viewModel != null
        boolean javaLangObjectNull = false;
        // viewModel
        com.obdedor.wordlypersonaldictionary.ui.termsave.TermSaveViewModel viewModel = mViewModel;


        // A click with no view model set does nothing; dailyWord is passed without a check, so
        // saveWord receives null when no word was set.
        javaLangObjectNull = (viewModel) != (null);
        if (javaLangObjectNull) {



            viewModel.saveWord(dailyWord);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter or LiveData change that
            // arrives during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasPreviousGetValue;
        boolean hasNextGetValue = false;
        java.lang.String wordTextValue = null;
        com.obdedor.wordlypersonaldictionary.ui.termsave.TermSaveViewModel viewModel = mViewModel;
        com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel dailyWord = mDailyWord;

        // 0x17 covers both LiveData bits, the view model bit and the full-refresh bit; a change
        // only to dailyWord (0x8) skips the LiveData reads entirely.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<java.lang.Boolean> hasPrevious;
                if (viewModel != null) {
                    // read viewModel.getSaveComplete()
                    hasPrevious = viewModel.getSaveComplete();
                } else {
                    hasPrevious = null;
                }
                // Re-registering on each pass moves the observer to the LiveData of the current
                // view model, or drops it when the view model is null; LiveData is observed only
                // while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, hasPrevious);
                // safeUnbox turns a null Boolean into false, whether the LiveData has no value or
                // there is no view model; for example, with no view model the speak button ends up
                // disabled.
                hasPreviousGetValue = ViewDataBinding.safeUnbox((hasPrevious != null) ? hasPrevious.getValue() : null);
            } else {
                hasPreviousGetValue = false;
            }
            // 0x16 joins the idle bit, the view model bit and the full-refresh bit; when none is
            // set, hasNextGetValue keeps its false default but is never applied, because the
            // action button update uses the same mask.
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<java.lang.Boolean> hasNext;
                if (viewModel != null) {
                    // read viewModel.getIdle()
                    hasNext = viewModel.getIdle();
                } else {
                    hasNext = null;
                }
                updateLiveDataRegistration(1, hasNext);
                hasNextGetValue = ViewDataBinding.safeUnbox((hasNext != null) ? hasNext.getValue() : null);
            }
        } else {
            hasPreviousGetValue = false;
        }
        // 0x18 is the dailyWord bit plus full refresh; with a null word the text is still set, to
        // null, which clears wordText.
        long dailyWordDirtyFlags = dirtyFlags & 0x18L;
        if (dailyWordDirtyFlags != 0 && dailyWord != null) {
            // read dailyWord.getTerm()
            wordTextValue = dailyWord.getTerm();
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.actionButton.setEnabled(hasNextGetValue);
        }
        // The listener is attached only on full refresh, and because the click handler reads the
        // fields at click time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.speakButton.setEnabled(hasPreviousGetValue);
        }
        if (dailyWordDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.wordText, wordTextValue);
        }
    }

    @Override
    public void setDailyWord(@Nullable final FirebaseWordOfTheDayModel DailyWord) {
        this.mDailyWord = DailyWord;
        synchronized (this) {
            // Bit 0x8 is read only by the wordText update; notifyPropertyChanged then tells
            // observers of this binding that dailyWord changed.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.dailyWord);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final TermSaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both LiveData masks, so a new view model makes the next pass
            // re-register both LiveData values, re-read them and re-enable or disable both
            // buttons.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.getSaveComplete()
    //   flag 1 (0x2L): viewModel.getIdle()
    //   flag 2 (0x4L): viewModel
    //   flag 3 (0x8L): dailyWord
    //   flag 4 (0x10L): null
}
