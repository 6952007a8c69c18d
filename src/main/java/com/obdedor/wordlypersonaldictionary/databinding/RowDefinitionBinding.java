/*
 * Exposes the views of the row_definition layout and two bindable variables, a definition entity
 * and a row interaction listener, that a concrete subclass pushes into those views. The setters
 * are abstract, so only the subclass writes values, while the getters just return the protected
 * fields. The static inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. Overloads without a component
 * argument delegate with DataBindingUtil's default component.
 */
package com.obdedor.wordlypersonaldictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.listeners.DefinitionRowInteractionListener;

public abstract class RowDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final CheckBox checkboxPrimary;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textSpeechType;

  /**
   * Current row model; it is null until set, and the getter returns it as stored.
   */
  @Bindable
  protected BaseDefinitionEntity mDefinitionModel;

  /**
   * Receiver for row clicks; it is held here so the subclass's click callbacks can read it when an
   * event fires.
   */
  @Bindable
  protected DefinitionRowInteractionListener mRowInteractionListener;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks; the view arguments
   * come already found in the inflated layout.
   */
  protected RowDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonMore, CheckBox checkboxPrimary, TextView textDefinition,
      TextView textSpeechType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMore = buttonMore;
    this.checkboxPrimary = checkboxPrimary;
    this.textDefinition = textDefinition;
    this.textSpeechType = textSpeechType;
  }

  @Nullable
  public BaseDefinitionEntity getDefinitionModel() {
    return mDefinitionModel;
  }

  @Nullable
  public DefinitionRowInteractionListener getRowInteractionListener() {
    return mRowInteractionListener;
  }

  public abstract void setDefinitionModel(@Nullable BaseDefinitionEntity definitionModel);

  public abstract void setRowInteractionListener(
      @Nullable DefinitionRowInteractionListener rowInteractionListener);

  @NonNull
  public static RowDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowDefinitionBinding>inflateInternal(inflater, R.layout.row_definition, root, attachToRoot, component);
  }

  @NonNull
  public static RowDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a row with no parent, so it takes no layout parameters
    // from a container.
    return ViewDataBinding.<RowDefinitionBinding>inflateInternal(inflater, R.layout.row_definition, null, false, component);
  }

  public static RowDefinitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id names row_definition, whose binding class is this type.
    return (RowDefinitionBinding)bind(component, view, R.layout.row_definition);
  }
}
