/*
 * Binds a title and a description, both CharSequence variables, to two TextViews in a
 * ConstraintLayout that also holds a begin button. setTitle and setDescription store the value in
 * the base class, set a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits and updates only the text views whose bits were set.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;

public class StartButtonBinding extends DescriptionBaseBinding{

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 0 (1) marks a new description, bit 1 (2) a new title, and bit 2 (4) a full invalidation.
     */
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    static{
        // Only the button is found by id; slots 1 and 2 are the tagged text views and slot 0 is
        // the root.
        viewIdMap.put(R.id.btn_begin, 3);
    }

    public StartButtonBinding(DataBindingComponent dataBindingComponent, View root){
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private StartButtonBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings){
        super(dataBindingComponent, root, 0, (Button) bindings[3],(TextView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            return this.dirtyFlags !=0;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            // Assigns rather than ORs bit 2; since that bit is in both masks of executeBindings,
            // both texts are rewritten.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2){
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){
        // Returns true for description and title and false for any other id; a non-null value that
        // is not a CharSequence throws ClassCastException.
        if (BR.description == variableId) {
            setDescription((CharSequence) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDescription(CharSequence description){
        this.mDescription = description;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setTitle(CharSequence title){
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }


    @Override
    protected void executeBindings(){
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CharSequence description =this.mDescription;
        final CharSequence title=this.mTitle;

        // Each text uses its own bit plus bit 2. setTitle alone gives j = 0x2, which matches 0x6
        // but not 0x5, so only the title is rewritten; invalidateAll gives j = 0x4, which rewrites
        // both.
        long j3 = j & 0x5;

        if ((j & 0x6) != 0){
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }
}
