/*
 * Base binding for one advanced-search query row: two image buttons, a guideline, and a text input
 * with its layout. It also holds a QueryOption to show and an ItemListener to report to.
 * Subclasses store both through the abstract setters, and the static inflate methods create the
 * row from its layout.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.model.QueryOption;

public abstract class RowAdvancedSearchQueryBinding extends ViewDataBinding {

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final Guideline guideline;


    public final TextInputLayout inputLayout;

    public final TextInputEditText inputText;

    /**
     * Both fields are read by the subclass when a button is clicked or the text changes; they are
     * not copied into views.
     */
    protected ItemListener listener;

    protected QueryOption queryOption;

    protected RowAdvancedSearchQueryBinding(Object bindingComponent, View root, int localFieldCount, ImageButton firstButton, ImageButton secondButton, Guideline guideline, TextInputLayout inputLayout, TextInputEditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.guideline = guideline;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }


    @Deprecated
    public static RowAdvancedSearchQueryBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the query-row layout and casts its binding. inflate passes the default binding
        // component.
        return (RowAdvancedSearchQueryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_advanced_search_query, root, attachToRoot, bindingComponent);
    }

  public static RowAdvancedSearchQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    public abstract void setListener(ItemListener listener);

    public abstract void setViewModel(QueryOption viewModel);

}
