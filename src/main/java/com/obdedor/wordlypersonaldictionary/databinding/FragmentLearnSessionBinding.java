/*
 * Declares the typed view holder for the fragment_learn_session layout. Each final field is a view
 * or included flashcard binding found in the inflated tree, and two bindable variables carry the
 * interaction listener and the LearnViewModel. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which supplies the concrete subclass. Callers then pass values through
 * setViewModel and setInteractionListener, and the getters return whatever was stored last.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

public abstract class FragmentLearnSessionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonCorrect;

  @NonNull
  public final AppCompatImageButton buttonFinish;

  @NonNull
  public final MaterialButton buttonIncorrect;

  /**
   * Holds the binding of an included flashcard layout rather than a plain view, so its own
   * variables, such as its display text, are set through this object.
   */
  @NonNull
  public final FlashcardBinding flashcardBack;

  @NonNull
  public final FrameLayout flashcardContainer;

  @NonNull
  public final FlashcardBinding flashcardFront;

  @NonNull
  public final Guideline guidelineCardBottom;

  @NonNull
  public final Guideline guidelineCardTop;

  @NonNull
  public final Guideline guidelineCorrectnessTop;

  @NonNull
  public final Guideline guidelineSessionProgress;

  @NonNull
  public final ProgressBar sessionProgress;

  @NonNull
  public final ProgressBar termProgress;

  @NonNull
  public final TextView textCorrectCount;

  /**
   * Last listener given to setInteractionListener, null until then. The concrete subclass reads it
   * when it wires click listeners on the finish button and the card container.
   */
  @Bindable
  protected LearnItemInteractionListener mInteractionListener;

  /**
   * Last view model given to setViewModel, null until then. Every progress, text and flashcard
   * value in the layout is read through its session manager.
   */
  @Bindable
  protected LearnViewModel mViewModel;

  protected FragmentLearnSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonCorrect, AppCompatImageButton buttonFinish,
      MaterialButton buttonIncorrect, FlashcardBinding flashcardBack, FrameLayout flashcardContainer,
      FlashcardBinding flashcardFront, Guideline guidelineCardBottom, Guideline guidelineCardTop,
      Guideline guidelineCorrectnessTop, Guideline guidelineSessionProgress,
      ProgressBar sessionProgress, ProgressBar termProgress, TextView textCorrectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCorrect = buttonCorrect;
    this.buttonFinish = buttonFinish;
    this.buttonIncorrect = buttonIncorrect;
    this.flashcardBack = flashcardBack;
    // Marks each included flashcard binding as contained by this one, so that pending-binding
    // checks and rebinds can reach it through this binding.
    setContainedBinding(this.flashcardBack);
    this.flashcardContainer = flashcardContainer;
    this.flashcardFront = flashcardFront;
    setContainedBinding(this.flashcardFront);
    this.guidelineCardBottom = guidelineCardBottom;
    this.guidelineCardTop = guidelineCardTop;
    this.guidelineCorrectnessTop = guidelineCorrectnessTop;
    this.guidelineSessionProgress = guidelineSessionProgress;
    this.sessionProgress = sessionProgress;
    this.termProgress = termProgress;
    this.textCorrectCount = textCorrectCount;
  }

  /**
   * Implementations store the listener and request a rebind. Passing null leaves the finish button
   * and the card container with null click listeners after the next rebind.
   */
  public abstract void setInteractionListener(@Nullable LearnItemInteractionListener interactionListener);

  @Nullable
  public LearnItemInteractionListener getInteractionListener() {
    return mInteractionListener;
  }

  public abstract void setViewModel(@Nullable LearnViewModel viewModel);

  @Nullable
  public LearnViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root, following the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentLearnSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLearnSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, which passes the
   * fragment_learn_session layout id together with the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentLearnSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnSessionBinding>inflateInternal(inflater, R.layout.fragment_learn_session, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLearnSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnSessionBinding>inflateInternal(inflater, R.layout.fragment_learn_session, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * view is expected to be the root of fragment_learn_session.
   */
  public static FragmentLearnSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnSessionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearnSessionBinding)bind(component, view, R.layout.fragment_learn_session);
  }
}
