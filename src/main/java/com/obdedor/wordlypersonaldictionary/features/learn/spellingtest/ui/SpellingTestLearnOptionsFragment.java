/*
 * Lets the user set up a spelling test by choosing categories and then filtering terms, with all
 * choices held in an activity-scoped PracticeSetupViewModel. The view is inflated in onCreateView
 * and listeners are wired in onViewCreated. In onActivityCreated the view model is fetched, bound
 * to the layout and observed, so binding and viewModel are usable only after those steps. Tapping
 * the on radio opens a multi-choice category dialog as a child fragment, and when it is dismissed
 * its selected names are written back to the view model. The save button asks the view model to
 * filter terms, and an empty result shows a snackbar.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.SpellingTestLearnOptionsBinding;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionFragment;
import com.obdedor.wordlypersonaldictionary.practice.PracticeSetupViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment that provides options for starting a spelling test practice session.
 */
public final class SpellingTestLearnOptionsFragment extends Fragment implements CategorySelectionFragment.CategorySelectionListener {

    // ------ Properties ------ //
    private HashMap _$_findViewCache;
    /**
     * Set in onCreateView and read through getBinding by the click listeners and the
     * filtered-terms observer.
     */
    private SpellingTestLearnOptionsBinding binding;
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting activity
     * and outlives this fragment's view.
     */
    private PracticeSetupViewModel viewModel;

    // ------ Event Handlers ------ //
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = SpellingTestLearnOptionsBinding.inflate(inflater, container, false);
        SpellingTestLearnOptionsBinding optionsBinding = this.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        optionsBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        optionsBinding = this.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return optionsBinding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SpellingTestLearnOptionsBinding optionsBinding = this.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // open category selection ui when the on radio is clicked
        optionsBinding.radioOn.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                openCategorySelection(SpellingTestLearnOptionsFragment.this);
            }
        }));
        optionsBinding = this.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // filterTerms returns nothing here; the outcome arrives through the filtered-terms
        // LiveData observed in observeViewModel.
        optionsBinding.saveButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                PracticeSetupViewModel model = getViewModel(SpellingTestLearnOptionsFragment.this);
                model.filterTerms();
            }
        }));
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the provider to the activity, not the fragment, keeps the chosen options when
        // this fragment's view is recreated. requireActivity throws if the fragment is detached.
        ViewModel model = (new ViewModelProvider(this.requireActivity())).get(PracticeSetupViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir…onsViewModel::class.java)");
        this.viewModel = (PracticeSetupViewModel)model;
        SpellingTestLearnOptionsBinding optionsBinding = this.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        PracticeSetupViewModel optionsViewModel = this.viewModel;
        if (optionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Passes the view model to the layout's data-binding expressions under the options
        // variable.
        optionsBinding.setOptions(optionsViewModel);
        // Must run after viewModel is assigned. It uses the view lifecycle owner, which already
        // exists because onCreateView ran earlier.
        this.observeViewModel();
    }

    /**
     * Individual picks are ignored; the full selection is read once, when the dialog is dismissed.
     */
    @Override
    public void onCategorySelected(LabeledEntity entity) {
    }

    @Override
    public void onSelectionDismissed(CategorySelectionFragment dialog) {
        // A null dialog leaves the current selection unchanged.
        if (dialog != null) {
            PracticeSetupViewModel model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            model.setSelectedCategories(dialog.getSelectedNames());
        }

    }

    private void showCategorySelectionDialog() {


        PracticeSetupViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The view model's current selection is handed to the dialog factory when the dialog is
        // built.
        DialogFragment dialog = CategorySelectionFragment.newMultiChoiceInstance(model.getSelectedCategories(), false);
        Intrinsics.checkNotNullExpressionValue(dialog, "CategorySelectionDialogF…ustomCategoryList, false)");

        // Shown as a child, so the dialog finds this fragment as its selection listener.
        dialog.show(this.getChildFragmentManager(), "CategorySelectionFragment");
    }

    private void observeViewModel() {
        PracticeSetupViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // LiveData also delivers its latest value to each newly active observer.
        model.getFilteredTerms().observe(this.getViewLifecycleOwner(), new Observer<List<TermInfoBase>>() {
            @Override
            public final void onChanged(List<TermInfoBase> terms) {
                // A list size is never negative, so this fires only for an empty list, such as
                // after filterTerms matches no terms. Here -1 is Snackbar.LENGTH_SHORT.
                if (terms.size() <= 0)

                    Snackbar.make(SpellingTestLearnOptionsFragment
                            .getBinding(SpellingTestLearnOptionsFragment.this)
                            .getRoot(), R.string.spelling_test_learn_options_no_terms_meet_criteria, -1)
                            .show();

            }
        });
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // The observer ignores values, but registering it gives canStartPractice an active
        // observer whenever this view is at least started.
        model.canStartPractice().observe(this.getViewLifecycleOwner(), (Observer)NoOpBooleanObserver.INSTANCE);
    }

    /**
     * Static bridge called from the radio button's listener to reach the private dialog method.
     */
    public static final void openCategorySelection(SpellingTestLearnOptionsFragment fragment) {
        fragment.showCategorySelectionDialog();
    }

    /**
     * Listener-side accessor that throws rather than returning null if it is called before
     * onCreateView has set the binding.
     */
    public static final SpellingTestLearnOptionsBinding getBinding(SpellingTestLearnOptionsFragment fragment) {
        SpellingTestLearnOptionsBinding optionsBinding = fragment.binding;
        if (optionsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return optionsBinding;
    }

    /**
     * Null-guarded access to viewModel, which is assigned only in onActivityCreated.
     */
    public static final PracticeSetupViewModel getViewModel(SpellingTestLearnOptionsFragment fragment) {
        PracticeSetupViewModel model = fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }
}
