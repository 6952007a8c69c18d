/*
 * Checks the flashcard options screen reached from MainActivity's practice hub. Two categories
 * with one defined term each are seeded, the custom-categories picker is used to choose one, the
 * filters and answer mode are set, and start launches a LearnActivity that is checked for the
 * chosen term and the session length. The same options fragment, still on MainActivity, is then
 * changed so that no term matches, and a second LearnActivity must offer its go-back button.
 * resetData after each test removes the seeded rows.
 */
package com.obdedor.wordlypersonaldictionary.features.learn;

import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.shown;
import static com.obdedor.wordlypersonaldictionary.TestSupport.started;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.customviews.CategoryView;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnActivity;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnOptionsFragment;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flashcard options, from the drawer's practice hub: the filters and chosen categories reach the session; with no match, its message shows. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardOptionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        resetData(app);
    }

    @Test
    public void chosenCategoriesAndFlags_startTheSession_noMatchingTermShowsTheMessage() {
        createCategory(app, "Food");
        createCategory(app, "Sports");
        // saveTerm returns the saved entity, whose uid links each definition to its term.
        addDefinition(app, saveTerm(app, "apple", "Food").getUid(), "noun", "a round fruit");
        addDefinition(app, saveTerm(app, "tennis", "Sports").getUid(), "noun", "a racket game");

        MainActivity host = launch().get();
        open(host, R.id.practice_selection_dest);
        host.findViewById(R.id.flashcards_item).findViewById(R.id.btn_begin).performClick();
        // Idling runs the navigation to the options fragment before shown reads it.
        shadowOf(Looper.getMainLooper()).idle();
        LearnOptionsFragment options = shown(host);
        // Awaited so the click below is not made while the radio button is still disabled.
        waitFor(() -> host.findViewById(R.id.customCategoriesRadioButton).isEnabled());

        // Chosen categories: the picker opens, Food is ticked, its chip shows.
        host.findViewById(R.id.customCategoriesRadioButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a child of the options fragment, so it is found by tag in that fragment's
        // child manager.
        CategorySelectionFragment picker = (CategorySelectionFragment)
                options.getChildFragmentManager().findFragmentByTag("CategorySelectionFragment");
        ListView rows = picker.requireView().findViewById(R.id.list_categories);
        // Two rows, one for each created category.
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CategoryView row = (CategoryView) rows.getChildAt(i);
            if ("Food".contentEquals(row.binding.categoryName.getText())) row.performClick();
        }
        picker.requireView().findViewById(R.id.button_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChipGroup chips = host.findViewById(R.id.chip_group_custom_categories);
        assertEquals(1, chips.getChildCount());
        assertEquals("Food", ((Chip) chips.getChildAt(0)).getText().toString());

        // Only terms not memorized, answered with the definition.
        host.findViewById(R.id.checkbox_bookmarked).performClick();
        host.findViewById(R.id.checkbox_not_bookmarked).performClick();
        host.findViewById(R.id.checkbox_memorized).performClick();
        host.findViewById(R.id.radio_answer_with_definition).performClick();
        host.findViewById(R.id.button_start).performClick();
        LearnActivity session = started(host, LearnActivity.class);
        waitFor(() -> session.findViewById(R.id.flashcard_container) != null);
        TextView front = session.findViewById(R.id.flashcard_container).findViewById(R.id.text_flashcard);
        assertEquals("apple", front.getText().toString());
        // A maximum of 3 for one card, as three right answers retire it.
        assertEquals(3, ((android.widget.ProgressBar) session.findViewById(R.id.progress_session)).getMax());

        // Only memorized terms: none match, the session says so and goes back.
        host.findViewById(R.id.checkbox_not_memorized).performClick();
        host.findViewById(R.id.checkbox_memorized).performClick();
        host.findViewById(R.id.button_start).performClick();
        LearnActivity empty = started(host, LearnActivity.class);
        Button back = empty.findViewById(R.id.button_back);
        waitFor(() -> back.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.learn_no_terms_go_back), back.getText().toString());
        back.performClick();
        // The back button finishes the empty session instead of leaving it open.
        assertTrue(empty.isFinishing());
    }
}
