/*
 * Concrete binding that renders one Definition as a single line of text. setItem stores the item
 * and marks it dirty. The next bindings pass builds the line from the item's speech type and
 * definition and sets it on the text view. The two-slot view array holds only the root and that
 * text view.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.model2.Definition;

public class RowDailyWordDefinitionBindingImpl extends RowDailyWordDefinitionBinding {

    private static final ViewDataBinding.IncludedLayouts
            includedLayouts;

    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the initial all-ones value becomes 2
     * once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public RowDailyWordDefinitionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, sViewsWithIds));
    }

    private RowDailyWordDefinitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wordDefinitionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; any other id returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((Definition) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Definition Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Definition item = this.item;
        String javalangStringitem = null;

        // Mask 0x3 covers both bits, so the line is rebuilt after setItem or invalidateAll. For
        // speech type "noun" and definition "a thing" it becomes "(noun): a thing". With a null
        // item, Java concatenation renders both parts as null, giving "(null): null".
        if ((dirtyFlags & 0x3L) != 0) {
            String definition;

            if (item != null) {
                // read item.speechType
                javalangStringitem = item.getSpeechType();
                // read item.definition
                definition = item.getDefinition();
            } else {
                definition = null;
            }


            // read ("(") + (item.speechType)
            javalangStringitem = ("(") + (javalangStringitem);


            // read (("(") + (item.speechType)) + ("): ")
            javalangStringitem = (javalangStringitem) + ("): ");


            // read ((("(") + (item.speechType)) + ("): ")) + (item.definition)
            javalangStringitem = (javalangStringitem) + (definition);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask, so the text view is touched only when the line was rebuilt in
            // this pass.
            TextViewBindingAdapter.setText(this.wordDefinitionText, javalangStringitem);
        }
    }
}
