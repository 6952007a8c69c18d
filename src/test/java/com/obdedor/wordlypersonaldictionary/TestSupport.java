package com.obdedor.wordlypersonaldictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Shared steps of the UI tests: waiting for background work, finding views, saving terms. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Background work runs on real threads and reports on the main looper: idle it until done. */
    public static void waitFor(BooleanSupplier condition) {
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

    /** The first view under root (depth first) that is a TextView showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays out a view at phone size, so that lists create their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Drops the repositories' caches and the database, so that the next test starts empty. */
    public static void resetData(Context context) {
        TermRepository2.getInstance(context).release();
        com.obdedor.wordlypersonaldictionary.repository.TermRepository.getInstance(context).release();
        com.obdedor.wordlypersonaldictionary.repository.CategoryRepository.getInstance(context).release();
        com.obdedor.core.AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    /** Saves a term through the app's repository, as the editor does, and returns it with its uid. */
    public static FlaggedEntity saveTerm(Context context, String text, String category) {
        TermRepository2 repository = TermRepository2.getInstance(context);
        FlaggedEntity term = repository.getTerm();
        term.setTerm(text);
        term.setCategory(category);
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        repository.updateTermAsync(term, saved::set);
        waitFor(() -> saved.get() != null);
        if (!saved.get().isSuccess()) throw new AssertionError("term not saved: " + text);
        term.setUid(saved.get().lists[0]);
        return term;
    }

    /** Adds a primary definition to a saved term through the definitions repository, as the editor does. */
    public static void addDefinition(Context context, Object termUid, String speechType, String text) {
        com.obdedor.wordlypersonaldictionary.repository.TermRepository definitions =
                com.obdedor.wordlypersonaldictionary.repository.TermRepository.getInstance(context);
        com.obdedor.core.entity.BaseEntity definition = definitions.getTerm();
        definition.setName(speechType);
        definition.setDescription(text);
        definition.setEnabled(true);
        definition.setSortOrder(termUid);
        AtomicReference<com.obdedor.wordlypersonaldictionary.task.result.TaskResult> added = new AtomicReference<>();
        definitions.deleteTerms(added::set, definition);
        waitFor(() -> added.get() != null);
        if (!added.get().isSuccess()) throw new AssertionError("definition not saved: " + text);
    }
}
