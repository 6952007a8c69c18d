/*
 * Binding for one definition row: it shows a BaseEntity's description in wordText, its name in
 * definitionText and its enabled state in checkBox, and routes the root's click and long click and
 * the check box and action button clicks to a DefinitionRowViewModel. The entity is observed in
 * slot 0, so its property notifications set dirty bits through onChangeDefinition and schedule a
 * rebind. executeBindings takes and clears the bits, reloads only the values whose bits are set,
 * and attaches listeners on a full rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnLongClickListener;
import com.obdedor.wordlypersonaldictionary.listener.DefinitionRowViewModel;

public class WordItemBinding
        extends RowDefinitionBinding
        implements
            OnClickListener.Listener,
            OnLongClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With both null, mapBindings finds all five views by binding tag: the root at 0, the check
     * box at 2 and the image button at 3, with text views at 1 and 4.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRoot;
    private final View.OnClickListener mSpeakClickCallback;
    private final View.OnClickListener mRootClickCallback;
    private final View.OnClickListener mDeleteClickCallback;
    private final View.OnLongClickListener mLongClickCallback;
    /**
     * Bits: 1 entity replaced or wholly changed, 2 view model set, 4 speechType, 8
     * primaryDefinition, 16 definition, 32 full rebind. It starts with every bit set until the
     * constructor's invalidateAll leaves only 32.
     */
    private long mDirtyFlags = -1L;
    public WordItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WordItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 observes the bound entity.
        super(dataBindingComponent, root, 1
                , (ImageButton) bindings[3]
                , (CheckBox) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.wordText.setTag(null);
        this.definitionText.setTag(null);
        setRootTag(root);
        // Source ids: 1 is the root long click, 2 the root click, 3 the check box and 4 the action
        // button. They must match the cases in _internalCallbackOnClick.
        this.mSpeakClickCallback = new OnClickListener(this, 3);
        this.mDeleteClickCallback = new OnClickListener(this, 4);
        this.mLongClickCallback = new OnLongClickListener(this, 1);
        this.mRootClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.definition == variableId) {
            setDefinition((BaseEntity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DefinitionRowViewModel) variable);
        } else {
            return false;
        }
        return true;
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
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefinition((BaseEntity) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View object) {
        BaseEntity item = this.definition;
        DefinitionRowViewModel viewModel = this.viewModel;
        boolean result = false;

        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            // The view model's result is returned as the long click's handled flag; with no view
            // model it is false, so the long click is not consumed.
            result = viewModel.onItemLongClick(object, item);
        }
        return result;

    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        BaseEntity item;
        DefinitionRowViewModel viewModel;
        boolean viewModelNotNull;
        // Each case reads the current entity and view model at click time; an id with no case, or
        // a null view model, does nothing.
        switch(sourceId) {
            case 4: {
                item = this.definition;
                viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onOptionsClick(clickedView, item);
                }
                break;
            }
            case 3: {
                item = this.definition;
                viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onToggleClick(clickedView, item);
                }
                break;
            }
            case 2: {
                item = this.definition;
                viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onItemClick(clickedView, item);
                }
                break;
            }

        }
    }
    @Override
    public  void setDefinition(BaseEntity Definition) {
        // Registering before assigning moves the slot-0 observer from the old entity to the new
        // one; a null entity just drops the observer.
        updateRegistration(0, Definition);
        this.definition = Definition;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.definition);
        super.requestRebind();
    }
    @Override
    public  void setViewModel(DefinitionRowViewModel ViewModel) {
        // Not observed: bit 2 lies outside 61, so a new view model changes no view and reaches the
        // listeners only at the next click.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDescription = null;
        boolean itemEnabled = false;
        BaseEntity item = this.definition;
        String itemString = null;

        // 61 is 1|4|8|16|32, every bit but the view model's 2. For example, after a speechType
        // notification the flags are 4: 4 & 37 is 4, so only getName is read and definitionText
        // set, while 4 & 41 and 4 & 49 are 0 and leave the check box and word text alone.
        if ((dirtyFlags & 61) != 0) {
            // 49 = 1|16|32, so a description change updates only the word text.
            if ((dirtyFlags & 49) != 0) {
                // A null entity keeps the defaults, so the row gets null texts and an unchecked
                // box.
                if (item != null) {
                    itemDescription = item.getDescription();
                }
            }
            // 41 = 1|8|32, so an enabled change updates only the check box.
            if ((dirtyFlags & 41) != 0) {
                if (item != null) {
                    itemEnabled = item.isEnabled();
                }
            }
            // 37 = 1|4|32, so a name change updates only the definition text.
            if ((dirtyFlags & 37) != 0) {
                if (item != null) {
                    itemString = item.getName();
                }
            }
        }

        // Only a full rebind attaches the four listeners; since they read the entity and view
        // model at click time, later changes need no new listener.
        if ((dirtyFlags & 32) != 0) {
            this.actionButton.setOnClickListener(mDeleteClickCallback);
            this.checkBox.setOnClickListener(mSpeakClickCallback);
            this.mRoot.setOnLongClickListener(mLongClickCallback);
            this.mRoot.setOnClickListener(mRootClickCallback);
        }
        if ((dirtyFlags & 41) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemEnabled);
        }
        if ((dirtyFlags & 49) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, itemDescription);
        }
        if ((dirtyFlags & 37) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.definitionText, itemString);
        }
    }
    // Maps a changed property of the bound definition to its dirty flag bit
    private boolean onChangeDefinition(BaseEntity definition, int fieldId) {
        // Field id 0 means the entity reported a change to all its properties, so bit 1 reloads
        // every value.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == BR.speechType) {
            synchronized (this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == BR.primaryDefinition) {
            synchronized (this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == BR.definition) {
            synchronized (this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        // Any other property id sets no bit and returns false, so no rebind is scheduled for it.
        return false;
    }
}
