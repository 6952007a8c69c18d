/*
 * Drives the advanced search flow end to end under Robolectric: MainActivity is launched, the
 * advanced search destination is opened, a "means like" option is added and filled in, and the
 * search button starts AdvancedSearchResultsActivity, whose ViewPager is then paged through and
 * inspected. One DatamuseServer is shared by every test in the class, and its base URL reaches the
 * app through the datamuse.base.url system property, which a test may repoint and tearDown
 * restores. Helpers find the chip, option row, shown result page and dialog list by walking view
 * trees and data bindings. Each click is followed by idling so queued main-thread work runs before
 * the assertions.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.ui;

import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.started;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.adapter.SuggestionAdapter;
import com.obdedor.wordlypersonaldictionary.adapter.TermSuggestionAdapter;
import com.obdedor.wordlypersonaldictionary.binding.AdvancedSearchRowBinding;
import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchQueryBinding;
import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchResultBinding;
import com.obdedor.wordlypersonaldictionary.model.SearchResult;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter.ResultPagerAdapter;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubs.datamuse.DatamuseServer;

/** Advanced search against the Datamuse stand-in, from the drawer's options screen to a saved term. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchTest {

    /**
     * Created in startServer before any test runs and stopped only in stopServer, so a test must
     * never stop it itself.
     */
    private static DatamuseServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test, directly or through search, before meansLike or clickSearch runs; both
     * helpers read it and would throw NullPointerException if it were unset.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DatamuseServer.start(0);
        // The property is set as soon as the server is up, so every lookup made by any test in the
        // class goes to this server's URL.
        System.setProperty("datamuse.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after stopping so a later test class does not read the URL of a server that no
        // longer answers.
        System.clearProperty("datamuse.base.url");
    }

    @After
    public void tearDown() {
        // Restored first because withTheStandInStopped_lookupsEndEmpty repoints the property at a
        // stopped server; without this, the next test would search against an address nothing
        // answers.
        System.setProperty("datamuse.base.url", server.baseUrl());
        resetData(app);
    }

    @Test
    public void optionsAreValidated_searchOpensResults_browsedWithSavedWordsMarked() {
        main = launch().get();
        open(main, R.id.advanced_search_dest);
        // The window's root view is kept because the snackbar is looked up in the whole window,
        // not in the search fragment.
        View screen = main.findViewById(R.id.button_search).getRootView();

        // No option chosen: the search is refused.
        clickSearch();
        // A null next started activity proves that the refused search launched nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.advanced_search_no_queries), textOf(screen, com.google.android.material.R.id.snackbar_text));

        // "Means like" chosen but left empty: its field shows the error.
        assertEquals(9, ((ChipGroup) main.findViewById(R.id.chip_group_search_options)).getChildCount());
        // The returned row binding is kept so that its field's error can be checked and its text
        // set later.
        RowAdvancedSearchQueryBinding row = meansLike();
        clickSearch();
        assertNull(shadowOf(main).getNextStartedActivity());
        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals(app.getString(R.string.advanced_search_constraint_empty_error), String.valueOf(row.inputText.getError()));

        // "happiness" is already in the dictionary.
        saveTerm(app, "happiness", null);

        // The term was saved before this search runs, so the results can mark "happiness" as
        // already in the dictionary.
        row.inputText.setText("happy");
        clickSearch();
        AdvancedSearchResultsActivity results = started(main, AdvancedSearchResultsActivity.class);
        // ml is the Datamuse means-like parameter, so this confirms the row's typed text became
        // the query.
        assertTrue(results.getIntent().getStringExtra("query").contains("ml=happy"));
        ViewPager pager = results.findViewById(R.id.results_view_pager);
        TextView position = results.findViewById(R.id.text_result_position);
        // Results arrive asynchronously; reading the count before the adapter fills would give 0.
        waitFor(() -> pager.getAdapter().getCount() > 0);
        int count = pager.getAdapter().getCount();
        // The position text is 1-based: with 10 results the first page reads as position 1 of 10.
        assertEquals(app.getString(R.string.adv_search_results_position, 1, count), position.getText().toString());

        // The most relevant result comes first, and it is marked as saved.
        RowAdvancedSearchResultBinding first = currentPage(pager);
        // This depends on the order in which the server returns results for ml=happy.
        assertEquals("happiness", first.getResultModel().word);
        // Awaited rather than asserted at once, because the button's visibility may change after
        // the page is first bound.
        waitFor(() -> first.removeButton.getVisibility() == View.VISIBLE);

        results.findViewById(R.id.button_next_result).performClick();
        idle();
        // getCurrentItem is 0-based while the text is 1-based, so item 1 reads as 2 of count.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(app.getString(R.string.adv_search_results_position, 2, count), position.getText().toString());
        RowAdvancedSearchResultBinding second = currentPage(pager);
        // Idling again lets any pending update of the second page's remove button run before its
        // visibility is read.
        idle();
        assertEquals(View.INVISIBLE, second.removeButton.getVisibility());

        results.findViewById(R.id.button_last_result).performClick();
        idle();
        // Last jumps to index count - 1 and previous steps back to count - 2; with 10 results
        // these are 9 and 8.
        assertEquals(count - 1, pager.getCurrentItem());
        results.findViewById(R.id.button_previous_result).performClick();
        idle();
        assertEquals(count - 2, pager.getCurrentItem());
    }

    @Test
    public void savingAResultWithChosenDefinitions_makesItATerm() {
        AdvancedSearchResultsActivity results = search("joyful");
        ViewPager pager = results.findViewById(R.id.results_view_pager);
        waitFor(() -> pager.getAdapter().getCount() > 0);
        RowAdvancedSearchResultBinding page = currentPage(pager);
        String word = page.getResultModel().word;
        // At least two offered definitions are needed because two of them are kept in the dialog
        // below.
        int defined = page.getResultModel().options.size();
        assertTrue(word + " has " + defined + " definitions", defined >= 2);

        // The action button opens the save dialog; ShadowDialog.getLatestDialog returns the dialog
        // shown most recently.
        page.actionButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView definitions = findFirst(dialog.getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView creates its child views only once laid out, so children 0 and 1 exist
        // only after this call.
        layout(definitions);
        // Keep the first two definitions and make the second the primary one.
        AdvancedSearchRowBinding keep = DataBindingUtil.getBinding(definitions.getChildAt(0));
        AdvancedSearchRowBinding primary = DataBindingUtil.getBinding(definitions.getChildAt(1));
        // Clicking the first row's root selects it; the second row's firstCheckBox makes it the
        // primary one, as the getEnabledCategory assertion below expects.
        keep.getRoot().performClick();
        primary.firstCheckBox.performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // hasData turns true once the save has produced data for the model, and getData is then
        // the key used to reload the term.
        waitFor(page.getResultModel()::hasData);
        waitFor(() -> page.removeButton.getVisibility() == View.VISIBLE);

        // The definitions are written after the term: load until both are there.
        TermRelationBase term = null;
        // Up to 50 reloads; the loop stops once two categories are present, and if they never
        // arrive the size assertion below reports the shortfall.
        for (int attempt = 0; attempt < 50 && (term == null || term.getCategories().size() < 2); attempt++) {
            // A fresh reference per attempt keeps an earlier result from satisfying this attempt's
            // wait.
            AtomicReference<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> loaded = new AtomicReference<>();
            TermRepository2.getInstance(app).loadTermWithDefinitionsAsync(page.getResultModel().getData(), loaded::set);
            waitFor(() -> loaded.get() != null);
            term = loaded.get().list;
        }
        assertEquals(2, term.getCategories().size());
        assertEquals(word, term.getTerm().getTerm());
        // The enabled category must be options index 1, the definition chosen as primary in the
        // dialog.
        BaseEntity second = term.getEnabledCategory();
        assertEquals(page.getResultModel().options.get(1).definition, second.getDescription());
        assertEquals(page.getResultModel().options.get(1).partOfSpeech, second.getName());
    }

    @Test
    public void withTheStandInStopped_lookupsEndEmpty() throws Exception {
        // A server started and then stopped at once leaves a base URL that nothing answers, so
        // every lookup in this test fails; tearDown puts the shared URL back.
        DatamuseServer stopped = DatamuseServer.start(0);
        stopped.stop();
        System.setProperty("datamuse.base.url", stopped.baseUrl());

        AdvancedSearchResultsActivity results = search("happy");
        View empty = results.findViewById(R.id.list_empty_title);
        // The empty title only shows after the failed lookup completes, so it is awaited.
        waitFor(() -> empty.isShown());
        assertEquals(app.getString(R.string.advanced_search_results_empty), ((TextView) empty).getText().toString());
        assertEquals(0, ((ViewPager) results.findViewById(R.id.results_view_pager)).getAdapter().getCount());

        AtomicInteger definitions = new AtomicInteger(-1);
        // Filter.filter hands the result count to its listener; starting at -1 separates "not
        // called yet" from "zero results".
        new SuggestionAdapter(app, "happy").getFilter().filter("", definitions::set);
        waitFor(() -> definitions.get() >= 0);
        assertEquals(0, definitions.get());

        AtomicInteger words = new AtomicInteger(-1);
        // The same check for word suggestions, filtered by the prefix "happ".
        new TermSuggestionAdapter(app).getFilter().filter("happ", words::set);
        waitFor(() -> words.get() >= 0);
        assertEquals(0, words.get());
    }

    /** Opens the search from the drawer and looks for words that mean like the given ones. */
    private AdvancedSearchResultsActivity search(String words) {
        // Leaves main set, so callers may go on to use meansLike and clickSearch.
        main = launch().get();
        open(main, R.id.advanced_search_dest);
        meansLike().inputText.setText(words);
        clickSearch();
        return started(main, AdvancedSearchResultsActivity.class);
    }

    private RowAdvancedSearchQueryBinding meansLike() {
        // The chip is found by its shown text, so the test does not depend on the order of the
        // options.
        chipWithText(main.findViewById(R.id.chip_group_search_options), app.getString(R.string.advanced_query_option_similar_meaning)).performClick();
        idle();
        RecyclerView options = main.findViewById(R.id.selectedItemsRecyclerView);
        // Exactly one row means only the clicked option was added; calling this twice on one
        // activity would fail here.
        assertEquals(1, options.getChildCount());
        return DataBindingUtil.getBinding(options.getChildAt(0));
    }

    private void clickSearch() {
        main.findViewById(R.id.button_search).performClick();
        // Idling runs the validation, snackbar or activity start that the click queued before
        // anything is asserted.
        idle();
    }

    private static RowAdvancedSearchResultBinding currentPage(ViewPager pager) {
        // The ViewPager keeps neighbouring pages as children in no set order, so the shown page is
        // matched by the identity of its bound model.
        SearchResult shown = ((ResultPagerAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            RowAdvancedSearchResultBinding binding = DataBindingUtil.getBinding(pager.getChildAt(i));
            if (binding != null && binding.getResultModel() == shown) {
                return binding;
            }
        }
        throw new AssertionError("no page for " + shown.word);
    }

    private static Chip chipWithText(ChipGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            // contentEquals is used because getText returns a CharSequence, not a String.
            if (text.contentEquals(chip.getText())) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + text);
    }

    private static String textOf(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns null when the id is not in the tree, for example when no snackbar is shown.
        return view == null ? null : view.getText().toString();
    }

    /**
     * Depth-first and pre-order: the root itself counts, the first match wins, and null comes back
     * when nothing matches.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
