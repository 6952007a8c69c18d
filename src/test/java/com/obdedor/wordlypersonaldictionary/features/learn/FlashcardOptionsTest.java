package com.obdedor.wordlypersonaldictionary.features.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.CategoryView;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnActivity;
import com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnOptionsFragment;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionFragment;
import com.obdedor.wordlypersonaldictionary.model.filter.FilterOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flashcard options: the filters and chosen categories reach the session; with no match, its message shows. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardOptionsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PracticeData data = new PracticeData(app);

    @After
    public void tearDown() {
        data.release();
    }

    @Test
    public void chosenCategoriesAndFlags_startTheSession_noMatchingTermShowsTheMessage() {
        data.category("Food");
        data.category("Sports");
        data.term("apple", "Food", "a round fruit");
        data.term("tennis", "Sports", "a racket game");

        PracticeHost host = Robolectric.buildActivity(PracticeHost.class).setup().get();
        host.start(LearnOptionsFragment.class, Fragment.class);
        PracticeData.until(() -> host.findViewById(R.id.customCategoriesRadioButton) != null
                && host.findViewById(R.id.customCategoriesRadioButton).isEnabled());
        LearnOptionsFragment options = (LearnOptionsFragment) host.current();

        // Chosen categories: the picker opens, Food is ticked, its chip shows.
        host.findViewById(R.id.customCategoriesRadioButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategorySelectionFragment picker = (CategorySelectionFragment)
                options.getChildFragmentManager().findFragmentByTag("CategorySelectionFragment");
        ListView rows = picker.requireView().findViewById(R.id.list_categories);
        PracticeData.until(() -> rows.getChildCount() == 2);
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
        LearnActivity session = start(host);
        PracticeData.until(() -> session.findViewById(R.id.flashcard_container) != null);
        TextView front = session.findViewById(R.id.flashcard_container).findViewById(R.id.text_flashcard);
        assertEquals("apple", front.getText().toString());
        assertEquals(3, ((android.widget.ProgressBar) session.findViewById(R.id.progress_session)).getMax());

        // Only memorized terms: none match, the session says so and goes back.
        host.findViewById(R.id.checkbox_not_memorized).performClick();
        host.findViewById(R.id.checkbox_memorized).performClick();
        LearnActivity empty = start(host);
        Button back = empty.findViewById(R.id.button_back);
        PracticeData.until(() -> back.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.learn_no_terms_go_back), back.getText().toString());
        back.performClick();
        assertTrue(empty.isFinishing());
    }

    /** Start, then the started intent as the system hands it over (parceled) to LearnActivity. */
    private static LearnActivity start(PracticeHost host) {
        host.findViewById(R.id.button_start).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), started.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(FilterOptions.class.getClassLoader());
        assertFalse(delivered.getExtras() == null);
        return Robolectric.buildActivity(LearnActivity.class, delivered).setup().get();
    }
}
