/*
 * Drives a Robolectric run from the main list to the search screen and checks that filtering
 * follows typing and that the sort button opens its sheet. Three terms in two categories are
 * seeded first. The speed dial's search action is clicked, and the intent it started is replayed
 * into a new SearchTermsActivity. Text typed in the term field, then in the category field, must
 * each leave one row. The sort button must expand its bottom sheet, and after a recreate the
 * fields must still filter. The seeded data lives in the shared application context, so tearDown
 * passes that context to resetData after each test.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.obdedor.wordlypersonaldictionary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Search from the term list's speed dial: the inputs filter as you type; the sort button opens the sheet. */
@RunWith(RobolectricTestRunner.class)
public class SearchTermsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        resetData(context);
    }

    @Test
    public void typingFiltersByTermAndByCategory_andSortOpensTheSheet() {
        // "av" matches only avocado, and "foo" matches only bread, whose category is Food, so each
        // filter below expects exactly one row; "foo" finding Food also means category matching
        // ignores case.
        createCategory(context, "Fruit");
        createCategory(context, "Food");
        saveTerm(context, "apple", "Fruit");
        saveTerm(context, "avocado", "Fruit");
        saveTerm(context, "bread", "Food");

        // Opening the dial adds its actions, and idling the main looper lets that finish before
        // the search action's fab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SpeedDialView) main.findViewById(R.id.speedDial)).open();
        shadowOf(Looper.getMainLooper()).idle();
        ((FabWithLabelView) main.findViewById(R.id.search)).getFab().performClick();
        // Robolectric only records started activities, so the captured intent is replayed into a
        // controller, and the search screen gets exactly what MainActivity sent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTermsActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SearchTermsActivity> controller = Robolectric.buildActivity(SearchTermsActivity.class, started).setup();
        SearchTermsActivity search = controller.get();
        RecyclerView terms = search.findViewById(R.id.termsRecyclerView);
        // The adapter fills asynchronously; waiting for all three terms first keeps a late full
        // load from being mistaken for a filter result.
        waitFor(() -> terms.getAdapter().getItemCount() == 3);

        EditText term = search.findViewById(R.id.text_term);
        term.setText("av");
        waitFor(() -> terms.getAdapter().getItemCount() == 1);
        // layout gives the RecyclerView a size so it binds row views; without it findText has no
        // children to search.
        layout(terms);
        assertNotNull(findText(terms, "avocado"));

        // The term field is cleared first so the category filter acts alone; "av" together with
        // "foo" would match nothing.
        term.setText("");
        ((EditText) search.findViewById(R.id.text_category)).setText("foo");
        waitFor(() -> terms.getAdapter().getItemCount() == 1);
        layout(terms);
        assertNotNull(findText(terms, "bread"));

        View sort = search.findViewById(R.id.button_sort);
        assertTrue(sort.isEnabled());
        sort.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The BottomSheetBehavior belongs to the parent of the sort options view, so that parent
        // is the view whose state is read.
        View sheet = (View) search.findViewById(R.id.sort_options).getParent();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());

        // Recreated (as on rotation), the screen still filters as you type.
        SearchTermsActivity recreated = controller.recreate().get();
        // The recreated instance has new views, so they are looked up again. The category field is
        // emptied in case "foo" came back with saved state, since "foo" with "app" would match
        // nothing.
        RecyclerView shown = recreated.findViewById(R.id.termsRecyclerView);
        ((EditText) recreated.findViewById(R.id.text_category)).setText("");
        ((EditText) recreated.findViewById(R.id.text_term)).setText("app");
        // Layout runs inside each poll so the check sees rows bound from the adapter's current
        // data; a count of 1 alone could still show a stale row.
        waitFor(() -> {
            layout(shown);
            return shown.getAdapter().getItemCount() == 1 && findText(shown, "apple") != null;
        });
    }
}
