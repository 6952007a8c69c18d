/*
 * Declares the row_practice_term layout's views, a memorize button, a divider, a memorized image,
 * four text views and a plain view, together with two bindable variables: an adapter interaction
 * listener and a LearnViewModel.LearnTermContainer model. Setters are abstract, so a concrete
 * subclass stores values and updates the views, while the getters just return the protected
 * fields. The static inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an inflated view. Overloads without a component argument delegate
 * with DataBindingUtil's default component.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.learn.adapters.PracticeTermAdapter;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

public abstract class RowPracticeTermBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonMemorize;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageMemorized;

  @NonNull
  public final TextView textCorrect;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textIncorrect;

  @NonNull
  public final TextView textTerm;

  @NonNull
  public final View view;

  /**
   * Holds the adapter's listener; it stays null until setInteractionListener runs in the subclass.
   */
  @Bindable
  protected PracticeTermAdapter.InteractionListener mInteractionListener;

  /**
   * Term data shown by the row; the getter returns it as stored, possibly null.
   */
  @Bindable
  protected LearnViewModel.LearnTermContainer mModel;

  /**
   * The eight view arguments must come from the inflated row_practice_term layout, in this order,
   * for the final fields to match their views.
   */
  protected RowPracticeTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonMemorize, View divider, AppCompatImageView imageMemorized,
      TextView textCorrect, TextView textDefinition, TextView textIncorrect, TextView textTerm,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMemorize = buttonMemorize;
    this.divider = divider;
    this.imageMemorized = imageMemorized;
    this.textCorrect = textCorrect;
    this.textDefinition = textDefinition;
    this.textIncorrect = textIncorrect;
    this.textTerm = textTerm;
    this.view = view;
  }

  @Nullable
  public PracticeTermAdapter.InteractionListener getInteractionListener() {
    return mInteractionListener;
  }

  @Nullable
  public LearnViewModel.LearnTermContainer getModel() {
    return mModel;
  }

  public abstract void setInteractionListener(
      @Nullable PracticeTermAdapter.InteractionListener interactionListener);

  public abstract void setModel(@Nullable LearnViewModel.LearnTermContainer model);

  @NonNull
  public static RowPracticeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPracticeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<RowPracticeTermBinding>inflateInternal(inflater, R.layout.row_practice_term, root, attachToRoot, component);
  }

  @NonNull
  public static RowPracticeTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPracticeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is built with no parent and is not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<RowPracticeTermBinding>inflateInternal(inflater, R.layout.row_practice_term, null, false, component);
  }

  public static RowPracticeTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPracticeTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id names row_practice_term, whose binding class is this
    // type.
    return (RowPracticeTermBinding)bind(component, view, R.layout.row_practice_term);
  }
}
