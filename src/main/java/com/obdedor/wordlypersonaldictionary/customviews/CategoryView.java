/*
 * Shows one labeled entity as a selectable row and exposes its selection through Checkable. The
 * checked state lives in a single ObservableBoolean stored on the binding; isChecked, setChecked
 * and toggle all read or write that object, so the bound layout can react when it changes.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.binding.RowCategorySelectBinding;

public class CategoryView extends ConstraintLayout implements Checkable {
    public final RowCategorySelectBinding binding;

    public CategoryView(Context context) {
        super(context);
        // Inflated with attachToParent true, so the row's views become children of this layout.
        binding = RowCategorySelectBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setSelected(new ObservableBoolean(false));
    }

    public void setCategoryEntity(LabeledEntity labeledEntity) {
        binding.setItem(labeledEntity);
        // Runs the pending bindings now rather than on the next frame, so the row shows the new
        // item at once.
        binding.executePendingBindings();
    }


    @Override
    public boolean isChecked() {
        return binding.getSelected().get();
    }

    @Override
    public void setChecked(boolean checked) {
        binding.getSelected().set(checked);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
