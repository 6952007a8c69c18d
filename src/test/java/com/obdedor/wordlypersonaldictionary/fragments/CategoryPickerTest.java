package com.obdedor.wordlypersonaldictionary.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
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

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The category picker's nested category dialog, from the term list's bulk action in the launcher,
 * on the signed-out (Room) store. (Done in single choice is tested with the term list's action
 * mode, multiple choice with the flashcard options.)
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        CategoryRepository.getInstance(context).release();
        TermRepository2.getInstance(context).release();
        AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    @Test
    public void bulkChangeCategory_addOpensTheNestedDialog_andTheNewCategoryIsSelectedAndReported() {
        createCategory("Food");
        Object bread = saveTerm("bread");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        TermListFragment terms = (TermListFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView termRows = activity.findViewById(R.id.termsRecyclerView);
        await(() -> termRows.findViewHolderForAdapterPosition(0) != null);

        // Long-click the term, then the action mode's "change category".
        termRows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        activity.findViewById(R.id.change_category).performClick();
        CategorySelectionFragment picker = (CategorySelectionFragment)
                shown(terms.getChildFragmentManager(), "TermListCategorySelectionFragment");
        ListView rows = picker.requireView().findViewById(R.id.list_categories);
        await(() -> rows.getChildCount() == 1 && rows.getCheckedItemPosition() == ListView.INVALID_POSITION);

        // "Add" opens the category dialog inside the picker; the new category is checked and
        // reported at once to the term list, which gives it to the selected term.
        picker.requireView().findViewById(R.id.button_add_category).performClick();
        NewCategoryDialog dialog = (NewCategoryDialog) shown(picker.getChildFragmentManager(), "NewCategoryFragment");
        TextInputLayout name = dialog.requireView().findViewById(R.id.text_layout_category);
        name.getEditText().setText("Drinks");
        dialog.requireView().findViewById(R.id.button_save).performClick();
        await(() -> "Drinks".equals(picker.getSingleSelectedName()));
        await(() -> "Drinks".equals(loadTerm(bread).getCategory()));
    }

    private static Fragment shown(FragmentManager manager, String tag) {
        idle();
        Fragment fragment = manager.findFragmentByTag(tag);
        assertTrue(fragment != null && fragment.isAdded());
        return fragment;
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

    private Object saveTerm(String text) {
        TermRepository2 terms = TermRepository2.getInstance(context);
        FlaggedEntity term = terms.getTerm();
        term.setTerm(text);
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
