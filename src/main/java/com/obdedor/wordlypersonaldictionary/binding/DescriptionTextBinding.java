/*
 * Concrete binding that shows a header in titleText and a subtext in subtitleText. Each setter
 * stores its value, marks a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the lock and pushes only the marked values to the views. Bit 1 stands for
 * subtext, bit 2 for header and bit 4 for a full rebind, which invalidateAll sets.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.BR;

public class DescriptionTextBinding
        extends ListEmptyLayoutBinding {

    /**
     * Both are null: there are no included layouts and no views found only by id, so mapBindings
     * finds the three views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    public DescriptionTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // Index 0 is the root, 1 the title and 2 the subtitle, matching the casts in the private
        // constructor.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DescriptionTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.header == variableId) {
            setHeader((CharSequence) variable);
        } else if (BR.subtext == variableId) {
            setSubtext((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public  void setHeader(@Nullable CharSequence header) {
        this.header = header;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }
    @Override
    public  void setSubtext(@Nullable CharSequence subtext) {
        this.subtext = subtext;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.subtext);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence subtext = this.subtext;
        CharSequence header = this.header;

        // 6 is 2|4, so the header is written after setHeader or a full rebind, but not after
        // setSubtext alone, whose bit gives 1 & 6 = 0.
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, header);
        }
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtext);
        }
    }
}
