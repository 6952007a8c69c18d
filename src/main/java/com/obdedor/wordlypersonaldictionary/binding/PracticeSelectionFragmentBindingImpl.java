/*
 * Fills the two included practice rows of the selection screen with a title and a description
 * taken from string resources, and keeps those child bindings in step with this one. Invalidation,
 * pending checks, the lifecycle owner and each binding pass are forwarded to both children, so a
 * caller deals only with this parent. The layout declares no variables, so the strings are set
 * only on a full refresh; otherwise each pass just runs the children's pending bindings.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;

public class PracticeSelectionFragmentBindingImpl extends PracticeSelectionFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; view 1 includes two row_practice_selection_item layouts whose
        // bindings go to slots 2 and 3, which the constructor passes as flashcardsItem and
        // spellingTestItem in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new java.lang.String[]{"row_practice_selection_item", "row_practice_selection_item"}, new int[]{2, 3}, new int[]{R.layout.row_practice_selection_item, R.layout.row_practice_selection_item});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // state
    private long mDirtyFlags = -1L;

    public PracticeSelectionFragmentBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PracticeSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, numbered 0 and 1 in onFieldChange for the flashcards and spelling test
        // child bindings.
        super(bindingComponent, root, 2
                , (DescriptionBaseBinding) bindings[2]
                , (DescriptionBaseBinding) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout that holds both included rows.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlashcardsItem((com.obdedor.wordlypersonaldictionary.binding.DescriptionBaseBinding) object, fieldId);
            case 1:
                return onChangeSpellingTestItem((com.obdedor.wordlypersonaldictionary.binding.DescriptionBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlashcardsItem(DescriptionBaseBinding flashcardsItem, int fieldId) {
        // Field id 0 marks bit 0x1, which executeBindings does not test; its only effect is the
        // rebind that returning true requests, during which the children's pending bindings run.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpellingTestItem(DescriptionBaseBinding spellingTestItem, int fieldId) {
        // Same as the flashcards handler, using bit 0x2 for the spelling test row.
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
            // Bit 0x8 is the full-refresh bit that sets the four strings; the children are
            // invalidated too, so their own views are rebound.
            mDirtyFlags = 0x8L;
        }
        this.flashcardsItem.invalidateAll();
        this.spellingTestItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has bits set or if either child has pending bindings of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.flashcardsItem.hasPendingBindings()) {
            return true;
        }
        if (this.spellingTestItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the children observe any LiveData they bind, which data
        // binding does not do without an owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.flashcardsItem.setLifecycleOwner(lifecycleOwner);
        this.spellingTestItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings are read from the root view's resources and set only on a full refresh,
        // because nothing else here can change them.
        if ((dirtyFlags & 0x8L) != 0) {

                // read getRoot().getResources().getString(R.string.practice_selection_description_flashcards)
                this.flashcardsItem.setDescription(getRoot().getResources().getString(R.string.practice_selection_description_flashcards));

                // read getRoot().getResources().getString(R.string.practice_selection_header_flashcards)
                this.flashcardsItem.setTitle(getRoot().getResources().getString(R.string.practice_selection_header_flashcards));

                // read getRoot().getResources().getString(R.string.practice_selection_description_spellingtest)
                this.spellingTestItem.setDescription(getRoot().getResources().getString(R.string.practice_selection_description_spellingtest));

                // read getRoot().getResources().getString(R.string.practice_selection_header_spellingtest)
                this.spellingTestItem.setTitle(getRoot().getResources().getString(R.string.practice_selection_header_spellingtest));
        }
        // Runs each child's pending bindings now, after its title and description were set above,
        // so the rows show the text in the same pass.
        ViewDataBinding.executeBindingsOn(this.flashcardsItem);
        ViewDataBinding.executeBindingsOn(this.spellingTestItem);
    }
}
