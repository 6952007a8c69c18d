/*
 * Binds one word card row from three variables. An ObservableBoolean shows the notify icon, a
 * WordItem supplies the text, checkbox and outline through its nested word, term entity and change
 * notifier, and a TermListAdapter.TermViewHolder receives the clicks. Setters and observer
 * callbacks raise bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears those bits, reads only the values whose own bits or parent bits are set,
 * re-registers the nested observables it finds, and writes only the views affected. Slot 0
 * observes the term entity, slot 1 the enabled flag, slot 2 the change notifier and slot 3 the
 * word.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter;
import com.obdedor.wordlypersonaldictionary.model2.WordItem;

public class WordCardItemBinding extends TermRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is bound by id, at slot 9. Slots 0 to 8 come from the layout's binding
     * tags, giving the 10 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 9);
    }
    // listeners
    private OnSecondaryClickListener mOnSecondaryClickListener;
    /**
     * Each listener wrapper is created on first use and reused across rebinds, and forwards to
     * whichever view holder it was last given.
     */
    private OnNotifyClickListener mOnNotifyClickListener;
    private OnLongPressListener mOnLongPressListener;
    private OnShareClickListener mOnShareClickListener;
    private OnPrimaryClickListener mOnPrimaryClickListener;
    /**
     * Bits: 0x1 entity, 0x2 enabled flag, 0x4 change notifier, 0x8 word, 0x10 item, 0x20 view
     * holder. 0x40 to 0x200 are the entity's term, focused, memorized and category properties,
     * 0x400 and 0x800 the word's definition and category, and 0x1000 a full refresh. All bits are
     * set until invalidateAll narrows them.
     */
    private long mDirtyFlags = -1L;

    public WordCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WordCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the four slots handled in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[7]
                , (MaterialCardView) bindings[0]
                , (CheckBox) bindings[8]
                , (View) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        // Clears the tags that mapBindings used to find these views.
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        this.checkBox.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.termText.setTag(null);
        this.meaningText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 1, the flag set by setEnabled; its bit 0x2 is read only for the notify icon's
     * visibility.
     */
    private boolean onLoadingChanged(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the item's change notifier; its bit 0x4 recomputes only the card outline.
     */
    private boolean onSubscriptionChanged(ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The word's definition and category properties each get their own bit, so only the view that reads that
     * property is refreshed.
     */
    private boolean onEntryChanged(TermInfoBase EntryInfo, int fieldId) {
        // fieldId 0 means the whole word changed, and bit 0x8 sits in every mask beneath the word,
        // so the entity is re-read as well.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.definition) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(FlaggedEntity Item, int fieldId) {
        // Each named entity property maps to its own bit. For example, a BR.memorized notification
        // raises 0x100, and only leftIcon's visibility is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.term) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.focused) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.memorized) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is part of every mask in executeBindings, so it forces every value to be
            // re-read and every view to be written.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in setEnabled and executeBindings;
        // an unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onItemChanged((FlaggedEntity) object, fieldId);
        case 1 :
            return onLoadingChanged((ObservableBoolean) object, fieldId);
        case 2 :
            return onSubscriptionChanged((ObservableBoolean) object, fieldId);
        case 3 :
            return onEntryChanged((TermInfoBase) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout. A
        // value of the wrong type throws ClassCastException.
        if (BR.enabled == variableId) {
            setEnabled((ObservableBoolean) variable);
        } else if (BR.item == variableId) {
            setItem((WordItem) variable);
        } else if (BR.preferences == variableId) {
            setPreferences((TermListAdapter.TermViewHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(ObservableBoolean Enabled) {
        // Registers the new flag in slot 1, so its later changes arrive through onLoadingChanged.
        updateRegistration(1, Enabled);
        this.enabledObservable = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setItem(WordItem Item) {
        // The item itself is not observed. Its nested observables are registered in
        // executeBindings, so they are watched only after the next binding pass.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPreferences(TermListAdapter.TermViewHolder Preferences) {
        // The holder is only stored here; the listeners are pointed at it during the next pass.
        this.preferences = Preferences;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.preferences);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a notification that arrives mid-pass
        // raises fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean enabledObservable = this.enabledObservable;
        WordItem item = this.item;
        TermListAdapter.TermViewHolder preferences = this.preferences;
        int iconVisibility = 0;
        int strokeColor = 0;
        int strokeWidth = 0;
        String term = null;
        String definition = null;
        String word = null;
        String category = null;
        int categoryVisibility = 0;
        boolean focused = false;
        int memorizedVisibility = 0;
        OnNotifyClickListener notifyClickListener = null;
        OnLongPressListener longPressListener = null;
        OnPrimaryClickListener primaryClickListener = null;
        OnShareClickListener shareClickListener = null;
        OnSecondaryClickListener secondaryClickListener = null;

        // 0x1002 is the enabled flag or a full refresh. A null flag counts as false and hides the
        // notify icon with GONE.
        long enabledDirtyFlags = dirtyFlags & 0x1002L;
        if (enabledDirtyFlags != 0L) {
            boolean enabled = false;
            if (enabledObservable != null) {
                enabled = enabledObservable.get();
            }
            if (enabledDirtyFlags != 0L) {
                dirtyFlags |= enabled ? 0x400000L : 0x200000L;
            }
            iconVisibility = enabled ? View.VISIBLE : View.GONE;
        }
        // 0x1fdd covers every bit that depends on the item. It leaves out the enabled and holder
        // bits, so a change to only those skips this whole block.
        if ((dirtyFlags & 0x1fddL) != 0L) {
            // 0x1014 is a full refresh, a new item or a notifier change.
            long selectedDirtyFlags = dirtyFlags & 0x1014L;
            if (selectedDirtyFlags != 0L) {
                ObservableBoolean itemSelected = null;
                if (item != null) {
                    itemSelected = item.changeNotifier;
                }
                // Re-pointed on every pass because a new item brings its own notifier. With no
                // item, null is registered and the card counts as unselected.
                updateRegistration(2, itemSelected);
                boolean selected = false;
                if (itemSelected != null) {
                    selected = itemSelected.get();
                }
                if (selectedDirtyFlags != 0L) {
                    if (selected) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // A selected card gets a stroke width of 6 pixels; an unselected card gets width
                // 0.
                strokeWidth = selected ? 6 : 0;
                // a selected card is outlined in grey
                strokeColor = getColorFromResource(this.cardView, selected ? android.R.color.darker_gray : android.R.color.transparent);
            }
            // 0x1fd9 is the item mask without the notifier bit: everything reached through
            // item.word.
            if ((dirtyFlags & 0x1fd9L) != 0L) {
                TermInfoBase itemWord = null;
                if (item != null) {
                    itemWord = item.word;
                }
                updateRegistration(3, itemWord);
                // The word's definition goes into term and on to countText. Example: a
                // BR.definition notification raises only 0x400, so 0x1fdd, 0x1fd9 and 0x1418 pass
                // while 0x1014 and 0x13d9 fail, and only countText is rewritten.
                if ((dirtyFlags & 0x1418L) != 0L && itemWord != null) {
                    term = itemWord.getDefinition();
                }
                if ((dirtyFlags & 0x1818L) != 0L && itemWord != null) {
                    // The word's category goes into definition and is shown in meaningText; with a
                    // null word both stay null and the text is cleared.
                    definition = itemWord.getCategory();
                }
                // 0x13d9 covers anything that reaches the term entity, which is re-registered in
                // slot 0 on each such pass.
                if ((dirtyFlags & 0x13d9L) != 0L) {
                    FlaggedEntity entity = null;
                    if (itemWord != null) {
                        entity = itemWord.getTerm();
                    }
                    updateRegistration(0, entity);
                    if ((dirtyFlags & 0x1059L) != 0L && entity != null) {
                        word = entity.getTerm();
                    }
                    // A null entity category both clears termText and hides it with GONE; any
                    // non-null string, even an empty one, makes it visible.
                    long categoryDirtyFlags = dirtyFlags & 0x1219L;
                    if (categoryDirtyFlags != 0L) {
                        if (entity != null) {
                            category = entity.getCategory();
                        }
                        boolean hasCategory = category != null;
                        if (categoryDirtyFlags != 0L) {
                            dirtyFlags |= hasCategory ? 0x4000L : 0x2000L;
                        }
                        categoryVisibility = hasCategory ? View.VISIBLE : View.GONE;
                    }
                    // focused drives the checkbox; a null entity leaves it false and unchecks the
                    // box.
                    if ((dirtyFlags & 0x1099L) != 0L && entity != null) {
                        focused = entity.isFocused();
                    }
                    // Memorized entities show leftIcon; any other case, including a null entity,
                    // sets it GONE.
                    long memorizedDirtyFlags = dirtyFlags & 0x1119L;
                    if (memorizedDirtyFlags != 0L) {
                        boolean memorized = false;
                        if (entity != null) {
                            memorized = entity.isMemorized();
                        }
                        if (memorizedDirtyFlags != 0L) {
                            dirtyFlags |= memorized ? 0x100000L : 0x80000L;
                        }
                        memorizedVisibility = memorized ? View.VISIBLE : View.GONE;
                    }
                }
            }
        }
        // 0x1020 is a new view holder or a full refresh. With a null holder the listener locals
        // stay null, and the writes below clear every click handler.
        long preferencesDirtyFlags = dirtyFlags & 0x1020L;
        if (preferencesDirtyFlags != 0L && preferences != null) {
            if (this.mOnSecondaryClickListener == null) {
                this.mOnSecondaryClickListener = new OnSecondaryClickListener();
            }
            secondaryClickListener = this.mOnSecondaryClickListener.setListener(preferences);
            if (this.mOnNotifyClickListener == null) {
                this.mOnNotifyClickListener = new OnNotifyClickListener();
            }
            notifyClickListener = this.mOnNotifyClickListener.setListener(preferences);
            if (this.mOnLongPressListener == null) {
                this.mOnLongPressListener = new OnLongPressListener();
            }
            longPressListener = this.mOnLongPressListener.setListener(preferences);
            if (this.mOnShareClickListener == null) {
                this.mOnShareClickListener = new OnShareClickListener();
            }
            shareClickListener = this.mOnShareClickListener.setListener(preferences);
            if (this.mOnPrimaryClickListener == null) {
                this.mOnPrimaryClickListener = new OnPrimaryClickListener();
            }
            primaryClickListener = this.mOnPrimaryClickListener.setListener(preferences);
        }
        // Click routing: iconView goes to onNotifyClick, the card to onItemClick, the checkbox to
        // onFocusClick and onFocusLongClick, and rightIcon to onShareClick.
        if (preferencesDirtyFlags != 0L) {
            this.iconView.setOnClickListener(notifyClickListener);
            this.cardView.setOnClickListener(secondaryClickListener);
            this.checkBox.setOnClickListener(primaryClickListener);
            this.checkBox.setOnLongClickListener(longPressListener);
            this.rightIcon.setOnClickListener(shareClickListener);
        }
        // Each view is written only when its own mask matched, using the values computed above.
        // Views whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x1002L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x1014L) != 0L) {
            this.cardView.setStrokeColor(strokeColor);
            this.cardView.setStrokeWidth(strokeWidth);
        }
        if ((dirtyFlags & 0x1099L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, focused);
        }
        if ((dirtyFlags & 0x1119L) != 0L) {
            this.leftIcon.setVisibility(memorizedVisibility);
        }
        // termText receives the entity's category, and its visibility is set from the same value.
        if ((dirtyFlags & 0x1219L) != 0L) {
            TextViewBindingAdapter.setText(this.termText, category);
            this.termText.setVisibility(categoryVisibility);
        }
        if ((dirtyFlags & 0x1818L) != 0L) {
            TextViewBindingAdapter.setText(this.meaningText, definition);
        }
        if ((dirtyFlags & 0x1418L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, term);
        }
        if ((dirtyFlags & 0x1059L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, word);
        }
    }
    /**
     * Each wrapper holds one view holder and forwards the event to it. setListener returns null
     * for a null holder, so the view's handler is cleared rather than pointed at a wrapper with
     * nothing to call.
     */
    public static class OnShareClickListener implements android.view.View.OnClickListener {
        private TermListAdapter.TermViewHolder listener;
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onShareClick(arg0);
        }
        public OnShareClickListener setListener(TermListAdapter.TermViewHolder value) {
            this.listener = value;
            return value == null ? null : this;
        }
    }
    public static class OnNotifyClickListener implements android.view.View.OnClickListener {
        private TermListAdapter.TermViewHolder listener;
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onNotifyClick(arg0);
        }
        public OnNotifyClickListener setListener(TermListAdapter.TermViewHolder value) {
            this.listener = value;
            return value == null ? null : this;
        }
    }
    public static class OnLongPressListener implements android.view.View.OnLongClickListener {
        private TermListAdapter.TermViewHolder listener;
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Returns the holder's result, which tells Android whether the long click was
            // consumed.
            return this.listener.onFocusLongClick(arg0);
        }
        public OnLongPressListener setListener(TermListAdapter.TermViewHolder value) {
            this.listener = value;
            return value == null ? null : this;
        }
    }
    public static class OnSecondaryClickListener implements android.view.View.OnClickListener {
        private TermListAdapter.TermViewHolder listener;
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onItemClick(arg0);
        }
        public OnSecondaryClickListener setListener(TermListAdapter.TermViewHolder value) {
            this.listener = value;
            return value == null ? null : this;
        }
    }
    public static class OnPrimaryClickListener implements android.view.View.OnClickListener {
        private TermListAdapter.TermViewHolder listener;
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onFocusClick(arg0);
        }
        public OnPrimaryClickListener setListener(TermListAdapter.TermViewHolder value) {
            this.listener = value;
            return value == null ? null : this;
        }
    }
}
