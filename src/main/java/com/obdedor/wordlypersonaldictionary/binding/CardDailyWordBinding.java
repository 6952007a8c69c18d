/*
 * Exposes the views of the card_daily_word layout and the two variables it binds, a daily word
 * model and a TermSaveViewModel, as an abstract data-binding class. Callers create it through
 * inflate, which hands the layout id to ViewDataBinding.inflateInternal and casts the result. The
 * concrete subclass implements the two setters, and each setter stores its variable and schedules
 * a rebind.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel;
import com.obdedor.wordlypersonaldictionary.ui.termsave.TermSaveViewModel;

public abstract class CardDailyWordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView displayInNotificationView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton speakButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final RecyclerView definitionsRecycler;
    @NonNull
    public final TextView wordText;
    /**
     * Holds the last value passed to setDailyWord; getDailyWord returns it, and
     * CardDailyWordBindingImpl reads it both when binding the word text and when the action button
     * is clicked.
     */
    protected FirebaseWordOfTheDayModel mDailyWord;
    /**
     * Set only through setViewModel and with no getter here, so the subclass reads the field
     * directly when binding and on click.
     */
    protected TermSaveViewModel mViewModel;

    protected CardDailyWordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView displayInNotificationView, Button actionButton, ImageButton speakButton
            , View divider, ImageView shareImage, RecyclerView definitionsRecycler, TextView wordText
    ) {
        // The local field count sizes the slots the base class uses to observe values, so it must
        // match the number of slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.displayInNotificationView = displayInNotificationView;
        this.actionButton = actionButton;
        this.speakButton = speakButton;
        this.divider = divider;
        this.shareImage = shareImage;
        this.definitionsRecycler = definitionsRecycler;
        this.wordText = wordText;
    }

    /**
     * Passes the default DataBindingComponent from DataBindingUtil to the four-argument overload,
     * so bindings made here get whatever component was set there, or null if none was.
     */
    @NonNull
    public static CardDailyWordBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardDailyWordBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the data-binding mapper creates this binding type for the
        // card_daily_word layout id passed here.
        return (CardDailyWordBinding) inflateInternal(inflater, R.layout.card_daily_word
                , root, attachToRoot, component);
    }

    /**
     * Returns null until setDailyWord has been called with a non-null model.
     */
    @Nullable
    public FirebaseWordOfTheDayModel getDailyWord() {
        return mDailyWord;
    }

    /**
     * Implementations store the model and mark it changed; a null model leaves wordText empty
     * after the next binding pass.
     */
    public abstract void setDailyWord(@Nullable FirebaseWordOfTheDayModel dailyWord);

    public abstract void setViewModel(@Nullable TermSaveViewModel viewModel);
}
