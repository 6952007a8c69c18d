/*
 * Covers the category list on the signed-out Room store: the sorted list and its empty state, the
 * add dialog's name checks, renaming and deleting and their effect on a saved term, and opening a
 * category's terms in search. showList launches MainActivity and opens the list, setting the
 * activity field that the tap test reads. The helpers find the dialog by its fragment tag, type
 * into it and save, and read row labels from the RecyclerView, so the tests poll with waitFor
 * until the asynchronous store updates reach the screen.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.loadTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.SearchTermsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category list with its add, rename, delete and open actions, on the signed-out (Room) store. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by showList; the tap test reads the activity it started from it.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        resetData(context);
    }

    @Test
    public void listIsSortedIgnoringCase_andShowsTheEmptyStateWhenThereAreNone() {
        CategoryListFragment list = showList();
        View empty = list.requireView().findViewById(R.id.list_empty_title);
        // With no categories the empty-state title is shown.
        waitFor(() -> empty.isShown());

        createCategory(context, "banana");
        createCategory(context, "Apple");
        createCategory(context, "cherry");
        waitFor(() -> shownCategories(list).size() == 3);
        // Expected order is Apple, banana, cherry, whatever order they were created in.
        assertEquals(Arrays.asList("Apple", "banana", "cherry"), shownCategories(list));
        assertTrue(!empty.isShown());
    }

    @Test
    public void addButton_opensTheDialog_whichAnswersItsChecks_andCreatesTheCategory() {
        createCategory(context, "Food");
        CategoryListFragment list = showList();
        waitFor(() -> shownCategories(list).size() == 1);

        list.requireView().findViewById(R.id.button_add_category).performClick();
        // The dialog is a child of the list fragment under the tag "ModifyCategoryFragment", both
        // for adding and for editing.
        NewCategoryDialog dialog = shownDialog(list, "ModifyCategoryFragment");
        TextInputLayout name = dialog.requireView().findViewById(R.id.text_layout_category);

        // Three rejected names in turn: a blank name, "None" and the existing "Food", each with
        // its own error; String.valueOf turns a null error into "null", which never matches.
        submit(dialog, "  ");
        waitFor(() -> context.getString(R.string.error_empty_category_name).equals(String.valueOf(name.getError())));
        submit(dialog, "None");
        waitFor(() -> context.getString(R.string.error_invalid_category_name).equals(String.valueOf(name.getError())));
        submit(dialog, "Food");
        waitFor(() -> context.getString(R.string.error_category_name_exists).equals(String.valueOf(name.getError())));

        // A valid name creates the category, refreshes the list and closes the dialog.
        submit(dialog, "Drinks");
        waitFor(() -> shownCategories(list).size() == 2);
        assertEquals(Arrays.asList("Drinks", "Food"), shownCategories(list));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void edit_renamesTheCategory_andItsTermsFollow() {
        createCategory(context, "Food");
        Object termId = saveTerm(context, "bread", "Food").getUid();
        CategoryListFragment list = showList();
        waitFor(() -> shownCategories(list).size() == 1);

        row(list, 0).findViewById(R.id.row_category_edit).performClick();
        NewCategoryDialog dialog = shownDialog(list, "ModifyCategoryFragment");
        TextInputLayout name = dialog.requireView().findViewById(R.id.text_layout_category);
        // The edit dialog is prefilled with the current name, loaded asynchronously.
        waitFor(() -> "Food".equals(name.getEditText().getText().toString()));

        submit(dialog, "Meals");
        waitFor(() -> shownCategories(list).equals(Arrays.asList("Meals")));
        // The saved term now carries the new name as its category.
        assertEquals("Meals", loadTerm(context, termId).getCategory());
    }

    @Test
    public void delete_asksWithTheNameInBold_andLeavesItsTermsWithoutCategory() {
        createCategory(context, "Food");
        Object termId = saveTerm(context, "bread", "Food").getUid();
        CategoryListFragment list = showList();
        waitFor(() -> shownCategories(list).size() == 1);

        row(list, 0).findViewById(R.id.row_category_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence message = ((TextView) confirm.findViewById(android.R.id.message)).getText();
        assertTrue(message.toString().contains("Food"));
        // Exactly one StyleSpan in the message, the bold category name.
        assertEquals(1, ((Spanned) message).getSpans(0, message.length(), StyleSpan.class).length);

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shownCategories(list).isEmpty());
        // Deleting leaves the term saved with a null category.
        assertNull(loadTerm(context, termId).getCategory());
    }

    @Test
    public void rowTap_opensTheSearchFilteredToTheCategory() {
        createCategory(context, "Food");
        CategoryListFragment list = showList();
        waitFor(() -> shownCategories(list).size() == 1);

        row(list, 0).findViewById(R.id.row_category_view_terms).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchTermsActivity.class.getName(), started.getComponent().getClassName());
        // The search screen receives the category name in the EXTRA_QUERY_CATEGORY extra.
        assertEquals("Food", started.getStringExtra("EXTRA_QUERY_CATEGORY"));
    }

    // Starts the launcher and opens the categories from its drawer.
    private CategoryListFragment showList() {
        activity = launch().get();
        return open(activity, R.id.category_list_dest);
    }

    private static NewCategoryDialog shownDialog(Fragment parent, String tag) {
        // Idles first so the pending fragment transaction that adds the dialog has run.
        idle();
        NewCategoryDialog dialog = (NewCategoryDialog) parent.getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog != null && dialog.isAdded());
        return dialog;
    }

    private static void submit(NewCategoryDialog dialog, String name) {
        TextInputLayout layout = dialog.requireView().findViewById(R.id.text_layout_category);
        layout.getEditText().setText(name);
        // Does not idle after saving; callers wait on the result with waitFor.
        dialog.requireView().findViewById(R.id.button_save).performClick();
    }

    private static View row(CategoryListFragment list, int position) {
        RecyclerView rows = list.requireView().findViewById(R.id.categories_recycler_view);
        // Throws NullPointerException when the row at that position is not laid out.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shownCategories(CategoryListFragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.categories_recycler_view);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // Stops at the first position without a bound view holder, so the list can be partial
            // until all rows are laid out; callers wait on its size.
            if (holder == null) return labels;
            labels.add(((TextView) holder.itemView.findViewById(R.id.row_category_name)).getText().toString());
        }
        return labels;
    }
}
