/*
 * Binds one string, displayText, onto flashcardText of the flashcard layout. The card has no
 * observable fields, so the text changes only through setDisplayText or setVariable with id 33.
 * Each of these sets a dirty bit and requests a rebind that executeBindings later flushes.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class FlashcardBindingImpl extends FlashcardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root FrameLayout at 0, flashcardText at 1 found by its binding tag, and
        // the image at 2 found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_flip_prompt, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FlashcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlashcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.flashcardText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting flags with the full-rebind bit. The 0x3 mask in
                // executeBindings includes it, so the text is set even before any setDisplayText.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the text as it was.
        if (33 == variableId) {
            setDisplayText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayText(@Nullable String DisplayText) {
        // Null is accepted and later written to the text view as is.
        this.mDisplayText = DisplayText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayText = mDisplayText;

        // 0x3 joins the display-text bit and the full-rebind bit. For example, after
        // setDisplayText("apple") only 0x1 is set, the mask matches, and flashcardText shows
        // "apple".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardText, displayText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): displayText
        flag 1 (0x2L): initial binding (invalidateAll)
    flag mapping end*/
}
