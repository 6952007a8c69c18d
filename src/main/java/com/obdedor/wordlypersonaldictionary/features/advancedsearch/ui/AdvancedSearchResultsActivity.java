/*
 * The view model runs the search once per fresh start. Each result list it sends is copied into
 * results, sorted by the chosen option and given to the pager adapter. Each page change updates
 * the position text, the button states and the view model's query. The view model's filtered terms
 * mark results whose word is already stored, and its search events show a snackbar after a save.
 * The sort order is picked in a bottom sheet toggled from the menu, and saving goes through a
 * dialog listing the result's options.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.AdSupportActivity;
import com.obdedor.wordlypersonaldictionary.binding.ActivityAdvancedSearchBinding;
import com.obdedor.wordlypersonaldictionary.binding.NavigationBinding;
import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchResultBinding;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionContainer;
import com.obdedor.wordlypersonaldictionary.customviews.SortOptionView;
import com.obdedor.wordlypersonaldictionary.model.SearchResult;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter.ResultPagerAdapter;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter.SelectableAdapter;
import com.obdedor.wordlypersonaldictionary.viewmodel2.WordSearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the results of the query URL passed in the "query" extra one page at a time. Results
 * already in the dictionary are marked, and a result can be saved as a term with the definitions
 * chosen for it.
 */
public class AdvancedSearchResultsActivity extends AdSupportActivity
        implements ResultPagerAdapter.ResultActionListener {

    private ActivityAdvancedSearchBinding binding;
    private WordSearchViewModel viewModel;
    private ResultPagerAdapter pagerAdapter;
    private BottomSheetBehavior<View> sortSheet;

    /**
     * Kept in arrival order. showResults sorts a copy that holds the same SearchResult objects, so
     * marks set through this list reach the pages too.
     */
    private final List<SearchResult> results = new ArrayList<>();
    /**
     * Relevance is the default; any option other than sort_option_term sorts by score.
     */
    private int sortOptionId = R.id.sort_option_relevance;

    @Override
    protected String getAdUnitId() {
        return getString(R.string.banner_ad_unit_id_advanced_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_search_results);

        setSupportActionBar(binding.mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setupAds();

        viewModel = new ViewModelProvider(this).get(WordSearchViewModel.class);
        binding.setLifecycleOwner(this);
        // Passing the view model's observables lets the layout react to loading and count changes
        // without code here.
        binding.setLoading(viewModel.isLoading);
        binding.setStatus(viewModel.resultCount);
        binding.setViewModel(viewModel);

        // pagerAdapter must exist before any result arrives, since showResults uses it.
        setupPager(binding.mAppBar);
        setupSortSheet();
        observeViewModel();

        // Runs only on a fresh start. After a recreation, ViewModelProvider returns the same view
        // model, which still holds its results.
        if (savedInstanceState == null) {
            viewModel.search(getIntent().getStringExtra("query"));
        }
    }

    private void setupPager(final NavigationBinding content) {
        // Starts with no pages; showResults fills it.
        pagerAdapter = new ResultPagerAdapter(null, this);
        content.pager.setAdapter(pagerAdapter);
        content.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });

        content.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPosition disables the step buttons at either end, so these clicks stay
                // within range.
                content.pager.setCurrentItem(content.pager.getCurrentItem() - 1);
            }
        });
        content.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.pager.setCurrentItem(content.pager.getCurrentItem() + 1);
            }
        });
        content.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.pager.setCurrentItem(0);
            }
        });
        content.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the last page, count - 1; with 5 pages that is index 4.
                content.pager.setCurrentItem(pagerAdapter.getCount() - 1);
            }
        });
    }

    private void setupSortSheet() {
        // The sheet is the root of the mProgress include, which holds the sort options, and it
        // starts hidden.
        sortSheet = BottomSheetBehavior.from(binding.mProgress.getRoot());
        sortSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.mProgress.sortOptionContainer.setInteractionListener(new SortOptionContainer.InteractionListener() {
            @Override
            public void onOptionReselected(SortOptionView optionView) {
            }

            @Override
            public void onOptionSelected(SortOptionView optionView) {
                // The clicked view's id is the sort option; reselecting the current option does
                // nothing.
                sortOptionId = optionView.getId();
                showResults();
                sortSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onOptionsLoaded(List<SortOptionView> optionViews) {
            }
        });
    }

    private void observeViewModel() {
        viewModel.getSearchResults().observe(this, new Observer<List<SearchResult>>() {
            @Override
            public void onChanged(List<SearchResult> searchResults) {
                // Each emission replaces the whole list, and a null list is taken as no results.
                results.clear();
                if (searchResults != null) {
                    results.addAll(searchResults);
                }
                showResults();
            }
        });

        // Terms in the dictionary with the word of the result on screen (the filter matches the
        // word whatever its case).
        viewModel.getFilteredResults().observe(this, new Observer<List<FlaggedEntity>>() {
            @Override
            public void onChanged(List<FlaggedEntity> terms) {
                // Only the first term in the list is used to mark results.
                if (terms == null || terms.isEmpty()) {
                    return;
                }
                FlaggedEntity term = terms.get(0);
                for (SearchResult result : results) {
                    // Results that already carry data are left as they are; every other result
                    // with the same word, in any case, gets the term's uid.
                    if (!result.hasData() && result.word.equalsIgnoreCase(term.getTerm())) {
                        result.setData(term.getUid());
                    }
                }
            }
        });

        viewModel.getSearchEvents().observe(this, new Observer<WordSearchViewModel.SearchEvent>() {
            @Override
            public void onChanged(WordSearchViewModel.SearchEvent event) {
                // Any event other than TERM_TAGGING_ERROR is reported as a successful save.
                int message = event.eventType == WordSearchViewModel.SearchEvent.TERM_TAGGING_ERROR
                        ? R.string.adv_search_results_save_error
                        : R.string.adv_search_results_saved;
                Snackbar.make(binding.mAppBar.getRoot(), message, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    private void showResults() {
        // Term order is alphabetical, ignoring case. Otherwise the higher score comes first
        // because b is compared to a: scores 3, 9, 5 sort to 9, 5, 3.
        Comparator<SearchResult> comparator = sortOptionId == R.id.sort_option_term
                ? new Comparator<SearchResult>() {
                    @Override
                    public int compare(SearchResult a, SearchResult b) {
                        return a.word.compareToIgnoreCase(b.word);
                    }
                }
                : new Comparator<SearchResult>() {
                    @Override
                    public int compare(SearchResult a, SearchResult b) {
                        return Integer.compare(b.score, a.score);
                    }
                };
        List<SearchResult> sorted = new ArrayList<>(results);
        Collections.sort(sorted, comparator);

        ViewPager pager = binding.mAppBar.pager;
        pagerAdapter.setPages(sorted);
        // Setting the adapter again rebuilds the pages already made, in the new order, and starts
        // at the first.
        pager.setAdapter(pagerAdapter);
        // Refreshes the title and buttons for the page now shown; with no results, hasPage is
        // false and they are cleared.
        showPosition(pager.getCurrentItem());
    }

    /**
     * Shows "n of count" and asks the view model for terms with this page's word, so the page is
     * marked when the word is already in the dictionary.
     */
    private void showPosition(int position) {
        NavigationBinding content = binding.mAppBar;
        int count = pagerAdapter.getCount();
        // Guards against an empty adapter and out-of-range positions: with 0 pages, position 0
        // gives hasPage false.
        boolean hasPage = position >= 0 && position < count;

        // position is 0-based, so the third of 7 pages is shown with the numbers 3 and 7.
        content.titleText.setText(hasPage ? getString(R.string.adv_search_results_position, position + 1, count) : null);
        // prev and home follow one rule, and next and close the other. On page 0 of 3, only next
        // and close are enabled; on page 2, only prev and home.
        content.prevButton.setEnabled(hasPage && position > 0);
        content.homeButton.setEnabled(hasPage && position > 0);
        content.nextButton.setEnabled(hasPage && position < count - 1);
        content.closeButton.setEnabled(hasPage && position < count - 1);

        if (hasPage) {
            viewModel.setQuery(pagerAdapter.getPage(position).word);
        }
    }

    @Override
    public void onResultClick(RowAdvancedSearchResultBinding row, int position) {
        Snackbar.make(row.getRoot(), R.string.adv_search_results_result_exists_tooltip, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Lets the user choose the definitions to keep and the primary one, then saves the word.
     */
    @Override
    public void onInfoClick(RowAdvancedSearchResultBinding row, int position) {
        final SearchResult result = pagerAdapter.getPage(position);
        // The adapter holds the result's options and tracks which are selected; the selection is
        // read only when Save is pressed.
        final SelectableAdapter selectableAdapter = new SelectableAdapter(result.options);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(selectableAdapter);

        new AlertDialog.Builder(this)
                .setTitle(result.word)
                .setView(list)
                .setPositiveButton(R.string.adv_search_results_save, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Saving is handed to the view model, and the outcome comes back through
                        // getSearchEvents as a snackbar.
                        viewModel.tagResult(result, selectableAdapter.getSelectedItems());
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_advanced_search_results, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            // Toggles the sheet: from hidden it expands, and from any other state it hides.
            sortSheet.setState(sortSheet.getState() == BottomSheetBehavior.STATE_HIDDEN
                    ? BottomSheetBehavior.STATE_EXPANDED
                    : BottomSheetBehavior.STATE_HIDDEN);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Up closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
