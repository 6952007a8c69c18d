/*
 * Exercises the term list inside the launched MainActivity: the sort sheet reached from the speed
 * dial, the per-row actions (focus box, share, tap to edit) and the multi-select action mode for
 * changing category and deleting. Each test seeds terms through TestSupport, using the two
 * categories created in setUp. start then launches the activity and waits until the RecyclerView
 * has laid out the expected number of rows. The activity and list fields are replaced on every
 * start, so the helpers always read the latest launch. Row controls are found by content
 * description, and dialogs through ShadowDialog's latest dialog, so a dialog must be opened right
 * before its button is clicked.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.loadTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.shown;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The term list's own jobs, from the launcher: sorting, the row actions and the action mode. */
@RunWith(RobolectricTestRunner.class)
public class TermListFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start and replaced on each call, including the relaunches within one test.
     */
    private MainActivity activity;
    private RecyclerView list;

    /**
     * Creates the categories before any term is saved, so terms saved with "Animals" or "Food"
     * refer to categories that exist.
     */
    @Before
    public void setUp() {
        createCategory(context, "Animals");
        createCategory(context, "Food");
    }

    @After
    public void tearDown() {
        resetData(context);
    }

    /**
     * Launches a new activity and polls, forcing a layout on each pass, until exactly the given
     * number of rows are attached. Callers pass the number of terms they saved, so a mismatch
     * stalls in waitFor instead of letting the test run on.
     */
    private void start(int rows) {
        activity = launch().get();
        list = activity.findViewById(R.id.termsRecyclerView);
        waitFor(() -> {
            layout(list);
            return list.getChildCount() == rows;
        });
    }

    /**
     * Reads the term text from the adapter's item rather than from the row view, so it follows the
     * current sort order after layout. The shown check fails fast if the term list fragment is not
     * on screen.
     */
    private String rowTerm(int position) {
        layout(list);
        assertNotNull(shown(activity));
        return ((com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter) list.getAdapter())
                .getItemAt(position).word.getTerm().getTerm();
    }

    @Test
    public void sortSheetOrdersTheListAndKeepsTheChoice() {
        saveTerm(context, "zebra", "Animals");
        saveTerm(context, "apple", "Food");
        saveTerm(context, "Mango", null);
        // The default order puts apple first and zebra last, so the uppercase "Mango" is not
        // sorted ahead of the lowercase words.
        start(3);
        assertEquals("apple", rowTerm(0));
        assertEquals("zebra", rowTerm(2));

        clickSpeedDialAction(R.id.sort);
        activity.findViewById(R.id.sort_option_category).performClick();
        // Sorting by category puts Animals (zebra) before Food (apple) and leaves the
        // uncategorised Mango last. The choice is stored in the default preferences as sort type
        // 2.
        waitFor(() -> "zebra".equals(rowTerm(0)));
        assertEquals("apple", rowTerm(1));
        assertEquals("Mango", rowTerm(2));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.pref_key_term_list_sort_type), 0));

        // The second option is clicked without reopening the speed dial. Newest first puts the
        // last saved term, Mango, on top and the first saved term, zebra, at the bottom.
        activity.findViewById(R.id.sort_option_newest_first).performClick();
        waitFor(() -> "Mango".equals(rowTerm(0)));
        assertEquals("zebra", rowTerm(2));
    }

    @Test
    public void rowActionsFocusShareAndOpen() {
        FlaggedEntity cat = saveTerm(context, "cat", "Animals");
        FlaggedEntity dog = saveTerm(context, "dog", "Animals");
        // Only cat gets a definition, which the share text includes later.
        addDefinition(context, cat.getUid(), "noun", "a small furry animal");
        // Both terms are in Animals, and row 0 is cat in the default order.
        start(2);
        View row = list.getChildAt(0);

        // The focus box toggles this term only.
        clickFocusBox(row);
        // Polls both the stored term and the adapter's copy, because the row shows the new state
        // only after the change comes back through the list's data.
        waitFor(() -> loadTerm(context, cat.getUid()).isFocused());
        waitFor(() -> {
            layout(list);
            return ((com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter) list.getAdapter())
                    .getItemAt(0).word.getTerm().isFocused();
        });
        // Fetched again after layout, because rebinding may have replaced the view at position 0.
        layout(list);
        row = list.getChildAt(0);

        // A long press on it offers to unfocus the whole category.
        View focusBox = focusBox(row);
        // The long press opens a confirmation dialog, and its positive button unfocuses every term
        // in cat's category.
        focusBox.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !loadTerm(context, cat.getUid()).isFocused());
        // dog was never focused, so this only checks that it was not switched on as a side effect.
        assertTrue(!loadTerm(context, dog.getUid()).isFocused());

        // Share opens a chooser with the term's text.
        findImage(row, R.string.share).performClick();
        // Share starts a chooser that wraps the send intent; the text joins term and definition as
        // "term: definition".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("cat: a small furry animal", shared.getStringExtra(Intent.EXTRA_TEXT));

        // A tap on the row opens the editor on that term.
        row.performClick();
        // The editor is identified by class name and receives the term's id as a string extra
        // under "termId".
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity",
                edit.getComponent().getClassName());
        assertNotNull(edit.getStringExtra("termId"));
    }

    @Test
    public void actionModeDeletesAndRecategorisesTheSelection() {
        FlaggedEntity cat = saveTerm(context, "cat", "Animals");
        FlaggedEntity pear = saveTerm(context, "pear", null);
        saveTerm(context, "stone", null);
        start(3);

        // The long press starts the action mode with row 0 selected, and a plain click on row 1
        // adds it to the selection. So cat and pear change category, while stone does not.
        list.getChildAt(0).performLongClick();
        assertNotNull(activity.findViewById(R.id.change_category));
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.change_category).performClick();
        // Idles so the picker's fragment transaction is committed before it is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CategorySelectionFragment picker = (CategorySelectionFragment) findPicker();
        android.widget.ListView rows = picker.requireView().findViewById(R.id.list_categories);
        // Waits for two rows, one per category from setUp. The loop clicks whichever row shows
        // Food, so the test does not depend on row order.
        waitFor(() -> {
            layout(rows);
            return rows.getChildCount() == 2;
        });
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findText(rows.getChildAt(i), "Food") != null) rows.getChildAt(i).performClick();
        }
        picker.requireView().findViewById(R.id.button_done).performClick();
        waitFor(() -> "Food".equals(loadTerm(context, cat.getUid()).getCategory())
                && "Food".equals(loadTerm(context, pear.getUid()).getCategory()));

        // Relaunches to get fresh rows after the category change. Row 0 is cat again in the
        // default order, and delete asks for confirmation first.
        start(3);
        list.getChildAt(0).performLongClick();
        activity.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> loadTerm(context, cat.getUid()) == null);
        assertEquals("pear", loadTerm(context, pear.getUid()).getTerm());

        // The action mode closed before the deletion answers: the deletion still ends cleanly.
        start(2);
        list.getChildAt(0).performLongClick();
        activity.findViewById(R.id.delete).performClick();
        // Idling shows the confirmation dialog. After the positive click only one queued task
        // runs, so the deletion is still under way when the close button ends the action mode, and
        // the term must still be removed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        activity.findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        waitFor(() -> loadTerm(context, pear.getUid()) == null);
    }

    /**
     * Looks the picker up by the tag the term list uses; returns null if it has not been added.
     */
    private Object findPicker() {
        return shown(activity).getChildFragmentManager().findFragmentByTag("TermListCategorySelectionFragment");
    }

    /**
     * Opens the speed dial and lays out the decor view so its action views exist and can be
     * clicked by id, then idles so whatever the action opens is shown.
     */
    private void clickSpeedDialAction(int id) {
        com.leinardi.android.speeddial.SpeedDialView speedDial = activity.findViewById(R.id.speedDial);
        speedDial.open();
        layout(activity.getWindow().getDecorView());
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The focus box is the row's view whose content description is the "focused" string.
     */
    private View focusBox(View row) {
        return findByDescription(row, context.getString(R.string.focused));
    }

    private void clickFocusBox(View row) {
        focusBox(row).performClick();
    }

    private View findImage(View row, int description) {
        return findByDescription(row, context.getString(description));
    }

    /**
     * Searches the row's subtree by content description and returns the first match. If nothing
     * matches, get(0) throws IndexOutOfBoundsException and the test fails.
     */
    private static View findByDescription(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
