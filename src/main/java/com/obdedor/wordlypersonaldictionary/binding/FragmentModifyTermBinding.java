/*
 * Typed handle over the modify-term fragment layout. It exposes the app bar, the toolbar and the
 * root coordinator layout plus two included layout bindings, and declares the WordEditViewModel2
 * variable whose setter a concrete subclass implements. The constructor registers both included
 * bindings as children, so their rebind requests pass through this binding.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel2;

public abstract class FragmentModifyTermBinding extends ViewDataBinding {

    public final TextPairBaseBinding modifyTermActions;

    public final AppBarLayout appBar;

    public final ListPageBinding contentModifyTerm;

    public final CoordinatorLayout coordinatorLayout;

    public final MaterialToolbar toolbar;

    /**
     * Holds null until setViewModel is called; the concrete binding reads it during
     * executeBindings.
     */
    protected WordEditViewModel2 viewModel;

    protected FragmentModifyTermBinding(Object _bindingComponent, View _root, int _localFieldCount, TextPairBaseBinding modifyTermActions, AppBarLayout appBar, ListPageBinding contentModifyTerm, CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyTermActions = modifyTermActions;
        setContainedBinding(this.modifyTermActions);
        this.appBar = appBar;
        this.contentModifyTerm = contentModifyTerm;
        setContainedBinding(this.contentModifyTerm);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(WordEditViewModel2 viewModel);
}
