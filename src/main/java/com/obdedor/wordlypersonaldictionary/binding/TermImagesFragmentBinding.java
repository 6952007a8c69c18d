/*
 * Binding for an image list screen with a RecyclerView, a loading bar and an empty-state text,
 * plus a nullable Boolean that a subclass applies through setShowProgress. Unlike the
 * inflate-based bindings, it attaches to a view that already exists.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class TermImagesFragmentBinding extends ViewDataBinding{

    public final RecyclerView imagesRecyclerView;
    public final ContentLoadingProgressBar progressBar;
    public final TextView emptyView;
    protected Boolean showProgress;

    protected TermImagesFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView imagesRecyclerView, ContentLoadingProgressBar progressBar
            , TextView emptyView){
        super(bindingComponent, root, localFieldCount);
        this.imagesRecyclerView = imagesRecyclerView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
    }
    public abstract void setShowProgress(Boolean showProgress);

    public static TermImagesFragmentBinding bind(View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TermImagesFragmentBinding bind(View view, Object bindingComponent) {
        return (TermImagesFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.term_images_fragment);
    }
}
