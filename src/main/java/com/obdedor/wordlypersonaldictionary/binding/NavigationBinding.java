/*
 * Declares the typed view holder for a navigation screen. It has previous, next, home and close
 * buttons, three constraint guidelines, a ViewPager and a title, plus two included layouts: a
 * loading-status section and an empty-history section. No inflate or bind helpers appear here, so
 * instances come from the data binding library for the matching layout. Three abstract setters
 * pass an ObservableBoolean sort state, an ObservableInt and a WordSearchViewModel option to the
 * concrete subclass.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdedor.wordlypersonaldictionary.viewmodel2.WordSearchViewModel;

public abstract class NavigationBinding extends ViewDataBinding {
    public final ImageButton prevButton;
    public final ImageButton nextButton;
    public final ImageButton homeButton;
    public final ImageButton closeButton;
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final LoadingStatusBinding progressBinding;
    public final ListEmptyLayoutBinding historyBinding;
    public final ViewPager pager;
    public final TextView titleText;
    /**
     * Nullable holders for the sort state and the view-model option. Either may be null before its
     * setter runs.
     */
    @Nullable
    protected ObservableBoolean observableField;
    @Nullable
    protected WordSearchViewModel optionField;

    public abstract void setSortState(@Nullable ObservableBoolean sortState);

    public abstract void setObservable(@Nullable androidx.databinding.ObservableInt observable);

    public abstract void setOption(@Nullable WordSearchViewModel option);

    protected NavigationBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                int _localFieldCount
                ,@NonNull ImageButton prevButton
                ,@NonNull ImageButton nextButton
                ,@NonNull ImageButton homeButton
                ,@NonNull ImageButton closeButton
                ,@NonNull Guideline topGuideline
                ,@NonNull Guideline middleGuideline
                ,@NonNull Guideline bottomGuideline
                ,@NonNull LoadingStatusBinding progressBinding
                ,@NonNull ListEmptyLayoutBinding historyBinding
                ,@NonNull ViewPager pager
                ,@NonNull TextView titleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.homeButton = homeButton;
        this.closeButton = closeButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.progressBinding = progressBinding;
        // Registering each included binding as contained ties it to this one. Its pending bindings
        // then run when this binding executes, and lifecycle owner changes reach it as well.
        setContainedBinding(this.progressBinding);
        this.historyBinding = historyBinding;
        setContainedBinding(this.historyBinding);
        this.pager = pager;
        this.titleText = titleText;
    }
}
