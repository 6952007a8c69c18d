/*
 * Declares the abstract binding for an advanced-search activity screen. It exposes a FrameLayout
 * container, a MaterialToolbar and two nested bindings as public final fields, and keeps three
 * protected variables that concrete subclasses fill through the abstract setters. The constructor
 * passes the root view and the observed-field count to ViewDataBinding and registers both nested
 * bindings as contained bindings of this one.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.obdedor.wordlypersonaldictionary.viewmodel2.WordSearchViewModel;

public abstract class ActivityAdvancedSearchBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Backing fields for the bound variables. The setters are abstract, so each subclass decides
	 * how an assignment marks its bindings dirty.
	 */
	protected androidx.databinding.ObservableBoolean mLoading;

	protected androidx.databinding.ObservableInt mViewModelCallback;

	protected WordSearchViewModel mViewModel;

	// variable declarations
	public final FrameLayout mContainer;
	public final NavigationBinding mAppBar;
	public final SortOptionsBinding mProgress;
	public final MaterialToolbar mToolbar;

	// Setters
	public abstract void setLoading(androidx.databinding.ObservableBoolean loading);

	public abstract void setViewModel(WordSearchViewModel viewModel);

	public abstract void setStatus(androidx.databinding.ObservableInt status);

	protected ActivityAdvancedSearchBinding(Object bindingComponent,
                                            View root,
                                            int localFieldCount,
                                            FrameLayout container,
                                            NavigationBinding appBar,
                                            SortOptionsBinding progress,
                                            MaterialToolbar toolbar) {
		super(bindingComponent, root, localFieldCount);

		mContainer = container;

		mAppBar = appBar;
		// Each nested binding is stored in its final field before it is registered, so mAppBar and
		// mProgress are never null once construction finishes.
		setContainedBinding(mAppBar);

		mProgress = progress;
		setContainedBinding(mProgress);

		mToolbar = toolbar;
	}
}
