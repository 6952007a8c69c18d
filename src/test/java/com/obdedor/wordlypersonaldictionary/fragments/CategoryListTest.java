package com.obdedor.wordlypersonaldictionary.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.SearchTermsActivity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadItemTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The category list with its add, rename, delete and open actions, on the signed-out (Room) store. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @After
    public void tearDown() {
        CategoryRepository.getInstance(context).release();
        TermRepository2.getInstance(context).release();
        AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    @Test
    public void listIsSortedIgnoringCase_andShowsTheEmptyStateWhenThereAreNone() {
        CategoryListFragment list = showList();
        View empty = list.requireView().findViewById(R.id.list_empty_title);
        await(() -> empty.isShown());

        createCategory("banana");
        createCategory("Apple");
        createCategory("cherry");
        await(() -> shownCategories(list).size() == 3);
        assertEquals(Arrays.asList("Apple", "banana", "cherry"), shownCategories(list));
        assertTrue(!empty.isShown());
    }

    @Test
    public void addButton_opensTheDialog_whichAnswersItsChecks_andCreatesTheCategory() {
        createCategory("Food");
        CategoryListFragment list = showList();
        await(() -> shownCategories(list).size() == 1);

        list.requireView().findViewById(R.id.button_add_category).performClick();
        NewCategoryDialog dialog = shownDialog(list, "ModifyCategoryFragment");
        TextInputLayout name = dialog.requireView().findViewById(R.id.text_layout_category);

        submit(dialog, "  ");
        await(() -> context.getString(R.string.error_empty_category_name).equals(String.valueOf(name.getError())));
        submit(dialog, "None");
        await(() -> context.getString(R.string.error_invalid_category_name).equals(String.valueOf(name.getError())));
        submit(dialog, "Food");
        await(() -> context.getString(R.string.error_category_name_exists).equals(String.valueOf(name.getError())));

        submit(dialog, "Drinks");
        await(() -> shownCategories(list).size() == 2);
        assertEquals(Arrays.asList("Drinks", "Food"), shownCategories(list));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void edit_renamesTheCategory_andItsTermsFollow() {
        createCategory("Food");
        Object termId = saveTerm("bread", "Food");
        CategoryListFragment list = showList();
        await(() -> shownCategories(list).size() == 1);

        row(list, 0).findViewById(R.id.row_category_edit).performClick();
        NewCategoryDialog dialog = shownDialog(list, "ModifyCategoryFragment");
        TextInputLayout name = dialog.requireView().findViewById(R.id.text_layout_category);
        await(() -> "Food".equals(name.getEditText().getText().toString()));

        submit(dialog, "Meals");
        await(() -> shownCategories(list).equals(Arrays.asList("Meals")));
        assertEquals("Meals", loadTerm(termId).getCategory());
    }

    @Test
    public void delete_asksWithTheNameInBold_andLeavesItsTermsWithoutCategory() {
        createCategory("Food");
        Object termId = saveTerm("bread", "Food");
        CategoryListFragment list = showList();
        await(() -> shownCategories(list).size() == 1);

        row(list, 0).findViewById(R.id.row_category_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence message = ((TextView) confirm.findViewById(android.R.id.message)).getText();
        assertTrue(message.toString().contains("Food"));
        assertEquals(1, ((Spanned) message).getSpans(0, message.length(), StyleSpan.class).length);

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shownCategories(list).isEmpty());
        assertNull(loadTerm(termId).getCategory());
    }

    @Test
    public void rowTap_opensTheSearchFilteredToTheCategory() {
        createCategory("Food");
        CategoryListFragment list = showList();
        await(() -> shownCategories(list).size() == 1);

        row(list, 0).findViewById(R.id.row_category_view_terms).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchTermsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Food", started.getStringExtra("EXTRA_QUERY_CATEGORY"));
    }

    // Starts the launcher and opens the categories from its drawer.
    private CategoryListFragment showList() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.category_list_dest, 0);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (CategoryListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NewCategoryDialog shownDialog(Fragment parent, String tag) {
        idle();
        NewCategoryDialog dialog = (NewCategoryDialog) parent.getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog != null && dialog.isAdded());
        return dialog;
    }

    private static void submit(NewCategoryDialog dialog, String name) {
        TextInputLayout layout = dialog.requireView().findViewById(R.id.text_layout_category);
        layout.getEditText().setText(name);
        dialog.requireView().findViewById(R.id.button_save).performClick();
    }

    private static View row(CategoryListFragment list, int position) {
        RecyclerView rows = list.requireView().findViewById(R.id.categories_recycler_view);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shownCategories(CategoryListFragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.categories_recycler_view);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder == null) return labels;
            labels.add(((TextView) holder.itemView.findViewById(R.id.row_category_name)).getText().toString());
        }
        return labels;
    }

    private void createCategory(String label) {
        CategoryRepository categories = CategoryRepository.getInstance(context);
        LabeledEntity category = categories.getCategory();
        category.setLabel(label);
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.deleteCategory(category, created::set);
        await(() -> created.get() != null);
        assertTrue(created.get().isSuccess());
    }

    private Object saveTerm(String text, String category) {
        TermRepository2 terms = TermRepository2.getInstance(context);
        FlaggedEntity term = terms.getTerm();
        term.setTerm(text);
        term.setCategory(category);
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        terms.updateTermAsync(term, saved::set);
        await(() -> saved.get() != null);
        return saved.get().lists[0];
    }

    private FlaggedEntity loadTerm(Object uid) {
        AtomicReference<LoadItemTask.LoadItemResult> loaded = new AtomicReference<>();
        TermRepository2.getInstance(context).loadTermSummaryAsync(uid, loaded::set);
        await(() -> loaded.get() != null);
        return loaded.get().item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // Tasks and Room queries run on real threads and report on the main looper.
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

