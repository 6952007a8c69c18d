/*
 * Binds a PracticeItem onto a card of four text views: two counts built from getScore and
 * getAttemptsUsed, and two texts read through getTermSummary. Three objects are observed in slots
 * 0 to 2, the PracticeItem, its TermInfoBase and that object's FlaggedEntity, and each watched
 * property change sets one bit in dirtyFlags. executeBindings clears the flags, re-registers slots
 * 2 and 1 as it walks the chain, and rewrites only the views whose mask meets the pending bits.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

public class RowSpellingTestPracticeItemCompleteBinding2 extends RowSpellingTestPracticeItemCompleteBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the one view with no binding expression to slot 5, so mapBindings can hand it to the
     * superclass.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view, 5);
    }
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Bits: 0x1 viewModel set or whole-item change, 0x2 slot 1 entity, 0x4 slot 2 object, 0x8
     * score, 0x10 attemptsUsed, 0x20 entity's term, 0x40 category, 0x80 full rebind; -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public RowSpellingTestPracticeItemCompleteBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIdMap));
    }
    private RowSpellingTestPracticeItemCompleteBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 3
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[1]
                , (android.view.View) objects[5]
        );
        this.cardView = (MaterialCardView) objects[0];
        // The card and the four text views lose their binding tags; the slot 5 view is found by id
        // and its tag is not touched.
        this.cardView.setTag(null);
        this.correctCountText.setTag(null);
        this.definitionText.setTag(null);
        this.incorrectCountText.setTag(null);
        this.wordText.setTag(null);
        setRootTag(view);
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in setViewModel, 2 and 1 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTermProgress((PracticeItem) object, fieldId);
            case 1 :
                return onChangeMeaning((FlaggedEntity) object, fieldId);
            case 2 :
                return onChangeTerm((TermInfoBase) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that every property of the observed object changed.
    private boolean onChangeTermProgress(PracticeItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.score) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.attemptsUsed) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTerm(TermInfoBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeaning(FlaggedEntity ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.term) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PracticeItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PracticeItem ViewModel) {
        // Registers the new item in slot 0 before storing it, moving the listener off any previous
        // item; null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass pending for the
            // next one.
            this.dirtyFlags = 0;
        }
        String incorrectText = null;
        PracticeItem viewModel = this.mViewModel;
        TermInfoBase term = null;
        FlaggedEntity meaning = null;
        String meaningText = null;
        String termText = null;
        String correctText = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0x91 is 0x80, 0x10 and 0x1, so only a full rebind, an attemptsUsed change or a new
            // item rebuilds this text; a null item gives "0 incorrect".
            if ((dirtyFlags & 0x91L) != 0) {
                    // read Integer.toString(viewModel.getIncorrectCount()) + " incorrect"
                incorrectText = (java.lang.Integer.toString(viewModel != null ? viewModel.getAttemptsUsed() : 0)) + (" incorrect");
            }
            // 0xe7 leaves out only 0x8 and 0x10, so a count change alone skips this walk and keeps
            // the current slot 1 and 2 registrations.
            if ((dirtyFlags & 0xe7L) != 0) {
                    // read viewModel.getTerm()
                term = (viewModel != null ? viewModel.getTermSummary() : null);
                // Registering the new object in slot 2 moves its listener off the previous one, so
                // its later changes set 0x4 or 0x40.
                updateRegistration(2, term);


                // 0xa7 is 0x80, 0x20, 0x4, 0x2 and 0x1; a category change (0x40) alone does not
                // enter this branch.
                if ((dirtyFlags & 0xa7L) != 0) {
                        // read viewModel.getTerm().getMeaning()
                    meaning = (term != null ? term.getTerm() : null);
                    updateRegistration(1, meaning);


                        // read viewModel.getTerm().getMeaning().getText()
                    meaningText = (meaning != null ? meaning.getTerm() : null);
                }
                // 0xc5 is 0x80, 0x40, 0x4 and 0x1; for example a category change sets 0x40, 0x40 &
                // 0xc5 is nonzero, so definitionText is rewritten while wordText (0xa7) is not.
                if ((dirtyFlags & 0xc5L) != 0) {

                        // read viewModel.getTerm().getTermText()
                    termText = (term != null ? term.getCategory() : null);
                }
            }
            // 0x89 is 0x80, 0x8 and 0x1; a score change alone rewrites only correctCountText, and
            // a null item gives "0 correct".
            if ((dirtyFlags & 0x89L) != 0) {
                    // read Integer.toString(viewModel.getCorrectCount()) + " correct"
                correctText = (java.lang.Integer.toString(viewModel != null ? viewModel.getScore() : 0)) + (" correct");
            }
        }
        // Each setText below uses the same mask as the value it shows, so a view is written only
        // when that value was recomputed in this pass.
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.correctCountText, correctText);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            TextViewBindingAdapter.setText(this.definitionText, termText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.incorrectCountText, incorrectText);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            TextViewBindingAdapter.setText(this.wordText, meaningText);
        }
    }
}
