/*
 * Declares the typed view holder for the advanced-search definition-selection row. The row has two
 * check boxes and two labels from its layout, plus two bindable variables: a SelectableItem and a
 * FlagListener. Concrete subclasses receive both variables through the abstract setters. Callers
 * get an instance from inflate, which routes through inflateWithComponent using the data binding
 * library's default component.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.listener.FlagListener;
import com.obdedor.wordlypersonaldictionary.model.SelectableItem;

public abstract class AdvancedSearchRowBinding extends ViewDataBinding {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Both variable slots are nullable, and the setters accept null, so code reading these fields
     * must handle a row that has no item or listener yet.
     */
    @Nullable
    protected SelectableItem selectionItem;
    @Nullable
    protected FlagListener definitionItem;

    public abstract void setSelection(@Nullable SelectableItem selection);

    public abstract void setDefinition(@Nullable FlagListener definition);

    protected AdvancedSearchRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                int _localFieldCount
                ,@NonNull CheckBox firstCheckBox
                ,@NonNull CheckBox secondCheckBox
                ,@NonNull TextView firstLabel
                ,@NonNull TextView secondLabel
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
    /**
     * Inflates the row layout and casts the result. With attachToRoot false, the parent only
     * supplies layout parameters, which is the usual choice inside a list adapter.
     */
    @NonNull
    public static AdvancedSearchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedSearchRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library builds the concrete subclass that matches this layout
        // id.
        return (AdvancedSearchRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_advanced_search_definition_selection, root, attachToRoot, bindingComponent);
    }
}
