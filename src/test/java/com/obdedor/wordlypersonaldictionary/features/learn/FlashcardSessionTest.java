/*
 * Runs flashcard sessions started from MainActivity's practice hub with the default options and
 * drives LearnActivity through its fragments: flipping cards, answering wrong and right, reaching
 * the completion list and marking terms memorized, and rebuilding the activity from saved state.
 * The shown side of a card is the face whose alpha is above one half, and settle advances the main
 * looper's clock so animations finish before each check. resetData removes the seeded terms and
 * definitions after every test.
 */
package com.obdedor.wordlypersonaldictionary.features.learn;

import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.loadTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.started;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnActivity;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.TermListFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** A flashcard session over two saved terms, started from the drawer's practice hub, from the first card to the completion list. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        resetData(app);
    }

    @Test
    public void cardsFlip_threeRightRetireACard_aWrongOneComesBack_thenTheTermsAreListed() {
        createCategory(app, "Food");
        FlaggedEntity apple = saveTerm(app, "apple", "Food");
        addDefinition(app, apple.getUid(), "noun", "a round fruit");
        FlaggedEntity bread = saveTerm(app, "bread", "Food");
        addDefinition(app, bread.getUid(), "noun", "baked dough");

        MainActivity main = startWithDefaultOptions();
        LearnActivity activity = started(main, LearnActivity.class);
        waitFor(() -> activity.findViewById(R.id.flashcard_container) != null);
        ProgressBar session = activity.findViewById(R.id.progress_session);
        // Two terms times three right answers per card give a maximum of 6.
        assertEquals(6, session.getMax());

        // The definition is on the front; a tap turns the card to its term.
        String front = visibleCardText(activity);
        // Either card may come first, so both definitions are accepted.
        assertTrue(front.equals("a round fruit") || front.equals("baked dough"));
        activity.findViewById(R.id.flashcard_container).performClick();
        settle();
        String term = visibleCardText(activity);
        // The back face must show the term that belongs to the definition on the front.
        assertEquals(front.equals("a round fruit") ? "apple" : "bread", term);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_right).getVisibility());

        // Wrong: the other card comes next, this one comes back after it.
        activity.findViewById(R.id.button_wrong).performClick();
        settle();
        assertNotEquals(front, visibleCardText(activity));
        int answers = 0;
        // Answers right for as long as a flashcard fragment is shown; the sixth answer replaces it
        // with the completion list, so progress is only checked before that.
        while (activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.FlashcardFragment) {
            activity.findViewById(R.id.button_right).performClick();
            settle();
            answers++;
            if (answers < 6) {
                assertEquals(answers, session.getProgress());
            }
            // Stops an endless loop if the session never ends.
            assertTrue("the session should end after six right answers", answers <= 6);
        }
        // Two cards, three right answers in a row each.
        assertEquals(6, answers);

        // The completion list: both terms; a tap marks one memorized, in the dictionary too.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TermListFragment2);
        assertEquals(activity.getString(R.string.learn_session_complete), activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.terms_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("apple", ((TextView) first.findViewById(R.id.text_term)).getText().toString());
        first.findViewById(R.id.button_memorize).performClick();
        // Waits until the saved term is memorized, then idles so the row's memorized icon is
        // updated.
        waitFor(() -> loadTerm(app, apple.getUid()).isMemorized());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_memorized).getVisibility());

        // The list's button marks the rest memorized.
        activity.findViewById(R.id.button_memorize_all).performClick();
        waitFor(() -> loadTerm(app, bread.getUid()).isMemorized());

        // Up leaves the session.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sessionRestoredInANewProcess_loadsItsTermsAgain() {
        createCategory(app, "Food");
        FlaggedEntity apple = saveTerm(app, "apple", "Food");
        addDefinition(app, apple.getUid(), "noun", "a round fruit");
        // The intent that LearnActivity would be started with is reused to build the activity
        // directly, so both instances get the same extras.
        Intent intent = shadowOf(startWithDefaultOptions()).getNextStartedActivity();
        ActivityController<LearnActivity> first = Robolectric.buildActivity(LearnActivity.class, intent).setup();
        waitFor(() -> first.get().findViewById(R.id.flashcard_container) != null);
        Bundle state = new Bundle();
        // pause and stop come before saveInstanceState, following the lifecycle order; the bundle
        // then feeds a new activity.
        first.pause().stop().saveInstanceState(state);

        // The saved screen comes back with a fresh view model: the card shows again.
        LearnActivity restored = Robolectric.buildActivity(LearnActivity.class, intent).setup(state).get();
        waitFor(() -> {
            ProgressBar session = restored.findViewById(R.id.progress_session);
            // A maximum of 3 for the single seeded term shows that the terms were loaded again.
            return session != null && session.getMax() == 3;
        });
        assertEquals("a round fruit", visibleCardText(restored));
    }

    /** From the launcher through the practice hub, starts a session with the default options: every term with a category, answered with the term. */
    private static MainActivity startWithDefaultOptions() {
        MainActivity main = launch().get();
        open(main, R.id.practice_selection_dest);
        main.findViewById(R.id.flashcards_item).findViewById(R.id.btn_begin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button_start).performClick();
        return main;
    }

    private static String visibleCardText(LearnActivity activity) {
        ViewGroup container = activity.findViewById(R.id.flashcard_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View card = container.getChildAt(i);
            // During a flip both faces are in the container; the one with alpha above 0.5 is the
            // side that shows.
            if (card.getAlpha() > 0.5f) {
                return ((TextView) card.findViewById(R.id.text_flashcard)).getText().toString();
            }
        }
        throw new AssertionError("no card face shows");
    }

    /** Lets the flip, progress, fade and slide animations run out. */
    private static void settle() {
        // Thirty steps of 100 ms move the looper three seconds of simulated time ahead.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
