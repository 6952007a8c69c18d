/*
 * Drives the launcher's term list through its bulk "change category" action and checks that a
 * category added from inside the picker is both checked and given to the selected term. The test
 * seeds one category and one uncategorised term, launches MainActivity, and long-clicks the first
 * row to start the action mode. Each fragment is then found by its tag in a nested child fragment
 * manager: the picker under the term list, and the new-category dialog under the picker. The after
 * hook clears all stored data, so each test starts from an empty store.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.loadTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.shown;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The category picker's nested category dialog, from the term list's bulk action in the launcher,
 * on the signed-out (Room) store. (Done in single choice is tested with the term list's action
 * mode, multiple choice with the flashcard options.)
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryPickerTest {

    /**
     * Application context shared with the seeding and loading helpers, which read and write the
     * same store the launched activity uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test so the categories and terms saved here do not carry over into
        // other tests.
        resetData(context);
    }

    @Test
    public void bulkChangeCategory_addOpensTheNestedDialog_andTheNewCategoryIsSelectedAndReported() {
        createCategory(context, "Food");
        // Only the uid is kept, because the term is reloaded at the end to see which category the
        // picker gave it. The null category leaves the term without one, which is why the picker
        // starts with nothing checked.
        Object bread = saveTerm(context, "bread", null).getUid();

        MainActivity activity = launch().get();
        TermListFragment terms = shown(activity);
        RecyclerView termRows = activity.findViewById(R.id.termsRecyclerView);
        // Rows are bound after queued work runs, so the first view holder can be absent until
        // waitFor has let the looper run.
        waitFor(() -> termRows.findViewHolderForAdapterPosition(0) != null);

        // Long-click the term, then the action mode's "change category".
        termRows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        activity.findViewById(R.id.change_category).performClick();
        CategorySelectionFragment picker = (CategorySelectionFragment)
                added(terms.getChildFragmentManager(), "TermListCategorySelectionFragment");
        ListView rows = picker.requireView().findViewById(R.id.list_categories);
        // Expects one row for the single seeded category and no checked position, because the
        // selected term has no category yet.
        waitFor(() -> rows.getChildCount() == 1 && rows.getCheckedItemPosition() == ListView.INVALID_POSITION);

        // "Add" opens the category dialog inside the picker; the new category is checked and
        // reported at once to the term list, which gives it to the selected term.
        picker.requireView().findViewById(R.id.button_add_category).performClick();
        NewCategoryDialog dialog = (NewCategoryDialog) added(picker.getChildFragmentManager(), "NewCategoryFragment");
        TextInputLayout name = dialog.requireView().findViewById(R.id.text_layout_category);
        name.getEditText().setText("Drinks");
        dialog.requireView().findViewById(R.id.button_save).performClick();
        // Both conditions are polled rather than asserted at once, because the picker's selection
        // and the write to the term each land only after queued work runs.
        waitFor(() -> "Drinks".equals(picker.getSingleSelectedName()));
        waitFor(() -> "Drinks".equals(loadTerm(context, bread).getCategory()));
    }

    /**
     * Idles first so that fragment transactions committed by the click handlers are applied before
     * the lookup. Fails the test unless a fragment with that tag exists and is attached.
     */
    private static Fragment added(FragmentManager manager, String tag) {
        idle();
        Fragment fragment = manager.findFragmentByTag(tag);
        assertTrue(fragment != null && fragment.isAdded());
        return fragment;
    }
}
