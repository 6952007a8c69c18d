/*
 * Binds a query row to a QueryOption and an ItemListener. The option's hint goes to the input
 * layout, its label to the input's error, and its value to the text. Typing writes the value back
 * and tells the listener that the constraint changed. The two image buttons report deselect and
 * info requests for the current option. Setters and option property changes only set dirty bits
 * and request a rebind, and executeBindings applies only the views those bits cover. Bits: 1 means
 * the option was replaced or changed as a whole, 2 the listener was set, 4 hint, 8 label, 16
 * value, and 32 a full rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.BindingAdapters;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.generated.callback.AfterTextChanged;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.model.QueryOption;

public class RowAdvancedSearchQueryBindingImpl extends RowAdvancedSearchQueryBinding implements OnClickListener.Listener, AfterTextChanged.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener queryListener;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstButtonClickListener;
    private final View.OnClickListener secondButtonClickListener;
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;

    public RowAdvancedSearchQueryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six views: root 0, second button 1, input layout 2, input text 3, first button 4 and the
        // guideline 5. The guideline is the only one found by id; the rest are found by tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private RowAdvancedSearchQueryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ImageButton) bindings[4],
                (ImageButton) bindings[1],
                (Guideline) bindings[5],
                (TextInputLayout) bindings[2],
                (TextInputEditText) bindings[3]);
        // Inverse binding for the input: it reads the text as a string and stores it as the
        // option's value. With no option bound, the typed text stays only in the view.
        this.queryListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String string = TextViewBindingAdapter.getTextString(RowAdvancedSearchQueryBindingImpl.this.inputText);
                QueryOption queryOption = RowAdvancedSearchQueryBindingImpl.this.queryOption;
                boolean hasQueryOption = (queryOption) != null;
                if (hasQueryOption) {

                    queryOption.setValue(string);
                }
            }
        };
        this.mDirtyFlags = -1;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.inputText.setTag(null);
        setRootTag(view);
        // Ids 3 and 1 are the cases onClick switches on: the first button reports onDeselect
        // and the second onDisplayInfo.
        this.firstButtonClickListener = new OnClickListener(this, 3);
        this.secondButtonClickListener = new OnClickListener(this, 1);
        // Id 2 is passed back to _internalCallbackAfterTextChanged, which ignores it.
        this.textWatcher = new AfterTextChanged(this, 2);
        invalidateAll();
    }
    // Marks the bindings that depend on the changed property as dirty.
    private boolean onModelFieldChanged(QueryOption queryOption, int fieldId) {
        // Field id 0 covers the whole option. Bit 1 is in the value, hint and label masks, so all
        // three are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.hint) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.label) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.value) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public boolean hasPendingBindings() {


        synchronized (this) {
            if (this.mDirtyFlags != 0L) {


                return true;
            } else

                return false;


        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {


            // Assigned, not or-ed: bit 32 is in every mask, so any earlier bits would change
            // nothing.
            this.mDirtyFlags = 32L;
        }

        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onModelFieldChanged((QueryOption) object, fieldId);
            default:
                return false;

        }

    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable editable) {
        // TextViewBindingAdapter runs the inverse listener in onTextChanged, before this
        // after-text callback. So onConstraintChanged sees the value already stored. The option is
        // passed even when it is null.
        QueryOption queryOption = this.queryOption;
        ItemListener itemListener = this.listener;
        boolean hasListener = (itemListener) != null;

        if (hasListener) {


            itemListener.onConstraintChanged(queryOption);
        }

    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        QueryOption queryOption;
        ItemListener itemListener;

        // A click with no listener set is dropped, and the option passed may be null.
        switch(sourceId) {

            case 3:
                queryOption = RowAdvancedSearchQueryBindingImpl.this.queryOption;
                itemListener = RowAdvancedSearchQueryBindingImpl.this.listener;
                boolean bool = (itemListener) != null;
                if (bool) {
                    itemListener.onDeselect(queryOption);
                }
                break;
            case 1:
                queryOption = RowAdvancedSearchQueryBindingImpl.this.queryOption;
                itemListener = RowAdvancedSearchQueryBindingImpl.this.listener;
                boolean hasListener = (itemListener) != null;
                if (hasListener) {


                    itemListener.onDisplayInfo(queryOption);
                }
                break;
            default:
        }

    }
    @Override
    public void setListener(ItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 2 is in no mask of executeBindings. The listener is read when an event fires, so
            // setting it changes no view.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.listener);
        super.requestRebind();

    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((ItemListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((QueryOption) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public void setViewModel(QueryOption queryOption) {
        // Registers the option in slot 0, which onFieldChange routes to onModelFieldChanged.
        updateRegistration(0, queryOption);
        this.queryOption = queryOption;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();

    }
    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        QueryOption queryOption = this.queryOption;
        String value = null;
        String hint = null;
        String error = null;
        // 61 is 32|16|8|4|1, every bit that needs an option property. Inside, 49 (32|16|1) picks
        // value, 37 (32|4|1) picks hint and 41 (32|8|1) picks label. For example, a hint-only
        // change, bit 4, reads only the hint; value and label stay null and are not applied.
        if ((61L & dirtyFlags) != 0L) {
            value = ((dirtyFlags & 49L) != 0L) && (queryOption != null) ? queryOption.getValue() : null;
            hint = ((dirtyFlags & 37L) != 0L) && (queryOption != null) ? queryOption.getHint() : null;
            error = ((dirtyFlags & 41L) != 0L) && (queryOption != null) ? queryOption.getLabel() : null;
        }

        if ((dirtyFlags & 32L) != 0L) {
            this.firstButton.setOnClickListener(this.firstButtonClickListener);
            this.secondButton.setOnClickListener(this.secondButtonClickListener);
            // Only an after-text callback and the inverse listener go on the input; the
            // before-text and on-text slots are left null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, this.textWatcher, this.queryListener);
        }

        if ((dirtyFlags & 37L) != 0L) {
            this.inputLayout.setHint(hint);

        }

        if ((41L & dirtyFlags) != 0L) {
            // The option's label is shown as the error on the input text, not in a separate view.
            BindingAdapters.setError(this.inputText, error);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // setText leaves the view as it is when the text already matches, so writing back a
            // value the user just typed doesn't reset the edit.
            TextViewBindingAdapter.setText(this.inputText, value);

        }
    }
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        SparseIntArray ids = sViewsWithIds;
        // Only the guideline has an id entry, and its index 5 matches the cast in the constructor.
        ids.put(R.id.guideline3, 5);
    }
}
