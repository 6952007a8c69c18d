/*
 * Binds an account screen: it shows two strings read from a user object and a subscribed or
 * not-subscribed label chosen from an ObservableBoolean. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. Changes to the registered ObservableBoolean arrive through
 * onFieldChange and set the same bit. executeBindings then copies and clears the flags under the
 * lock and updates only the views whose bits are set. The constructor ends with invalidateAll, so
 * the first pass fills every view, and a null user hides dividerName and premiumGroup and clears
 * both texts.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;

public class AccountInfoBindingImpl extends FragmentAccountInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 6 to 13 of the bindings array; slots 0 to 5 hold views found by their
    // binding tags instead.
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
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final Group premiumGroup;

  public AccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 14-slot array, indices 0 to 13, which the private constructor casts into
    // the base class fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of local observable slots; only subscribed is registered, at slot 0.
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
    // Clearing the tags that mapBindings used to find these views leaves the tags free for other
    // uses.
    this.dividerName.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.premiumGroup = (Group) bindings[2];
    this.premiumGroup.setTag(null);
    this.textName.setTag(null);
    this.textEmail.setTag(null);
    this.textPremiumStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags with bit 2 alone rather than ORing it in. Both masks tested in
        // executeBindings, 0x5 and 0x6, include bit 2, so every branch runs.
        mDirtyFlags = 0x4L;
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
    // 56 and 62 are the same ids that setSubscribed and setUser pass to notifyPropertyChanged. Any
    // other id returns false, so the caller can try it on other bindings.
    if (56 == variableId) {
      setSubscribed((ObservableBoolean) variable);
    }
    else if (62 == variableId) {
      setUser((com.google.firebase.auth.t) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSubscribed(@Nullable ObservableBoolean Subscribed) {
    // Registers the new ObservableBoolean at slot 0 and drops the listener on the previous one, so
    // its later set calls reach onFieldChange case 0.
    updateRegistration(0, Subscribed);
    this.mSubscribed = Subscribed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable com.google.firebase.auth.t User) {
    // No listener is registered for the user, so only another setUser call or invalidateAll marks
    // bit 1 again.
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSubscribed((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubscribed(ObservableBoolean Subscribed, int fieldId) {
    // ObservableBoolean.set notifies with BR._all. Returning true tells the base class to schedule
    // a rebind; any other id returns false and schedules none.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableBoolean subscribed = mSubscribed;
    com.google.firebase.auth.t user = mUser;
    String userDisplayName = null;
    int viewUserNullViewGone = 0;
    String premiumStatusText;

    // Mask 0x5 means subscribed or everything. Example: setUser alone leaves 0x2, and 0x2 & 0x5 is
    // 0, so the premium text keeps its old value.
    if ((dirtyFlags & 0x5L) != 0) {
        boolean subscribedGet;
        // A null ObservableBoolean reads as false, which selects the not-subscribed string.
        if (subscribed != null) {
            subscribedGet = subscribed.get();
        } else {
            subscribedGet = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(subscribedGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        Resources resources;
        int premiumStatusRes;
        if (subscribedGet) {
            resources = this.textPremiumStatus.getResources();
            premiumStatusRes = R.string.account_subscribed;
        } else {
            resources = this.textPremiumStatus.getResources();
            premiumStatusRes = R.string.account_not_subscribed;
        }
        premiumStatusText = resources.getString(premiumStatusRes);
    } else {
        premiumStatusText = null;
    }
    String userEmail;
    if ((dirtyFlags & 0x6L) != 0) {

        if (user != null) {
            // m() and h() supply the texts for textName and textEmail. With a null user both stay
            // null, so both text views are cleared.
            userDisplayName = user.m();
            userEmail = user.h();
        } else {
            userEmail = null;
        }

        boolean viewUserNull = user != null;
        if ((dirtyFlags & 0x6L) != 0) {
            if(viewUserNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // This stays 0, which is View.VISIBLE, whenever a user is present.
        if (!viewUserNull) {
            viewUserNullViewGone = View.GONE;
        }
    } else {
        userEmail = null;
    }

    // With bit 0x2 set, both visibilities and both texts are written together from the same user
    // snapshot.
    if ((dirtyFlags & 0x6L) != 0) {
        this.dividerName.setVisibility(viewUserNullViewGone);
        // A ConstraintLayout Group applies its visibility to every view it references.
        this.premiumGroup.setVisibility(viewUserNullViewGone);
        TextViewBindingAdapter.setText(this.textName, userDisplayName);
        TextViewBindingAdapter.setText(this.textEmail, userEmail);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.textPremiumStatus, premiumStatusText);
    }
  }
  // bit 0: subscribed, bit 1: user, bit 2: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
