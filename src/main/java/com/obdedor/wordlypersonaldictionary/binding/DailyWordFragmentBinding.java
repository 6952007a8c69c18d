/*
 * Holds direct references to the views of the daily word fragment: two navigation buttons, three
 * guidelines, the word and definition text views and a ViewPager2. It declares no binding
 * variables, so callers fill and wire these views themselves after creating the binding through
 * inflate.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class DailyWordFragmentBinding extends ViewDataBinding{

    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final Guideline startGuideline;
    public final Guideline midGuideline;
    public final Guideline endGuideline;
    public final TextView wordTextView;
    public final TextView definitionTextView;
    public final ViewPager2 wordPager;

    /**
     * localFieldCount tells the base class how many observable fields may be registered. Each view
     * is assigned once and stays final, so the references are fixed for the lifetime of the
     * binding.
     */
    protected DailyWordFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton previousButton, ImageButton nextButton
            , Guideline startGuideline, Guideline midGuideline
            , Guideline endGuideline, TextView wordTextView
            , TextView definitionTextView, ViewPager2 wordPager){
        super(bindingComponent, root, localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.startGuideline = startGuideline;
        this.midGuideline = midGuideline;
        this.endGuideline = endGuideline;
        this.wordTextView = wordTextView;
        this.definitionTextView = definitionTextView;
        this.wordPager = wordPager;
    }
    public static DailyWordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DailyWordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        return (DailyWordFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_word_fragment, root, attachToRoot, bindingComponent);
    }
}
