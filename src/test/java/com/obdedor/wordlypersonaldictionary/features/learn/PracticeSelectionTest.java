package com.obdedor.wordlypersonaldictionary.features.learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.learn.practiceselection.ui.PracticeSelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The practice hub shows its two choices and opens each one. */
@RunWith(RobolectricTestRunner.class)
public class PracticeSelectionTest {

    @Test
    public void hub_showsBothChoices_andOpensFlashcardOptionsAndSpellingTest() {
        PracticeHost activity = Robolectric.buildActivity(PracticeHost.class).setup().get();
        NavController controller = activity.start(PracticeSelectionFragment.class, Fragment.class);
        shadowOf(Looper.getMainLooper()).idle();

        View flashcards = activity.findViewById(R.id.flashcards_item);
        View spelling = activity.findViewById(R.id.spelling_test_item);
        assertEquals("Flashcards", ((TextView) flashcards.findViewById(R.id.text_title)).getText().toString());
        assertEquals("Spelling test", ((TextView) spelling.findViewById(R.id.text_title)).getText().toString());

        flashcards.findViewById(R.id.btn_begin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.flashcards_options_dest, controller.getCurrentDestination().getId());

        controller.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.spelling_test_item).findViewById(R.id.btn_begin).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui.SpellingTestActivity",
                started.getComponent().getClassName());
    }
}
