/*
 * A checkable row that inflates the category layout into itself and keeps its checked state in an
 * ObservableBoolean held by that layout's binding, so the layout can follow the state; isChecked,
 * setChecked and toggle all read or write that one value.
 */
package com.obdedor.wordlypersonaldictionary.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.databinding.RowCategorySelectBinding;

public class SelectCategoryView extends ConstraintLayout implements Checkable {
    public final RowCategorySelectBinding binding;
    public SelectCategoryView(@NonNull Context context) {
        super(context);

        LayoutInflater li = LayoutInflater.from(context);
        binding = RowCategorySelectBinding.inflate(li, this, true);
        // isChecked and setChecked dereference this value, so it has to exist before either is
        // called; every row starts unchecked.
        binding.setChecked(new ObservableBoolean(false));
    }

    @Override
    public boolean isChecked() {
        return binding.getChecked().get();
    }

    public void setCategoryEntity(BaseTermCategoryEntity termCategoryEntity){
        binding.setCategoryModel(termCategoryEntity);
        // Applies the new category to the views at once instead of waiting for the next scheduled
        // rebind.
        binding.executePendingBindings();
    }

    @Override
    public void setChecked(boolean b) {
        binding.getChecked().set(b);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
