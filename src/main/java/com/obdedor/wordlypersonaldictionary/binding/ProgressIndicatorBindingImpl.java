/*
 * Concrete loading-status binding that drives the visibility of the whole section and the message
 * text. It observes an ObservableBoolean view state in local slot 0 and a LiveData<Boolean>
 * loading state in slot 1. Their change callbacks and the four setters each set a dirty bit and
 * request a rebind. executeBindings snapshots the bits, shows the root when the view state, busy
 * flag or loading value is true, otherwise hides it with GONE, and copies the message into the
 * text view.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;

public class ProgressIndicatorBindingImpl extends LoadingStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar needs an id lookup. The message text in slot 1 carries an
        // expression and is found through its binding tag instead.
        sViewsWithIds.put(R.id.progress_indicator, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // We use a bitmask to manage modifications on this object.
    // Each bit with positional encoding is assigned to a variable or binding expression.
    private long dirtyFlags = -1L;

    public ProgressIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private ProgressIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ContentLoadingProgressBar) bindings[2]
                , (TextView) bindings[1]
        );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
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
        synchronized(this) {
                // Bit legend: 0x1 view state, 0x2 loading state, 0x4 busy flag, 0x8 message, 0x10
                // full refresh. invalidateAll sets only 0x10, which both output masks include, so
                // every view is rewritten.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // The slot number says which registered object fired: slot 0 is the view state and slot 1
        // is the loading LiveData.
        case 0 :
            return onChangeViewState((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(ObservableBoolean ViewState, int fieldId) {
        // Field id 0 is the whole-object change notice. Any other id is ignored and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognised id stores its value through the matching setter and returns true. An
        // unknown id returns false, and the casts throw if a value of the wrong type arrives.
        if (BR.message == variableId) {
            setMessage((CharSequence) variable);
        } else if (BR.viewState == variableId) {
            setViewState((ObservableBoolean) variable);
        } else if (BR.isBusy == variableId) {
            setIsBusy((Boolean) variable);
        } else if (BR.loadingState == variableId) {
            setLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMessage(@Nullable CharSequence Message) {
        // The message is a plain value with no observer. Its bit 0x8 only feeds the text update,
        // so setting it leaves the visibility alone.
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable ObservableBoolean ViewState) {
        // Registering first moves the observer from the previous ObservableBoolean to the new one,
        // or drops it when the new value is null. Later set calls on the object then reach
        // onChangeViewState.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    @Override
    public void setIsBusy(@Nullable Boolean IsBusy) {
        // Like the message, the busy flag has no observer and changes only through this setter.
        // Its bit 0x4 is in the visibility mask 0x17, so setting it re-evaluates the root
        // visibility.
        this.isBusy = IsBusy;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBusy);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState) {
        // LiveData is observed through the binding's lifecycle owner, so value updates arrive by
        // themselves only once an owner is set. Without an owner, the value is read only on
        // rebinds such as the one this setter requests.
        updateLiveDataRegistration(1, LoadingState);
        this.loadingState = LoadingState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // marks new work instead of being lost. The rest of the method works on the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean viewState = mViewState;
        java.lang.Boolean isBusy = this.isBusy;
        java.lang.Boolean loadingStateValue = null;
        java.lang.CharSequence message = this.message;
        LiveData<java.lang.Boolean> loadingState = this.loadingState;
        boolean viewStateGet = false;
        boolean viewStateOrIsBusy = false;
        boolean loadingStateValueUnboxed = false;
        boolean showRoot = false;
        int rootVisibility = 0;

        // 0x17 covers every input to visibility plus the full refresh. The bits from 0x20 to 0x400
        // added below exist only in the local copy. They record which branch of the conditional
        // was taken, so isBusy and the LiveData value are read only when they can change the
        // result.
        long hasUnhandledRegions0 = dirtyFlags & 0x17L;
        if (hasUnhandledRegions0 != 0) {



            // read viewState.get()
            viewStateGet = viewState != null ? viewState.get() : false;
            if (hasUnhandledRegions0 != 0) {
                if(viewStateGet) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // isBusy is only read while the view state is off
        if ((dirtyFlags & 0x80L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset busy flag counts as not busy.
            viewStateOrIsBusy = ViewDataBinding.safeUnbox(isBusy);
        }

        long hasUnhandledRegions1 = dirtyFlags & 0x17L;
        if (hasUnhandledRegions1 != 0) {

            // read viewState.get() ? true : safeUnbox(isBusy)
            if (viewStateGet) {
                viewStateOrIsBusy = true;
            }
            if (hasUnhandledRegions1 != 0) {
                if(viewStateOrIsBusy) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            viewStateOrIsBusy = false;
        }

        // Reached only when neither the view state nor the busy flag is true, so the LiveData
        // value decides. A null LiveData and a null value both give false.
        if ((dirtyFlags & 0x20L) != 0) {

                if (loadingState != null) {
                    // read loadingState.getValue()
                    loadingStateValue = loadingState.getValue();
                }


            // read ViewDataBinding.safeUnbox(loadingStateValue)
            loadingStateValueUnboxed = ViewDataBinding.safeUnbox(loadingStateValue);
        }

        long hasUnhandledRegions2 = dirtyFlags & 0x17L;
        if (hasUnhandledRegions2 != 0) {

            // read viewState.get() || safeUnbox(isBusy) ? true : safeUnbox(loadingStateValue)
            showRoot = viewStateOrIsBusy ? true : loadingStateValueUnboxed;
            if (hasUnhandledRegions2 != 0) {
                if(showRoot) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }


            // Example: view state false, busy flag null and loading value true give showRoot true,
            // so the section is VISIBLE. With all three false or null, the section becomes GONE
            // and takes no layout space.
            rootVisibility = showRoot ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            this.rootLayout.setVisibility(rootVisibility);
        }
        // Mask 0x18 is the message bit plus the full refresh, so a visibility change alone does
        // not rewrite the text.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
