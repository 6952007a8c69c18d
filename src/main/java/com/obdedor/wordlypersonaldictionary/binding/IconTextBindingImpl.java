/*
 * Binds an enabled flag and a text string onto an icon and a text view. Observer callbacks and
 * invalidateAll set bits in dirtyFlags, and executeBindings clears them and updates only the views
 * whose bits are set: the enabled flag drives the icon's visibility and the text view's enabled
 * state, and the text is copied into the text view. setVariable accepts no variable ids.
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

public class IconTextBindingImpl extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * 0x1 marks an enabled change and 0x4 a full rebind; starting at -1 keeps hasPendingBindings
     * true until the first pass.
     */
    private long dirtyFlags = -1L;

    public IconTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects 3 views: slot 0 the root, slot 1 the text view, slot 2 the icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }

    private IconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1, (ImageView) objects[2], (TextView) objects[1]);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so enabled and text cannot be set through setVariable.
        return false;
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
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; it holds the enabled observable.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean ViewModel, int fieldId) {
        // Field id 0 means that every property of the observed object changed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconVisibility = 0;

        String text = this.text;
        boolean enabledValue = false;
        ObservableBoolean enabled = this.enabled;

        // Mask 5 is the enabled bit 0x1 plus the full-rebind bit 0x4; a null enabled reads as
        // false.
        if ((dirtyFlags & 5) != 0) {

            if (enabled != null) {

                enabledValue = enabled.get();
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= enabledValue ? 0x10L : 0x8L;
            }


            // INVISIBLE keeps the icon's space in the layout, so the text does not shift when
            // enabled toggles; for example enabled false gives an invisible icon and a disabled
            // text view.
            iconVisibility = enabledValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 5) != 0) {

            this.iconView.setVisibility(iconVisibility);
            this.textView.setEnabled(enabledValue);
        }
        // Mask 6 is 0x2 plus the full-rebind bit 0x4, so an enabled change alone (0x1) leaves the
        // text untouched.
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
