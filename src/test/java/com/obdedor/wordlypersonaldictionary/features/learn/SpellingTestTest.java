/*
 * Drives a spelling test end to end under Robolectric. The test seeds two categories with terms
 * and definitions through TestSupport, launches MainActivity, opens the practice hub and begins
 * the test, then walks the options screen, the typed-answer loop and the results list. The helpers
 * speak and answer assert that the Speak button or the answer field is enabled before using it, so
 * a step taken before the screen is ready fails at that point. Seeded data stays in the store
 * until tearDown calls resetData.
 */
package com.obdedor.wordlypersonaldictionary.features.learn;

import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.started;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.customviews.CategoryView;
import com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui.SpellingTestActivity;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A spelling test from the drawer's practice hub, over the saved terms of a chosen category: options, the typed answers, the results. */
@RunWith(RobolectricTestRunner.class)
public class SpellingTestTest {

    /**
     * Application context shared by the seeding helpers and by resetData.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears what the test seeded so the next test starts from an empty store.
        resetData(app);
    }

    @Test
    public void optionsSessionAndResults() {
        // Food holds apple and bread and Sports holds tennis, so choosing only Food later yields
        // exactly two items, which the "1 of 2" progress check relies on.
        createCategory(app, "Food");
        addDefinition(app, saveTerm(app, "apple", "Food").getUid(), "noun", "a round fruit");
        addDefinition(app, saveTerm(app, "bread", "Food").getUid(), "noun", "baked dough");
        createCategory(app, "Sports");
        addDefinition(app, saveTerm(app, "tennis", "Sports").getUid(), "noun", "a racket game");
        MainActivity main = launch().get();
        open(main, R.id.practice_selection_dest);
        main.findViewById(R.id.spelling_test_item).findViewById(R.id.btn_begin).performClick();
        // started returns the SpellingTestActivity that the Begin click launched from main.
        SpellingTestActivity activity = started(main, SpellingTestActivity.class);

        // Neither bookmarked nor other terms: nothing to practice, the snackbar says so.
        activity.findViewById(R.id.checkbox_bookmarked).performClick();
        activity.findViewById(R.id.checkbox_not_bookmarked).performClick();
        activity.findViewById(R.id.button_start).performClick();
        String none = app.getString(R.string.spelling_test_learn_options_no_terms_meet_criteria);
        // Polls until the no-terms message appears anywhere under the activity's decor view.
        waitFor(() -> findText(activity.getWindow().getDecorView(), none) != null);

        // Chosen categories: Food only.
        activity.findViewById(R.id.checkbox_not_bookmarked).performClick();
        // Choosing categories adds a CategorySelectionFragment as a child of the options fragment,
        // under the tag looked up below; idle lets that fragment transaction run first.
        activity.findViewById(R.id.radio_chosen_categories).performClick();
        idle();
        Fragment options = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        CategorySelectionFragment picker = (CategorySelectionFragment)
                options.getChildFragmentManager().findFragmentByTag("CategorySelectionFragment");
        ListView rows = picker.requireView().findViewById(R.id.list_categories);
        // Two rows are expected, Food and Sports; the loop clicks only the row whose name reads
        // Food, compared by content because getText returns a CharSequence.
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CategoryView row = (CategoryView) rows.getChildAt(i);
            if ("Food".contentEquals(row.binding.categoryName.getText())) row.performClick();
        }
        picker.requireView().findViewById(R.id.button_done).performClick();
        idle();
        activity.findViewById(R.id.button_start).performClick();
        // The answer field exists only on the session screen, so its appearance marks that the
        // test has started.
        waitFor(() -> activity.findViewById(R.id.edit_answer) != null);
        assertEquals("1 of 2", text(activity, R.id.text_item_progress));
        // The speech engine reports it is ready (Robolectric's engine leaves that to the test).
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The Speak button is only expected to be enabled after onInit reports SUCCESS, and
        // speak() asserts that it is.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // Speak tells the term; leaving asks first, and No stays.
        String first = speak(activity);
        // Exit opens a confirmation dialog; its negative button dismisses it and leaves the
        // activity running.
        activity.findViewById(R.id.button_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // Three wrong attempts, then the answer shows and Next moves on.
        for (int attempt = 1; attempt <= 3; attempt++) {
            answer(activity, "wrong");
            assertEquals("Incorrect", text(activity, R.id.text_feedback_header));
            // Traced for three wrong answers: attempt 1 shows "2 attempts remaining", attempt 2 "1
            // attempt remaining", attempt 3 "0 attempts remaining"; only the third reveals the
            // answer and relabels the button from Try again to Next.
            assertEquals((3 - attempt) + (attempt == 2 ? " attempt remaining" : " attempts remaining"),
                    text(activity, R.id.text_attempts));
            assertEquals(attempt < 3 ? "Try again" : "Next", text(activity, R.id.button_next));
            assertEquals(attempt < 3 ? View.GONE : View.VISIBLE,
                    activity.findViewById(R.id.text_correct_answer).getVisibility());
            if (attempt == 3) assertEquals("The answer is " + first, text(activity, R.id.text_correct_answer));
            // Try again keeps the same term; after the third attempt the same button advances to
            // item 2.
            activity.findViewById(R.id.button_next).performClick();
            idle();
        }
        assertEquals("2 of 2", text(activity, R.id.text_item_progress));

        // Case and spaces don't matter.
        String second = speak(activity);
        // The typed answer is padded and upper-cased, for example " BREAD ", and still counts as
        // correct.
        answer(activity, " " + second.toUpperCase() + " ");
        assertEquals("Correct!", text(activity, R.id.text_feedback_header));
        activity.findViewById(R.id.button_next).performClick();
        idle();

        // Results: both terms with their counts; Finish ends the test.
        RecyclerView results = activity.findViewById(R.id.recyclerview_practiceItems);
        // Waits for two result rows, one per term.
        waitFor(() -> results != null && results.getChildCount() == 2);
        View wrongRow = rowOf(results, first);
        View rightRow = rowOf(results, second);
        // The first term's row records the three failed attempts as 0 correct and 3 incorrect; the
        // second term's row records 1 correct.
        assertEquals("0 correct", ((TextView) wrongRow.findViewById(R.id.text_correct)).getText().toString());
        assertEquals("3 incorrect", ((TextView) wrongRow.findViewById(R.id.text_incorrect)).getText().toString());
        assertEquals("1 correct", ((TextView) rightRow.findViewById(R.id.text_correct)).getText().toString());
        // The order of apple and bread is not fixed, so the expected definition follows whichever
        // term came first.
        assertEquals(first.equals("apple") ? "a round fruit" : "baked dough",
                ((TextView) wrongRow.findViewById(R.id.text_definition)).getText().toString());
        activity.findViewById(R.id.btn_done).performClick();
        // Done finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks Speak and returns the text TextToSpeech last spoke, which is how the test learns the
     * current term; it must be one of the two Food terms.
     */
    private static String speak(SpellingTestActivity activity) {
        assertTrue(activity.findViewById(R.id.btn_speak).isEnabled());
        activity.findViewById(R.id.btn_speak).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        String spoken = shadowOf(tts).getLastSpokenText();
        assertTrue(spoken.equals("apple") || spoken.equals("bread"));
        return spoken;
    }

    /**
     * Types the text, idles, submits and idles again, so the feedback views are updated before the
     * caller reads them.
     */
    private static void answer(SpellingTestActivity activity, String typed) {
        EditText input = activity.findViewById(R.id.edit_answer);
        assertTrue(input.isEnabled());
        input.setText(typed);
        idle();
        activity.findViewById(R.id.button_submit).performClick();
        idle();
    }

    /**
     * Scans only the attached child views and matches the word exactly; throws AssertionError when
     * no row shows it.
     */
    private static View rowOf(RecyclerView list, String word) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (word.equals(((TextView) row.findViewById(R.id.text_word)).getText().toString())) return row;
        }
        throw new AssertionError("no row for " + word);
    }

    /**
     * Reads the text of the view with the given id as a String; the view must exist and be a
     * TextView.
     */
    private static String text(SpellingTestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
