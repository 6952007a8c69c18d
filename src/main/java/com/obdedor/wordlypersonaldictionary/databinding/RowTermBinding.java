/*
 * Abstract binding for the row_term layout. It exposes the card's views as final fields set once
 * in the constructor and holds three bindable variables: a TermSummary, the adapter's ViewHolder
 * and an ObservableBoolean. Subclasses implement the setters; the getters return the stored
 * fields. The static inflate and bind factories that omit the component pass DataBindingUtil's
 * default component on to the overloads that take it as an Object, and those overloads delegate to
 * ViewDataBinding with R.layout.row_term.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapters.TermListAdapter;

public abstract class RowTermBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardTerm;

  @NonNull
  public final CheckBox checkboxTermDisplayInNotification;

  @NonNull
  public final CheckBox checkboxTermFocused;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageMemorized;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textSpeechType;

  @NonNull
  public final TextView textTerm;

  /**
   * The getters return this field directly; setTermModel is abstract, so storing the value and
   * requesting a rebind is left to the subclass.
   */
  @Bindable
  protected TermSummary mTermModel;

  @Bindable
  protected TermListAdapter.ViewHolder mViewHolder;

  /**
   * This field is declared as an ObservableBoolean, unlike the other two variables, so a subclass
   * can observe it for changes.
   */
  @Bindable
  protected ObservableBoolean mIsValidNotificationTerm;

  /**
   * _localFieldCount goes to ViewDataBinding along with the root and component; the view
   * references are never reassigned after this.
   */
  protected RowTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardTerm, CheckBox checkboxTermDisplayInNotification,
      CheckBox checkboxTermFocused, View divider, ImageView imageMemorized, ImageView imageShare,
      TextView textCategory, TextView textDefinition, TextView textSpeechType, TextView textTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTerm = cardTerm;
    this.checkboxTermDisplayInNotification = checkboxTermDisplayInNotification;
    this.checkboxTermFocused = checkboxTermFocused;
    this.divider = divider;
    this.imageMemorized = imageMemorized;
    this.imageShare = imageShare;
    this.textCategory = textCategory;
    this.textDefinition = textDefinition;
    this.textSpeechType = textSpeechType;
    this.textTerm = textTerm;
  }

  public abstract void setTermModel(@Nullable TermSummary termModel);

  @Nullable
  public TermSummary getTermModel() {
    return mTermModel;
  }

  public abstract void setViewHolder(@Nullable TermListAdapter.ViewHolder viewHolder);

  @Nullable
  public TermListAdapter.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setIsValidNotificationTerm(
      @Nullable ObservableBoolean isValidNotificationTerm);

  @Nullable
  public ObservableBoolean getIsValidNotificationTerm() {
    return mIsValidNotificationTerm;
  }

  @NonNull
  public static RowTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent is still
    // passed to inflateInternal with the layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTermBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes the default component, and the overload it calls uses a null parent and
    // attachToParent false, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowTermBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated row_term layout, since the lookup below
    // passes R.layout.row_term.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component arrives as an Object and is handed to inflateInternal unchanged; a null
    // component is allowed by the annotation.
    return ViewDataBinding.<RowTermBinding>inflateInternal(inflater, R.layout.row_term, parent, attachToParent, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowTermBinding>inflateInternal(inflater, R.layout.row_term, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to RowTermBinding without any check here.
    return (RowTermBinding)bind(component, view, R.layout.row_term);
  }
}
