/*
 * Binds a daily-word fragment layout that has no bound variables and no observed fields. The
 * constructor collects the root and eight id-marked views into an array and passes them to the
 * parent's fields. After that, the binding only tracks whether a pass is pending: invalidateAll
 * sets a single dirty bit, and executeBindings clears it without touching any view.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DailyWordFragmentBinding2 extends DailyWordFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array, slots 1 to 8, while slot 0 holds the root
     * layout. That is why mapBindings below is asked for 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.textview_header, 1);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.viewpager_daily_words, 2);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.btn_previous, 3);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.btn_next, 4);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_bottom_actions, 5);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_left_side, 6);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.guideline_right_side, 7);
        sViewsWithIds.put(com.obdedor.wordlypersonaldictionary.R.id.text_date, 8);
    }
    // bit set of bindings that still need to be evaluated
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mContainer;

    public DailyWordFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds the views once and hands the resulting array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DailyWordFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not in slot order. For example,
        // the buttons in slots 3 and 4 come first and the header in slot 1 comes later. The 0
        // means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mContainer = (ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried. setRootTag then links this binding to root so
        // the binding can later be found from the view.
        this.mContainer.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call reports that the variable was not handled.
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit this binding uses. It marks one full pass as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the only work, so hasPendingBindings returns
            // false after the first pass until invalidateAll is called again.
            mDirtyFlags = 0L;
        }
    }

}
