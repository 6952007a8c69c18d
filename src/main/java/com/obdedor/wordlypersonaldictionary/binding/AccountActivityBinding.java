/*
 * Binds an activity layout that places an included account content layout below an app bar and
 * toolbar, and passes two variables down to that include. Setters record a dirty bit and request a
 * rebind. executeBindings then takes the bits under the lock, forwards the current user and the
 * observable flag to the included binding, and runs the include's own pending bindings. The bits
 * are 0x1 for an include change, 0x2 for the observable flag, 0x4 for the user and 0x8 for a full
 * rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.auth.FirebaseUser;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;

public class AccountActivityBinding extends ToolbarBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the content_account_activity layout, whose binding
        // goes into slot 1. The two ids below fill slots 2 and 3, so mapBindings is asked for 4
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"content_account_activity"}, new int[] {1}, new int[] {R.layout.content_account_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // long variable to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public AccountActivityBinding(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The slot numbers in the casts must match the include and id tables above. The closing
     * invalidateAll replaces the initial -1 with 0x8, so the first pass pushes both variables to
     * the include.
     */
    private AccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, /* number of computable properties*/ 2,
        (com.google.android.material.appbar.AppBarLayout) bindings[2],
        (com.obdedor.wordlypersonaldictionary.binding.AccountBaseBinding) bindings[1],
        (com.google.android.material.appbar.MaterialToolbar) bindings[3]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the include has its own, because
        // executeBindings is what flushes the include.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized (this){
            dirtyFlags = 0x8L;
        }
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId){
            case 0 :
                return handleContentChanged((com.obdedor.wordlypersonaldictionary.binding.AccountBaseBinding) object, fieldId);
            case 1 :
                return handleObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean handleContentChanged(AccountBaseBinding contentBinding, int fieldId){
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleObservableChanged(ObservableBoolean observable, int fieldId){
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCurrentUser(FirebaseUser currentUser) {
        this.currentUser = currentUser;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setDataHolder(ObservableBoolean dataHolder) {
        // Local field 1, so a change of its value marks 0x2.
        updateRegistration(1, dataHolder);
        this.dataHolder = dataHolder;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setCurrentUser((FirebaseUser) variable);
        }
        else if (BR.subscribed == variableId) {
            setDataHolder((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FirebaseUser currentUser = this.currentUser;
        ObservableBoolean dataHolder = this.dataHolder;
        // 0xc means user or full rebind, and 0xa means flag or full rebind. For example,
        // setDataHolder sets 0x2, so only setViewState runs, while the initial 0x8 runs both
        // calls.
        long dirtyFlags_0 = dirtyFlags & 0xcL;
        long dirtyFlags_1 = dirtyFlags & 0xaL;
        if (dirtyFlags_1 != 0) {
            if (dataHolder != null) {
                dataHolder.get();
            }
        }
        if (dirtyFlags_0 != 0) {
            this.contentInclude.setUser(currentUser);
        }
        if (dirtyFlags_1 != 0) {
            this.contentInclude.setViewState(dataHolder);
        }
        // This runs even when no bit here was set, so the include's own pending changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(contentInclude);
    }
}
