/*
 * Binds one list row to a SelectableItem. The first checkbox shows and writes the item's flagged
 * state, and the second shows and writes its selected state. The two labels show the definition
 * and part of speech of the item's Definition. A user toggle goes two ways: an inverse listener
 * writes the new state into the item, and a checked-change callback passes it to the FlagListener
 * set through setDefinition. Setters and item property changes only set dirty bits and request a
 * rebind. executeBindings later takes a snapshot of the bits and refreshes only the views they
 * cover. A tap anywhere on the row toggles the second checkbox.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dictionary.Definition;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnCheckedChangeListener;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.listener.FlagListener;
import com.obdedor.wordlypersonaldictionary.model.SelectableItem;

/**
 * Row with two checkboxes and two labels bound to a SelectableItem, plus a FlagListener that hears
 * user toggles. Dirty bits: 1 means the item was replaced or its field id 0 changed, 2 means the
 * listener was set, 4, 8 and 16 mean the item's item, flagged and selected fields changed, and 32 means a full
 * rebind.
 */
public class CheckboxRowBinding extends AdvancedSearchRowBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private InverseBindingListener termCheckListener;
    private InverseBindingListener categoryCheckListener;
    private long mDirtyFlags;
    private final CompoundButton.OnCheckedChangeListener termCheckedListener;
    private final ConstraintLayout rootLayout;
    private final CompoundButton.OnCheckedChangeListener categoryCheckedListener;
    private final View.OnClickListener rowClickListener;

    public CheckboxRowBinding(DataBindingComponent bindingComponent, View view) {
        // Five views: the root is at index 0 and the others are at 1 to 4. There is no id table,
        // so mapBindings finds them by their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private CheckboxRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1: only slot 0, the SelectableItem, is observed (see onFieldChange).
        super(bindingComponent, view, 1
                , (CheckBox) bindings[2],
                (CheckBox) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1]);
        // Inverse binding for the first checkbox: it copies the checked state into the item's
        // flagged property. With no item bound, the change stays only in the view.
        this.termCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = firstCheckBox.isChecked();
                SelectableItem selectionItem = CheckboxRowBinding.this.selectionItem;
                boolean hasSelection = (selectionItem) != null;
                if (hasSelection) {

                    selectionItem.setFlagged(checked);
                }
            }
        };
        // Same as above for the second checkbox, written to the item's selected property.
        this.categoryCheckListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = secondCheckBox.isChecked();
                SelectableItem selectionItem = CheckboxRowBinding.this.selectionItem;
                boolean hasSelection = (selectionItem) != null;
                if (hasSelection) {

                    selectionItem.setSelected(checked);
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this with bit 32.
        this.mDirtyFlags = -1;
        // Clears the binding tags now that each view is held in a field.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(view);
        // Ids 2 and 3 pick the branch in _internalCallbackOnCheckedChanged. Id 1 is the row click,
        // and its callback ignores the id.
        this.termCheckedListener = new OnCheckedChangeListener(this, 2);
        this.categoryCheckedListener = new OnCheckedChangeListener(this, 3);
        this.rowClickListener = new OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings sets both checkboxes, both
        // labels and all listeners.
        invalidateAll();
    }
    // Marks the bindings that depend on the changed property as dirty.
    private boolean onModelFieldChanged(SelectableItem selectableItem, int fieldId) {
        // Field id 0 is a change of the whole item, so it sets the same bit as replacing the item.
        // Bit 1 is in all three masks, so every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.item) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.flagged) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        // Field ids other than 0, item, flagged and selected are ignored and reported as unhandled.
        return false;

    }
    @Override
    public boolean hasPendingBindings() {


        synchronized(this) {
            if (this.mDirtyFlags != 0L) {


                return true;
            }


        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {


            // Assigned, not or-ed: bit 32 is in every mask in executeBindings, so bits that are
            // already set would add nothing.
            this.mDirtyFlags = 32L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onModelFieldChanged((SelectableItem) object, fieldId);
            default:
                return false;

        }

    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // toggle goes through setChecked, so the checkbox's own listeners run as they would for a
        // direct tap. The item's selected state is written and onSecondaryToggled is called.
        CheckBox checkBox = CheckboxRowBinding.this.secondCheckBox;

        if (checkBox != null) {
            checkBox.toggle();
        }
    }






    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked) {

        boolean hasListener;

        // sourceId 2 comes from the first checkbox and 3 from the second. The listener is read
        // when the event fires, so a null listener drops the event, while the inverse listener
        // still updates the item.
        switch(sourceId) {

            case 2:
                FlagListener definitionItem = CheckboxRowBinding.this.definitionItem;
                hasListener = definitionItem != null;
                if (hasListener) {


                    definitionItem.onPrimaryToggled(checked);
                }
                break;
            case 3:
                FlagListener definitionItem2 = CheckboxRowBinding.this.definitionItem;
                hasListener = definitionItem2 != null;
                if (hasListener) {


                    definitionItem2.onSecondaryToggled(checked);
                }
                break;
            default:
        }

    }
    @Override
    public void setDefinition(FlagListener definitionItem) {
        // Bit 2 is in none of the masks in executeBindings. The listener is read only when a
        // checkbox changes, so setting it refreshes no view.
        this.definitionItem = definitionItem;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.definition);
        super.requestRebind();

    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout doesn't declare, so a caller can tell the value was
        // not taken.
        if (BR.definition == variableId) {
            setDefinition((FlagListener) variable);
        } else if (BR.selection == variableId) {
            setSelection((SelectableItem) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public void setSelection(SelectableItem selectionItem) {
        // Registers the item in slot 0, which onFieldChange routes to onModelFieldChanged.
        updateRegistration(0, selectionItem);
        this.selectionItem = selectionItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.selection);
        super.requestRebind();

    }
    @Override
    protected void executeBindings() {


        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        boolean firstValue = false;
        boolean secondValue = false;
        String definition = null;
        String partOfSpeech = null;
        SelectableItem selectionItem1 = this.selectionItem;

        // 41 is 32|8|1: a full rebind, a new item, or a change to flagged. With a null item, the
        // box is set to unchecked.
        if ((41L & dirtyFlags) != 0L) {
            firstValue = ((selectionItem1 != null) && selectionItem1.isFlagged());
        }

        // 37 is 32|4|1. A null item or a null Definition leaves both label texts null.
        if ((37L & dirtyFlags) != 0L) {
            Definition definition1 = (selectionItem1 != null) ? selectionItem1.getItem() : null;
            if (definition1 != null) {
                definition = definition1.definition;
                partOfSpeech = definition1.partOfSpeech;
            }

        }

        // 49 is 32|16|1: a full rebind, a new item, or a change to selected.
        if ((49L & dirtyFlags) != 0L) {
            secondValue = ((selectionItem1 != null) && selectionItem1.isSelected());
        }

        if ((41L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, firstValue);
        }

        // Listeners are attached only on a full rebind. They read definitionItem and selectionItem
        // when an event fires, so later setter calls don't need to attach them again.
        if ((32L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, this.termCheckedListener, this.termCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, this.categoryCheckedListener, this.categoryCheckListener);
            this.rootLayout.setOnClickListener(this.rowClickListener);

        }

        // For example, a change to selected alone sets bit 16. Only the 49 branches run, so the
        // second checkbox is updated and the labels and the first checkbox are left alone.
        if ((49L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondValue);
        }

        if ((37L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, definition);
            TextViewBindingAdapter.setText(this.secondLabel, partOfSpeech);
        }


    }

}
