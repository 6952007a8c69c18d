package com.obdedor.wordlypersonaldictionary.features.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnActivity;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.TermListFragment2;
import com.obdedor.wordlypersonaldictionary.model.filter.FilterOptions;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.FilterViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/** A flashcard session over two saved terms, from the first card to the completion list. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PracticeData data = new PracticeData(app);

    @After
    public void tearDown() {
        data.release();
    }

    @Test
    public void cardsFlip_threeRightRetireACard_aWrongOneComesBack_thenTheTermsAreListed() {
        data.category("Food");
        FlaggedEntity apple = data.term("apple", "Food", "a round fruit");
        FlaggedEntity bread = data.term("bread", "Food", "baked dough");

        // Default options: every term with a category, answered with the term.
        Intent intent = new Intent(app, LearnActivity.class)
                .putExtra("extra_options", new FilterOptions(new FilterViewModel(app).filters));
        ActivityController<LearnActivity> controller = Robolectric.buildActivity(LearnActivity.class, intent).setup();
        LearnActivity activity = controller.get();
        PracticeData.until(() -> activity.findViewById(R.id.flashcard_container) != null);
        ProgressBar session = activity.findViewById(R.id.progress_session);
        assertEquals(6, session.getMax());

        // The definition is on the front; a tap turns the card to its term.
        String front = visibleCardText(activity);
        assertTrue(front.equals("a round fruit") || front.equals("baked dough"));
        activity.findViewById(R.id.flashcard_container).performClick();
        settle();
        String term = visibleCardText(activity);
        assertEquals(front.equals("a round fruit") ? "apple" : "bread", term);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_right).getVisibility());

        // Wrong: the other card comes next, this one comes back after it.
        activity.findViewById(R.id.button_wrong).performClick();
        settle();
        assertNotEquals(front, visibleCardText(activity));
        int answers = 0;
        while (activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.FlashcardFragment) {
            activity.findViewById(R.id.button_right).performClick();
            settle();
            answers++;
            if (answers < 6) {
                assertEquals(answers, session.getProgress());
            }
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
        PracticeData.until(() -> data.load(apple.getUid()).isMemorized());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_memorized).getVisibility());

        // The list's button marks the rest memorized.
        activity.findViewById(R.id.button_memorize_all).performClick();
        PracticeData.until(() -> data.load(bread.getUid()).isMemorized());

        // Up leaves the session.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    private static String visibleCardText(LearnActivity activity) {
        ViewGroup container = activity.findViewById(R.id.flashcard_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View card = container.getChildAt(i);
            if (card.getAlpha() > 0.5f) {
                return ((TextView) card.findViewById(R.id.text_flashcard)).getText().toString();
            }
        }
        throw new AssertionError("no card face shows");
    }

    /** Lets the flip, progress, fade and slide animations run out. */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
