/*
 * Binding for a layout whose only view is a PhotoView, which is also its root, with no variables
 * or observed fields. With no include or id tables, mapBindings needs just one slot, and
 * setVariable always returns false. invalidateAll sets a single bit that executeBindings clears
 * without touching any view. Its only effect is that hasPendingBindings reports work until the
 * next pass.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoViewBinding extends TermImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    // long variable to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public PhotoViewBinding(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
                , (com.github.chrisbanes.photoview.PhotoView) bindings[0]
        );

        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
    public void invalidateAll(){
        synchronized (this){
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId){
        }
        return false;
    }


    @Override
    protected void executeBindings(){
        synchronized (this){
            this.dirtyFlags = 0;
        }
    }
}
