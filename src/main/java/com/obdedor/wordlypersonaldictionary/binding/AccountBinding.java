/*
 * Fills the account screen from two inputs: a Firebase user and an ObservableBoolean view state
 * that is read as the subscription flag. Each setter stores its value, raises a bit in mDirtyFlags
 * under the object lock and requests a rebind. A change inside the observed view state raises the
 * same bit through onFieldChange. executeBindings then takes and clears those bits and touches
 * only the views whose inputs changed. The user drives the name, the email and the visibility of
 * the status divider and premium group, while the view state picks the premium status string. Bit
 * 0x1 is the view state, 0x2 the user and 0x4 a full refresh.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseUser;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;

public class AccountBinding extends AccountBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views bound by id alone to their slots in the bindings array. Slots 0 to 5
     * are filled from the layout's binding tags and slots 6 to 13 come from here, giving the 14
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_premium_status, 6);
        sViewsWithIds.put(R.id.text_header_premium_status, 7);
        sViewsWithIds.put(R.id.divider5, 8);
        sViewsWithIds.put(R.id.text_header_name, 9);
        sViewsWithIds.put(R.id.text_header_email, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.button_sign_in, 12);
        sViewsWithIds.put(R.id.textView, 13);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final Group premiumGroup;

    public AccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the view state, is ever observed.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[12]
                , (View) bindings[4]
                , (View) bindings[11]
                , (View) bindings[8]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                );
        // Clears the tags that mapBindings used to locate each bound view once the mapping is
        // done.
        this.statusDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumGroup = (Group) bindings[2];
        this.premiumGroup.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.premiumStatusText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    private boolean onViewStateChanged(ObservableBoolean ViewState, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableBoolean sends when its value
        // changes; any other id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

@    Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other localFieldId falls through to false.
        switch (localFieldId) {
        case 0 :
            return onViewStateChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewState(ObservableBoolean ViewState) {
        // Registering slot 0 moves the observer from the old view state to the new one, so later
        // set calls on it arrive through onFieldChange without another setViewState.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast instead.
        if (BR.viewState == variableId) {
            setViewState((ObservableBoolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((FirebaseUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(FirebaseUser User) {
        // Unlike setViewState, nothing is registered here, so changes inside the FirebaseUser
        // object are not seen until setUser is called again.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // raises fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewState = this.mViewState;
        FirebaseUser user = this.mUser;
        String userName = null;
        String userEmail = null;
        int userVisibility = View.VISIBLE;
        String subscriptionText = null;
        // 0x5 is the view-state bit or the full-refresh bit. A null view state reads as false and
        // shows account_not_subscribed; setViewState(new ObservableBoolean(true)) leaves flags 0x1
        // and selects account_subscribed.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean viewStateIsSubscribed = false;
            if(viewState != null) {
                viewStateIsSubscribed = viewState.get();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewStateIsSubscribed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            subscriptionText = viewStateIsSubscribed
                    ? this.premiumStatusText.getResources().getString(R.string.account_subscribed)
                    : this.premiumStatusText.getResources().getString(R.string.account_not_subscribed);
        }
        // 0x6 is the user bit or the full-refresh bit. After setUser alone the flags are 0x2, so
        // the user views are rewritten and the premium text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            if(user != null) {
                userName = user.getDisplayName();
                userEmail = user.getEmail();
            }
            boolean hasUser = user != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(hasUser) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // signed-out users don't see the account details
            if(!hasUser) {
                userVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.statusDivider.setVisibility(userVisibility);
            // The premium group follows the user, not the subscription flag. With no user it is
            // GONE whatever the view state says, and the name and email are set to null.
            this.premiumGroup.setVisibility(userVisibility);
            TextViewBindingAdapter.setText(this.nameText, userName);
            TextViewBindingAdapter.setText(this.emailText, userEmail);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.premiumStatusText, subscriptionText);
        }
    }
}
