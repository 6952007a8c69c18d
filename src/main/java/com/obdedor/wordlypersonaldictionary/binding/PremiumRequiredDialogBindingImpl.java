package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;

/**
 * Nothing in this layout is bound to data: K never reports a change and t() only clears the flags.
 */
public class PremiumRequiredDialogBindingImpl extends PremiumRequiredDialogBinding {

    private static final ViewDataBinding.g sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public PremiumRequiredDialogBindingImpl(androidx.databinding.f_2 bindingComponent, View view) {
        // 5 slots cover indices 0 to 4. Index 0 is the root ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.J(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private PremiumRequiredDialogBindingImpl(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        // Zero local fields. K returns false for any input.
        super(bindingComponent, view, 0
                , (Button) bindings[4],
                (MaterialButton) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Overwritten by G below, which leaves only bit 1.
        this.mDirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        V(view);
        G();
    }

    @Override
    public boolean E() {


        synchronized(this) {
            // True from construction until the first t() clears bit 1.
            if (this.mDirtyFlags != 0) {


                return true;
            }


        }

        return false;
    }


    @Override
    public void G() {
        synchronized(this) {


            this.mDirtyFlags = 1L;
        }

        P();
    }


    @Override
    protected boolean K(int localFieldId, Object object, int fieldId) {

        return false;
    }
    @Override
    protected void t() {


        synchronized(this) {
            this.mDirtyFlags = 0L;
        }


    }
    static {
        ViewDataBinding.g includes = null;
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        SparseIntArray ids = sViewsWithIds;
        // The constructor casts indices 3 and 4 to MaterialButton and Button. A mismatch throws
        // ClassCastException.
        ids.put(R.id.text_title, 1);
        ids.put(R.id.text_message, 2);
        ids.put(R.id.button_subscribe, 3);
        ids.put(R.id.button_cancel, 4);
    }
}
