/*
 * Runs the same repositories with a user signed in to Firebase Auth and checks that each call
 * lands in that user's Firestore documents, under the terms, definitions and categories
 * collections of users/UID. signIn releases any repositories left from earlier tests before
 * signing in, so new instances are created while the user is current. One long test takes a
 * category and a term through creation, definition inserts, an edit, the summary listing, a
 * category rename and delete, and finally term deletion, checking both the callbacks and the
 * stored documents. tearDown signs out, deletes every document in the three collections in one
 * batch, and releases everything.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import static com.obdedor.wordlypersonaldictionary.TestSupport.loadTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.category.LoadCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.InsertTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Signed in, the same repositories the screens use keep the user's data in Firestore. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignedInRepositoriesTest {

    /**
     * Fixed user id; every document the test writes or clears lives under this user's document.
     */
    private static final String UID = "signed-in-test-user";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Auth and Firestore come from the same app the repositories use, so the test reads the data
     * they write.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context));
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance(FirebaseRepository.getFirebaseApp(context));
    private final DocumentReference user = firestore.collection("users").document(UID);
    private TermRepository2 terms;
    private TermRepository definitions;
    private CategoryRepository categories;

    @Before
    public void signIn() {
        // Repositories left by another test may hold a database that test closed: start from fresh ones.
        TermRepository2.getInstance(context).release();
        TermRepository.getInstance(context).release();
        CategoryRepository.getInstance(context).release();
        // Signing in before the getInstance calls matters: the repositories fetched next are
        // created while this user is current.
        auth.updateCurrentUser(new FirebaseUser(UID, "ann@example.com", "ann"));
        terms = TermRepository2.getInstance(context);
        definitions = TermRepository.getInstance(context);
        categories = CategoryRepository.getInstance(context);
    }

    @After
    public void tearDown() {
        // Collects each collection's documents and deletes them in one batch; done requires every
        // query and the commit to have finished already.
        auth.signOut();
        WriteBatch batch = firestore.batch();
        for (String collection : new String[]{"terms", "definitions", "categories"}) {
            for (DocumentSnapshot document : done(user.collection(collection).get())) {
                batch.delete(document.getReference());
            }
        }
        done(batch.commit());
        // Released after the cleanup, and the database destroyed, so later tests start with new
        // instances.
        terms.release();
        definitions.release();
        categories.release();
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void termWithDefinitionsAndCategory_liveInTheUsersFirestoreData() throws Exception {
        LabeledEntity food = categories.getCategory();
        food.setLabel("Food");
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.insertCategory(food, created::set);
        assertTrue(await(created).isSuccess());
        // The stored category document keeps its label in the field "name".
        assertEquals("Food", done(user.collection("categories").get()).getDocuments().get(0).get("name"));

        FlaggedEntity apple = terms.getTerm();
        apple.setTerm("apple");
        apple.setCategory("Food");
        AtomicReference<InsertTermsTask.InsertTermsResult> saved = new AtomicReference<>();
        terms.insertTermAsync(apple, saved::set);
        assertTrue(await(saved).isSuccess());
        // The store assigns the term id, which is a String, as the cast in the document lookup
        // shows. It is written back to apple so the later update and delete target that document.
        Object uid = saved.get().ids[0];
        apple.setUid(uid);
        assertEquals("apple", done(user.collection("terms").document((String) uid).get()).get("term"));

        AtomicReference<TaskResult> added = new AtomicReference<>();
        definitions.insertDefinitions(added::set,
                definition(uid, "noun", "a round fruit"), definition(uid, "noun", "a computer company"));
        assertTrue(await(added).isSuccess());

        // Edited afterwards from a copy that knows nothing of its definitions.
        FlaggedEntity edit = terms.getTerm();
        // The copy takes apple's fields, so updateTermAsync targets the same term; the listing
        // below confirms that its definitions survive the edit.
        edit.copyFrom(apple);
        edit.setTerm("apples");
        AtomicReference<TaskResult> updated = new AtomicReference<>();
        terms.updateTermAsync(edit, updated::set);
        assertTrue(await(updated).isSuccess());

        AtomicReference<List<TermInfoBase>> shown = new AtomicReference<>();
        LiveData<List<TermInfoBase>> list = terms.getAllTermSummaries();
        Observer<List<TermInfoBase>> observer = value -> {
            // Waits for an emission in which the rename is visible, since earlier emissions may
            // still show "apple".
            if (value != null && !value.isEmpty() && "apples".equals(value.get(0).getTerm().getTerm())) shown.set(value);
        };
        list.observeForever(observer);
        TermInfoBase row = await(shown).get(0);
        list.removeObserver(observer);
        assertEquals("Food", row.getTerm().getCategory());
        // As with the Room store, getCategory carries the primary definition's text and
        // getDefinition its part of speech.
        assertEquals("a round fruit", row.getCategory());
        assertEquals("noun", row.getDefinition());

        AtomicReference<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> loaded = new AtomicReference<>();
        terms.loadTermWithDefinitionsAsync(uid, loaded::set);
        assertEquals(2, await(loaded).list.getCategories().size());
        assertEquals("a round fruit", loaded.get().list.getEnabledCategory().getDescription());

        AtomicReference<LoadCategoryTask.LoadCategoryResult> found = new AtomicReference<>();
        categories.findCategoryByName("Food", found::set);
        // The loaded entity replaces food, so the rename is applied to the stored category.
        food = await(found).category;
        food.setLabel("Meals");
        AtomicReference<TaskResult> renamed = new AtomicReference<>();
        categories.updateCategory(food, renamed::set);
        assertTrue(await(renamed).isSuccess());
        // Renaming the category rewrites the term's category label to Meals.
        assertEquals("Meals", loadTerm(context, uid).getCategory());

        AtomicReference<TaskResult> removed = new AtomicReference<>();
        categories.deleteCategory(food, removed::set);
        assertTrue(await(removed).isSuccess());
        // Deleting clears the term's category and removes the category document.
        assertNull(loadTerm(context, uid).getCategory());
        assertTrue(done(user.collection("categories").get()).isEmpty());

        AtomicReference<TaskResult> deleted = new AtomicReference<>();
        // The original apple, which holds the assigned uid, is deleted; its term document and its
        // definitions must both be gone.
        terms.deleteTermAsync(apple, deleted::set);
        assertTrue(await(deleted).isSuccess());
        assertTrue(done(user.collection("terms").get()).isEmpty());
        assertTrue(done(user.collection("definitions").get()).isEmpty());
    }

    /**
     * Same shape as the Room test's helper: the name is the part of speech, the description the
     * text, enabled marks it primary, and the sort order field carries the term id.
     */
    private BaseEntity definition(Object termId, String speechType, String text) {
        BaseEntity entity = definitions.getTerm();
        entity.setName(speechType);
        entity.setDescription(text);
        entity.setEnabled(true);
        entity.setSortOrder(termId);
        return entity;
    }

    // The Firestore stand-in's tasks are complete when handed out.
    private static <T> T done(Task<T> task) {
        // Fails instead of blocking if the task is still pending; getResult then returns the
        // value, or throws if the task failed.
        assertTrue(task.isComplete());
        return task.getResult();
    }
}
