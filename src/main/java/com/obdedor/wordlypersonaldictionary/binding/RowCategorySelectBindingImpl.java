/*
 * Binds a selectable category row: the item's label goes into categoryName, and the selected flag
 * shows or hides the checkmark and enables or disables the name. Both item and selected are
 * registered observables, so setter calls and later change notifications both set bits in
 * mDirtyFlags. executeBindings takes and clears the flags under the lock, then uses mask 0xd for
 * the label and mask 0xa for the selection. The constructor's invalidateAll makes the first pass
 * write every view.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.BR;

public class RowCategorySelectBindingImpl extends RowCategorySelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public RowCategorySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views fill slots 0 to 2. No ids are mapped, so sViewsWithIds is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowCategorySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two local observable slots: item at 0 and selected at 1.
    super(bindingComponent, root, 2
      , (ImageView) bindings[2]
      , (TextView) bindings[1]
      );
    this.checkmark.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.categoryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (BR.item == variableId) {
      setItem((LabeledEntity) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable LabeledEntity Item) {
    // The item is observed as well, so later label changes fire onFieldChange case 0 without a new
    // setItem call.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable ObservableBoolean Selected) {
    updateRegistration(1, Selected);
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The slot numbers match the updateRegistration calls in setItem and setSelected.
            return onChangeItem((LabeledEntity) object, fieldId);
        case 1 :
            return onChangeSelected((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(LabeledEntity Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // the item's label property changed
    else if (fieldId == BR.categoryName) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Any other property id returns false and schedules no rebind.
    return false;
  }
  private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String itemLabel = null;
    LabeledEntity item = mItem;
    ObservableBoolean selected = mSelected;

    // Mask 0xd covers item, item.label and everything. Example: a label change sets 0x4; 0x4 & 0xd
    // is nonzero, so the text is reread, while 0x4 & 0xa is 0, so the checkmark is left alone.
    if ((dirtyFlags & 0xdL) != 0 && item != null) {
        itemLabel = item.getLabel();
    }
    int selectedCheckmarkViewVisible = 0;
    boolean selectedCategoryNameGet;
    if ((dirtyFlags & 0xaL) != 0) {

            // A null selected counts as unselected.
            if (selected != null) {
                selectedCategoryNameGet = selected.get();
            } else {
                selectedCategoryNameGet = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= selectedCategoryNameGet ? 0x20L : 0x10L;
            }

            if (!selectedCategoryNameGet) {
                // INVISIBLE rather than GONE keeps the checkmark's space, so the row's layout does
                // not shift. When the row is selected the value stays 0, which is View.VISIBLE.
                selectedCheckmarkViewVisible = View.INVISIBLE;
            }
    } else {
        selectedCategoryNameGet = false;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.checkmark.setVisibility(selectedCheckmarkViewVisible);
        // The name's enabled state follows the same flag as the checkmark.
        this.categoryName.setEnabled(selectedCategoryNameGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // A null item leaves itemLabel null, which clears the text.
        TextViewBindingAdapter.setText(this.categoryName, itemLabel);
    }
  }
  // bit 0: item, bit 1: selected, bit 2: item.label, bit 3: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
