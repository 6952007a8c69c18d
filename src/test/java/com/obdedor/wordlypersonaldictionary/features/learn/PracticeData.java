package com.obdedor.wordlypersonaldictionary.features.learn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadItemTask;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Saves the practice tests' terms through the app's repositories, signed out (Room). */
final class PracticeData {
    private final Context context;
    final TermRepository2 terms;
    final TermRepository definitions;
    final CategoryRepository categories;

    PracticeData(Context context) {
        this.context = context;
        terms = TermRepository2.getInstance(context);
        definitions = TermRepository.getInstance(context);
        categories = CategoryRepository.getInstance(context);
    }

    void release() {
        terms.release();
        definitions.release();
        categories.release();
        AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    void category(String label) {
        LabeledEntity category = categories.getCategory();
        category.setLabel(label);
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.deleteCategory(category, created::set);
        assertTrue(await(created).isSuccess());
    }

    /** A term in the given category (or none) with one primary definition. */
    FlaggedEntity term(String text, String category, String definition) {
        FlaggedEntity term = terms.getTerm();
        term.setTerm(text);
        term.setCategory(category);
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        terms.updateTermAsync(term, saved::set);
        assertTrue(await(saved).isSuccess());
        term.setUid(saved.get().lists[0]);

        BaseEntity entity = definitions.getTerm();
        entity.setName("noun");
        entity.setDescription(definition);
        entity.setEnabled(true);
        entity.setSortOrder(term.getUid());
        AtomicReference<TaskResult> added = new AtomicReference<>();
        definitions.deleteTerms(added::set, entity);
        assertTrue(await(added).isSuccess());
        return term;
    }

    FlaggedEntity load(Object uid) {
        AtomicReference<LoadItemTask.LoadItemResult> loaded = new AtomicReference<>();
        terms.loadTermSummaryAsync(uid, loaded::set);
        return await(loaded).item;
    }

    // Tasks run on real threads and report on the main looper.
    static <T> T await(AtomicReference<T> result) {
        until(() -> result.get() != null);
        return result.get();
    }

    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
