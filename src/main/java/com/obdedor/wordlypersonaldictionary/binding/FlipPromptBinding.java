/*
 * Abstract binding for a prompt made of a text view and a flip image. It holds one bindable,
 * nullable String that the subclass stores through setPromptText.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlipPromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView promptTextView;

  @NonNull
  public final AppCompatImageView flipImageView;

  /**
   * Kept so the subclass can push it into promptTextView when it binds.
   */
  @Bindable
  protected String mPromptText;

  protected FlipPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView promptTextView, AppCompatImageView flipImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promptTextView = promptTextView;
    this.flipImageView = flipImageView;
  }

  public abstract void setPromptText(@Nullable String promptText);
}
