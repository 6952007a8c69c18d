/*
 * Shows the practice-selection screen and sends each of its two practice cards to a navigation
 * destination. onCreateView inflates the binding and stores it in mBinding. onViewCreated then
 * attaches click listeners to the flashcards and spelling-test action buttons. Each listener reads
 * the binding back through getBinding and finds the NavController from its root view. The binding
 * must be set before onViewCreated runs, and the fragment lifecycle ensures this by calling
 * onCreateView first.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.practiceselection.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.PracticeSelectionFragmentBinding;
import com.obdedor.wordlypersonaldictionary.practiceselection.viewmodel.SpellingTestViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Provides practice activity selection ui.
 */
public final class PracticeSelectionFragment extends Fragment {

    // ------ Properties ------ //
    private PracticeSelectionFragmentBinding mBinding;
    private HashMap _$_findViewCache;

    // ------ Event Handlers ------ //
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToParent leaves the fragment framework to add the returned root
        // view to container.
        this.mBinding = PracticeSelectionFragmentBinding.inflate(inflater, container, false);
        PracticeSelectionFragmentBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Using the view lifecycle owner rather than the fragment ties LiveData bound in the
        // layout to this view. Updates stop when the view is destroyed and resume for a recreated
        // view.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Clears the view cache map when it exists; a null field means there is nothing to clear.
     */
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View
                     view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(
                view, savedInstanceState);
        PracticeSelectionFragmentBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // findNavController walks up from the binding root to the enclosing navigation host, so
        // this navigation works only while the fragment sits inside a NavHostFragment.
        binding.flashcardsItem.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                PracticeSelectionFragmentBinding fragmentBinding = PracticeSelectionFragment
                        .getBinding(PracticeSelectionFragment.this);
                Navigation.findNavController(fragmentBinding
                        .getRoot())
                        .navigate(R.id.flashcards_options_dest);
            }
        });
        PracticeSelectionFragmentBinding
                currentBinding = this.mBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Follows the same pattern as the flashcards card, but opens the spelling test
        // destination.
        currentBinding.spellingTestItem.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                PracticeSelectionFragmentBinding fragmentBinding =
                        PracticeSelectionFragment.getBinding(PracticeSelectionFragment.this
                        );
                Navigation.findNavController(fragmentBinding
                        .getRoot())
                        .navigate(R.id.spelling_test_activity_dest);
            }
        });
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SpellingTestViewModel viewModel =
                new ViewModelProvider(this).get(SpellingTestViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ionViewModel::class.java)");
    }











    // ------ Local Methods ------ //
    public static final PracticeSelectionFragmentBinding getBinding(PracticeSelectionFragment fragment) {
        // Accessor used by the click listeners. It throws the uninitialized-property exception
        // instead of returning null if the binding has not been inflated yet.
        PracticeSelectionFragmentBinding binding = fragment.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding;
    }
}
