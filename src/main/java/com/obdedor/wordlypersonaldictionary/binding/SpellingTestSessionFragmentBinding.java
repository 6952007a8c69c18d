/*
 * Base binding for the spelling test session screen. It exposes the answer field, the prompt,
 * hint, score and count text, the submit, skip, speak and exit controls, a card and a divider. It
 * also keeps a PracticeSessionViewModel for a subclass to bind. The views are fixed by the
 * constructor, and the session arrives later through setSession.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.practice.PracticeSessionViewModel;

public abstract class SpellingTestSessionFragmentBinding extends ViewDataBinding{

    protected PracticeSessionViewModel session;

    public final Button submitButton;
    public final Button skipButton;
    public final FloatingActionButton btnSpeak;
    public final AppCompatImageButton btnExit;
    public final MaterialCardView cardView;
    public final View divider;
    public final EditText answerInput;
    public final TextView promptView;
    public final TextView hintView;
    public final TextView scoreView;
    public final TextView countView;

    /**
     * localFieldCount tells the base class how many observable fields the concrete binding may
     * register.
     */
    protected SpellingTestSessionFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , Button submitButton, Button skipButton
            , FloatingActionButton btnSpeak, AppCompatImageButton btnExit
            , MaterialCardView cardView, View divider, EditText answerInput
            , TextView promptView, TextView hintView
            , TextView scoreView, TextView countView){
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.skipButton = skipButton;
        this.btnSpeak = btnSpeak;
        this.btnExit = btnExit;
        this.cardView = cardView;
        this.divider = divider;
        this.answerInput = answerInput;
        this.promptView = promptView;
        this.hintView = hintView;
        this.scoreView = scoreView;
        this.countView = countView;
    }
    /**
     * Implemented by the concrete binding that inflate returns. Call it after inflation so the
     * bound views have a model to read.
     */
    public abstract void setSession(PracticeSessionViewModel s);

    public static SpellingTestSessionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpellingTestSessionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        return (SpellingTestSessionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spelling_test_session, root, attachToRoot, bindingComponent);
    }
}
