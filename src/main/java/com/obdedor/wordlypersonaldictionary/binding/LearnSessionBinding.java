/*
 * Abstract binding for the fragment_learn_session layout, exposing its navigation buttons, content
 * frame, guidelines, progress views and counter text, plus two included FlipPromptBinding
 * instances. It holds an ItemListener and a StudyViewModel that a concrete subclass binds through
 * the two abstract setters. The static inflate methods create the concrete binding through the
 * data binding library.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public abstract class LearnSessionBinding extends ViewDataBinding{

    protected ItemListener viewModel;
    protected StudyViewModel sessionState;

    public final MaterialButton backButton;
    public final AppCompatImageButton closeButton;
    public final MaterialButton nextButton;
    public final FlipPromptBinding topBar;
    public final FrameLayout contentFrame;
    public final FlipPromptBinding bottomBar;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final ProgressBar progressBar;
    public final ProgressBar loadingIndicator;
    public final TextView counterText;

    /**
     * The int is the count of observable slots the subclass registers; this constructor only
     * stores the views, so any binding work happens in the subclass.
     */
    protected LearnSessionBinding(Object obj, View view, int i,
                                  MaterialButton backButton,
                                  AppCompatImageButton closeButton,
                                  MaterialButton nextButton,
                                  FlipPromptBinding topBar,
                                  FrameLayout contentFrame,
                                  FlipPromptBinding bottomBar,
                                  Guideline guidelineStart,
                                  Guideline guidelineEnd,
                                  Guideline guidelineTop,
                                  Guideline guidelineBottom,
                                  ProgressBar progressBar,
                                  ProgressBar loadingIndicator,
                                  TextView counterText) {
        super(obj, view, i);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.topBar = topBar;
        // setContainedBinding makes this binding the container of the included one, so the
        // included binding's rebind requests are forwarded to this one.
        setContainedBinding(topBar);
        this.contentFrame = contentFrame;
        this.bottomBar=bottomBar;
        setContainedBinding(bottomBar);
        this.guidelineStart=guidelineStart;
        this.guidelineEnd=guidelineEnd;
        this.guidelineTop=guidelineTop;
        this.guidelineBottom=guidelineBottom;
        this.progressBar = progressBar;
        this.loadingIndicator=loadingIndicator;
        this.counterText=counterText;
    }

    public static LearnSessionBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot){
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LearnSessionBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object component){
        // inflateInternal inflates the layout and returns the binding the library generated for
        // it; the cast assumes that binding extends this class. attachToRoot decides whether the
        // inflated view is added to root.
        return (LearnSessionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_learn_session, root, attachToRoot, component);
    }

    public abstract void setViewModel(ItemListener viewModel);
    public abstract void setSessionState(StudyViewModel sessionState);
}
