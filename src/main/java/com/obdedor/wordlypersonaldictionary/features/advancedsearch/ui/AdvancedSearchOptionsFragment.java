/*
 * Lets the user pick search options as chips in a bottom sheet, edit the chosen ones in a list,
 * and launch a search. QueryOptionViewModel holds the state: chip toggles and list callbacks write
 * to it, and three observers redraw the chip group, the selected list with its empty view, and the
 * per-option error labels. A global layout listener infers the soft keyboard from the visible
 * window frame and hides the sheet while the keyboard is open. The sheet callback and the keyboard
 * state together decide when the button that reopens the sheet is shown. The search button
 * validates the selection, then starts AdvancedSearchResultsActivity or reports what failed.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;
import com.obdedor.wordlypersonaldictionary.binding.FragmentAdvancedSearchBinding;
import com.obdedor.wordlypersonaldictionary.decoration.BottomSpacingDecoration;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.ResultFactory;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter.ItemListAdapter;
import com.obdedor.wordlypersonaldictionary.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.model.QueryOption;
import com.obdedor.wordlypersonaldictionary.viewmodel2.QueryOptionViewModel;

import java.util.List;

public class AdvancedSearchOptionsFragment extends Fragment {

    /**
     * Set in onCreateView; the listeners and observers below reach every view through it.
     */
    private FragmentAdvancedSearchBinding binding;

    /**
     * Obtained in onViewCreated from the options sheet's root view, so any listener that touches
     * it relies on the view having been created.
     */
    private BottomSheetBehavior bottomSheet;
    private QueryOptionViewModel viewModel;
    private ItemListAdapter adapter;

    /**
     * Last keyboard state seen by layoutListener, so it reacts only when the state flips rather
     * than on every layout pass; the sheet callback also reads it.
     */
    private boolean keypadVisible;

    /**
     * Builds a checkable chip that starts unchecked and stores the option as its tag, so findChip
     * can locate it later and the checked listener can read it back; toggling the chip marks the
     * option active or inactive in the view model.
     */
    private Chip createChip(final QueryOption queryOption) {
        Context context = requireActivity();
        final Chip chip = new Chip(context);

        String description = queryOption.getDescription();
        chip.setText(description);

        chip.setCheckable(true);

        chip.setTag(queryOption);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                QueryOption queryOption = (QueryOption)chip.getTag();
                viewModel.setActive(queryOption, isChecked);

            }

        });

        return chip;
    }

    /**
     * findViewWithTag matches by the tag's equals, so this finds the chip whose option equals the
     * given one; it returns null when the group holds no such chip.
     */
    private Chip findChip(QueryOption queryOption) {
        ViewGroup categories = binding.advancedSearchOptions.searchOptionsGroup;
        return (Chip)categories.findViewWithTag(queryOption);
    }

    /**
     * Estimates the soft keyboard height as the root view height minus the bottom of the visible
     * window frame.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(r);
            int height = binding.getRoot().getRootView().getHeight();

            // Example: with a 2000 px root and a visible frame ending at 1200, keypadHeight is
            // 800, above the 300 px threshold, so the sheet is hidden; a frame ending at 1950
            // gives 50 and counts as closed.
            int keypadHeight = height - r.bottom;
            String tag= "keypadHeight = " + keypadHeight;

            // The keypad counts as open once it covers more than 15% of the screen height.
            if (keypadHeight > height * 0.15 && !keypadVisible) {
                // Set before hiding the sheet so the sheet callback, fired by that state change,
                // already sees the keyboard as open and keeps the reopen button hidden.
                keypadVisible = true;

                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

            } else if (keypadHeight <= height * 0.15 && keypadVisible) {
                keypadVisible = false;

                // Closing the keyboard changes no sheet state, so the sheet callback would not
                // show the button; this shows it when the sheet is still hidden.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN)
                    binding.viewOptionsButton.show();

            }

        }

    };

    /**
     * The sheet is hidden first in every case; the view model's validation result then decides
     * between launching the search, an offline dialog, a snackbar, or labelling the failing
     * options.
     */
    private final View.OnClickListener searchClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            QueryOptionViewModel.OptionResult result = viewModel.validateSelection();

            if (result.isSuccess()) {
                Context context = requireActivity();
                final boolean online = ShareUtils.isNetworkConnected(context);

                // The results activity receives the view model's query string under the "query"
                // extra; with no network, an OK-only dialog appears instead and nothing is
                // started.
                if (online) {
                    Intent options = new Intent(requireActivity(), AdvancedSearchResultsActivity.class)
                      .putExtra("query", viewModel.getQueryString());

                    startActivity(options);
                } else {
                    AlertDialog.Builder builder =
                      new AlertDialog.Builder(requireActivity());

                    builder.setMessage(R.string.error_no_internet);
                    builder.setPositiveButton(R.string.dialog_ok, null);

                    AlertDialog dlg = builder.create();
                    dlg.show();

                }

            } else {
                final int status = result.status;

                // Status 1 shows the no-queries snackbar anchored to the search button; status 2
                // gives each failed option of kind 1 the empty-constraint label, the same label
                // the option-event observer sets. Any other status shows nothing.
                if (status == 1) {
                    Snackbar.make(binding.searchButton,
                      R.string.advanced_search_no_queries, Snackbar.LENGTH_SHORT).show();

                } else if (status == 2) {
                    List<ResultFactory.ResultWrapper> wrapper = result.failedOptions;

                    for(ResultFactory.ResultWrapper item: wrapper) {

                        if (item.kind == 1) {
                            QueryOption searchResult = item.searchResult;
                            searchResult.setLabel(
                              getString(R.string.advanced_search_constraint_empty_error));

                        }

                    }

                }

            }

        }

    };

    /**
     * Callbacks from the selected-options list adapter, which is built with this listener in
     * onCreate.
     */
    private final ItemListener constraintListener = new ItemListener() {

        @Override
        public void onDisplayInfo(QueryOption queryOption) {
            // The dialog shows the option's name, not its description.
            String description = queryOption.getName();

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage(description);
            builder.setPositiveButton(R.string.dialog_ok, null);
            builder.show();

        }

        @Override
        public void onConstraintChanged(QueryOption queryOption) {
            viewModel.submitOption(queryOption);

        }

        @Override
        public void onDeselect(QueryOption queryOption) {
            // Removing an item deactivates the option and unchecks its chip so both views agree;
            // unchecking a checked chip also fires its listener, which sets the option inactive a
            // second time.
            viewModel.setActive(queryOption, false);

            Chip chip = findChip(queryOption);

            if (chip != null)
                chip.setChecked(false);

        }

    };

    @Override
    public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        binding = FragmentAdvancedSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered on the fragment's root view and removed from the same root in onDestroyView,
        // so each view gets exactly one registration.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        binding.viewOptionsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

            }

        });

        // Must run before any click or layout callback that uses bottomSheet can fire.
        bottomSheet = BottomSheetBehavior.from(binding.advancedSearchOptions.getRoot());

        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // The reopen button is visible only when the sheet is hidden and the keyboard is
                // closed; every other combination hides it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && !keypadVisible)
                    binding.viewOptionsButton.show();
                else
                    binding.viewOptionsButton.hide();

            }

        });

        // The sheet starts expanded each time the view is created, so the options are shown at
        // once.
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.searchButton.setOnClickListener(searchClickListener);
        binding.selectedItemsRecyclerView.addItemDecoration(
          new BottomSpacingDecoration(view.getContext()));
        // Uses the adapter created in onCreate; it must be non-null here.
        binding.selectedItemsRecyclerView.setAdapter(adapter);

    }

    /**
     * Runs after onViewCreated, so viewModel is still null while the view is set up; only the
     * click and list handlers use it later. ViewModelProvider(this) scopes it to this fragment, so
     * it outlives view recreation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(QueryOptionViewModel.class);

        observeViewModel(viewModel);

    }

    /**
     * All three observers use the view lifecycle owner, so they stop with the view and are added
     * again for each new view.
     */
    private void observeViewModel(final QueryOptionViewModel viewModel) {
        viewModel.getAllOptions().observe(getViewLifecycleOwner(), new Observer<List<QueryOption>>() {

            @Override
            public void onChanged(List<QueryOption> queryOptions) {
                // The chip group is rebuilt from scratch on every emission; a null or empty list
                // leaves it empty, and new chips start unchecked whatever options are active.
                ViewGroup categories = binding.advancedSearchOptions.searchOptionsGroup;
                categories.removeAllViews();

                int size = (queryOptions == null) ? 0 : queryOptions.size();

                if (size > 0) {

                    for (final QueryOption queryOption : queryOptions) {
                        Chip chip = createChip(queryOption);
                        categories.addView(chip);

                    }

                }

            }

        });

        viewModel.getActiveOptions().observe(getViewLifecycleOwner(), new Observer<List<QueryOption>>() {

            @Override
            public void onChanged(List<QueryOption> queryOptions) {

                int count=0;

                if (queryOptions != null)
                    count = queryOptions.size();

                // The adapter receives the list as given, including null; count stays 0 for null,
                // so the empty view is shown.
                adapter.setItems(queryOptions);

                // The empty view is only shown while no option is active
                Fade transition = new Fade();
                // The fade is begun on the empty-view layout before its visibility changes, so the
                // switch is animated.
                TransitionManager.beginDelayedTransition((ViewGroup)binding.listEmptyLayout.getRoot(), transition);
                binding.listEmptyLayout.getRoot().setVisibility((count != 0) ? View.GONE : View.VISIBLE);

            }

        });

        viewModel.getOptionEvents().observe(getViewLifecycleOwner(), new Observer<ResultFactory.ResultWrapper>() {

            @Override
            public void onChanged(ResultFactory.ResultWrapper resultWrapper) {

                if (resultWrapper == null)
                    return;

                QueryOption searchResult = resultWrapper.searchResult;

                // An option gets the empty-constraint label only when its event is of kind 1 and
                // it is still active; any other event clears the label, so an inactive option
                // never keeps the error.
                boolean invalid =
                  resultWrapper.kind == 1 && viewModel.isActive(searchResult);

                searchResult.setLabel((invalid) ? getString(
                  R.string.advanced_search_constraint_empty_error) : null);

            }

        });

    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in onViewCreated before the view is torn down, so later
        // layout passes no longer call into binding and bottomSheet.
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance, before onCreateView, so onViewCreated can attach it
        // and it survives view recreation.
        adapter = new ItemListAdapter(constraintListener);

    }

}
