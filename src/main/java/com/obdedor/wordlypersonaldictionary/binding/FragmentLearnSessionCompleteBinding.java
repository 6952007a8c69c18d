/*
 * Abstract data-binding class for the fragment_learn_session_complete layout, holding its done
 * button, its terms recycler and a StudyViewModel variable. inflate hands the layout id to
 * inflateInternal and casts the result. The concrete subclass implements setSessionViewModel.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public abstract class FragmentLearnSessionCompleteBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final RecyclerView termsRecycler;
    /**
     * Set only through setSessionViewModel; the subclass reads it when the done button is clicked.
     */
    protected StudyViewModel mSessionViewModel;

    protected FragmentLearnSessionCompleteBinding(Object _bindingComponent, View _root
            , int _localFieldCount, MaterialButton doneButton, RecyclerView termsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.termsRecycler = termsRecycler;
    }

    @NonNull
    public static FragmentLearnSessionCompleteBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component; with a non-null root and attachToRoot false,
        // the root supplies layout params without the view being attached.
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLearnSessionCompleteBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the mapper creates this binding type for the
        // fragment_learn_session_complete layout id.
        return (FragmentLearnSessionCompleteBinding) inflateInternal(inflater
                , R.layout.fragment_learn_session_complete, root, attachToRoot, component);
    }

    /**
     * FragmentLearnSessionCompleteBindingImpl stores the value without checking it; with null,
     * clicking the done button has no effect.
     */
    public abstract void setSessionViewModel(@Nullable StudyViewModel sessionViewModel);
}
