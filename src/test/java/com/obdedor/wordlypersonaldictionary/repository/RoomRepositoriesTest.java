/*
 * Exercises the signed-out repositories directly, calling them the way view models do. Each async
 * method takes a callback that stores its result in an AtomicReference, and TestSupport.await
 * waits for that result. One test builds a term with two definitions and checks the summary list,
 * the full relation and deletion together with its definitions; the other renames and deletes a
 * category and checks the effect on its term. Plain Application is configured, so the app's own
 * application class does not run. tearDown releases the three singletons and destroys the database
 * instance.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.loadTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.category.LoadCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.LoadWordTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The signed-out (Room) data path, called the way the view models call the repositories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomRepositoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Fetched when each test instance is built; tearDown releases them, and these getInstance
     * calls run again for every test.
     */
    private final TermRepository2 terms = TermRepository2.getInstance(context);
    private final TermRepository definitions = TermRepository.getInstance(context);
    private final CategoryRepository categories = CategoryRepository.getInstance(context);

    @After
    public void tearDown() {
        terms.release();
        definitions.release();
        categories.release();
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void termWithDefinitions_isListedWithPrimaryAndCategory_andDeletedWithItsDefinitions() throws Exception {
        createCategory(context, "Food");
        FlaggedEntity apple = saveTerm(context, "apple", "Food");
        Object uid = apple.getUid();

        // Both come in marked primary: only the first stays primary.
        AtomicReference<TaskResult> added = new AtomicReference<>();
        // The definition helper marks both definitions primary; the checks below show that only
        // the first keeps the flag.
        definitions.insertDefinitions(added::set,
                definition(uid, "noun", "a round fruit"), definition(uid, "noun", "a computer company"));
        assertTrue(await(added).isSuccess());

        AtomicReference<List<TermInfoBase>> shown = new AtomicReference<>();
        LiveData<List<TermInfoBase>> list = terms.getAllTermSummaries();
        // Ignores null and empty emissions, so await only returns once the inserted data is
        // visible in the list.
        Observer<List<TermInfoBase>> observer = value -> {
            if (value != null && !value.isEmpty()) shown.set(value);
        };
        list.observeForever(observer);
        TermInfoBase row = await(shown).get(0);
        list.removeObserver(observer);
        assertEquals("apple", row.getTerm().getTerm());
        assertEquals("Food", row.getTerm().getCategory());
        // In the summary row, getCategory carries the primary definition's text and getDefinition
        // carries its part of speech.
        assertEquals("a round fruit", row.getCategory());
        assertEquals("noun", row.getDefinition());

        AtomicReference<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> loaded = new AtomicReference<>();
        terms.loadTermWithDefinitionsAsync(uid, loaded::set);
        TermRelationBase relation = await(loaded).list;
        // getCategories on the relation lists the term's definitions; exactly one of them is
        // enabled, and getEnabledCategory returns it.
        assertEquals(2, relation.getCategories().size());
        int primaries = 0;
        for (BaseEntity each : relation.getCategories()) if (each.isEnabled()) primaries++;
        assertEquals(1, primaries);
        assertEquals("a round fruit", relation.getEnabledCategory().getDescription());

        AtomicReference<TaskResult> deleted = new AtomicReference<>();
        // After the term is deleted, findTerm on the definitions repository is expected to succeed
        // but find nothing, giving a null word.
        terms.deleteTermAsync(apple, deleted::set);
        assertTrue(await(deleted).isSuccess());
        AtomicReference<LoadWordTask.LoadWordResult> primary = new AtomicReference<>();
        definitions.findTerm(uid, primary::set);
        assertTrue(await(primary).isSuccess());
        assertNull(primary.get().word);
    }

    @Test
    public void renamingACategoryRenamesItOnItsTerms_deletingItLeavesThemWithout() throws Exception {
        createCategory(context, "Food");
        Object uid = saveTerm(context, "bread", "Food").getUid();

        // Looks the category up by name to get the stored entity that the update and delete act
        // on.
        AtomicReference<LoadCategoryTask.LoadCategoryResult> found = new AtomicReference<>();
        categories.findCategoryByName("Food", found::set);
        LabeledEntity food = await(found).category;
        assertNotNull(food);

        // The term stores its category as a label, and updating the category rewrites that label
        // on the term from Food to Meals.
        food.setLabel("Meals");
        AtomicReference<TaskResult> renamed = new AtomicReference<>();
        categories.updateCategory(food, renamed::set);
        assertTrue(await(renamed).isSuccess());
        assertEquals("Meals", loadTerm(context, uid).getCategory());

        AtomicReference<TaskResult> removed = new AtomicReference<>();
        // Deleting the category keeps the term but sets its category to null.
        categories.deleteCategory(food, removed::set);
        assertTrue(await(removed).isSuccess());
        FlaggedEntity bread = loadTerm(context, uid);
        assertEquals("bread", bread.getTerm());
        assertNull(bread.getCategory());
    }

    /**
     * Builds a definition from the definitions repository's entity. The name holds the part of
     * speech, the description holds the text, enabled marks it primary, and the sort order field
     * carries the owning term's id.
     */
    private BaseEntity definition(Object termId, String speechType, String text) {
        BaseEntity entity = definitions.getTerm();
        entity.setName(speechType);
        entity.setDescription(text);
        entity.setEnabled(true);
        entity.setSortOrder(termId);
        return entity;
    }
}
