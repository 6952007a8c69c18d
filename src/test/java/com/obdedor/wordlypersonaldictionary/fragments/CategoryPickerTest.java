package com.obdedor.wordlypersonaldictionary.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.CategoryView;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The category picker in single and multiple choice, with its nested category dialog, on the signed-out (Room) store. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPickerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void tearDown() {
        CategoryRepository.getInstance(context).release();
        AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    @Test
    public void singleChoicePicker_addsACategoryThroughTheNestedDialog_selectsIt_andDoneReportsIt() {
        createCategory("Food");
        PickerHost host = showPickerHost();
        CategorySelectionFragment picker = CategorySelectionFragment.newSingleChoiceInstance("Food", true);
        picker.show(host.getChildFragmentManager(), "picker");
        ListView rows = pickerRows(picker);
        await(() -> rows.getCount() == 1 && rows.getCheckedItemPosition() == 0);

        picker.requireView().findViewById(R.id.button_add_category).performClick();
        NewCategoryDialog dialog = shownDialog(picker, "NewCategoryFragment");
        submit(dialog, "Drinks");
        await(() -> host.selected != null);
        assertEquals("Drinks", host.selected.getLabel());
        assertEquals("Drinks", picker.getSingleSelectedName());

        host.selected = null;
        rowView(rows, "Food").performClick();
        picker.requireView().findViewById(R.id.button_done).performClick();
        idle();
        assertEquals("Food", host.selected.getLabel());
        assertTrue(host.dismissed);
    }

    @Test
    public void multipleChoicePicker_reportsTheCheckedNamesWhenDone() {
        createCategory("Food");
        createCategory("Drinks");
        createCategory("Sports");
        PickerHost host = showPickerHost();
        CategorySelectionFragment picker = CategorySelectionFragment.newMultiChoiceInstance(new String[]{"Food"}, false);
        picker.show(host.getChildFragmentManager(), "picker");
        ListView rows = pickerRows(picker);
        await(() -> rows.getCount() == 3 && rows.getCheckedItemCount() == 1);
        assertEquals(View.GONE, picker.requireView().findViewById(R.id.button_add_category).getVisibility());

        rowView(rows, "Sports").performClick();
        picker.requireView().findViewById(R.id.button_done).performClick();
        idle();
        assertTrue(host.dismissed);
        assertArrayEquals(new String[]{"Food", "Sports"}, host.names);
    }

    /** Stands where the term list or the term editor hosts the picker. */
    public static class PickerHost extends Fragment implements CategorySelectionFragment.CategorySelectionListener {
        LabeledEntity selected;
        String[] names;
        boolean dismissed;

        @Override
        public void onCategorySelected(LabeledEntity category) {
            selected = category;
        }

        @Override
        public void onSelectionDismissed(CategorySelectionFragment dialog) {
            dismissed = true;
            names = dialog.getSelectedNames();
        }
    }


    private PickerHost showPickerHost() {
        PickerHost host = new PickerHost();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return host;
    }

    private ListView pickerRows(CategorySelectionFragment picker) {
        idle();
        return picker.requireView().findViewById(R.id.list_categories);
    }

    private static View rowView(ListView rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            CategoryView row = (CategoryView) rows.getChildAt(i);
            if (label.contentEquals(row.binding.categoryName.getText())) return row;
        }
        throw new AssertionError("no row " + label);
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



    private void createCategory(String label) {
        CategoryRepository categories = CategoryRepository.getInstance(context);
        LabeledEntity category = categories.getCategory();
        category.setLabel(label);
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.deleteCategory(category, created::set);
        await(() -> created.get() != null);
        assertTrue(created.get().isSuccess());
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

