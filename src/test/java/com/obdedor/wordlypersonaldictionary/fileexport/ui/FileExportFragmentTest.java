package com.obdedor.wordlypersonaldictionary.fileexport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class FileExportFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // The repositories, the database and lifecycle's AndroidViewModelFactory are singletons that
    // keep the application of the test that made them: start and end with none, so this test's
    // application and an empty database are used.
    @Before
    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        TermRepository2.getInstance(context).release();
        TermRepository.getInstance(context).release();
        CategoryRepository.getInstance(context).release();
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void exportSaysSoWhenEmptyAndOtherwiseSharesTheCsv() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileExportFragment fragment = new FileExportFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View exportButton = fragment.requireView().findViewById(R.id.button_export);

        // An empty dictionary gives the snackbar and nothing to share.
        exportButton.performClick();
        String message = await(() -> findText(activity.getWindow().getDecorView(),
                context.getString(R.string.file_export_no_terms_to_export)));
        assertEquals(context.getString(R.string.file_export_no_terms_to_export), message);

        // One term with a category and a definition: the CSV is shared through the FileProvider in
        // a chooser. (The repositories' method names are the data layer's: deleteCategory and
        // deleteTerms store new rows.)
        LabeledEntity food = CategoryRepository.getInstance(context).getCategory();
        food.setLabel("Food");
        AtomicReference<TaskResult> created = new AtomicReference<>();
        CategoryRepository.getInstance(context).deleteCategory(food, created::set);
        assertTrue(await(created::get).isSuccess());
        FlaggedEntity term = TermRepository2.getInstance(context).getTerm();
        term.setTerm("apple");
        term.setCategory("Food");
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        TermRepository2.getInstance(context).updateTermAsync(term, saved::set);
        Object uid = await(saved::get).lists[0];
        BaseEntity definition = TermRepository.getInstance(context).getTerm();
        definition.setName("noun");
        definition.setDescription("a round fruit, red or \"green\"");
        definition.setEnabled(true);
        definition.setSortOrder(uid);
        AtomicReference<TaskResult> added = new AtomicReference<>();
        TermRepository.getInstance(context).deleteTerms(added::set, definition);
        assertTrue(await(added::get).isSuccess());

        exportButton.performClick();
        Intent chooser = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/csv", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obdedor.wordlypersonaldictionary.fileprovider", uri.getAuthority());
        assertEquals("/exports/dictionary.csv", uri.getPath());
        File csv = new File(context.getFilesDir(), "exports/dictionary.csv");
        assertEquals("Term,Category,Part of speech,Definition\r\n"
                + "apple,Food,noun,\"a round fruit, red or \"\"green\"\"\"\r\n",
                new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8));
    }

    private static String findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return text;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The repository works on real threads and reports on the main looper.
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T value;
        while ((value = result.get()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no result in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return value;
    }
}
