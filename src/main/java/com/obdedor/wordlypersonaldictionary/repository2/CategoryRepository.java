/*
 * Every blocking method builds its Firestore work from categories() and waits on it with
 * Tasks.await, so callers must run off the main thread, where Tasks.await throws. Writes that
 * touch several documents go into one WriteBatch, so categories and their terms change together or
 * not at all. Reads map document snapshots through CategoryMapper and drop those it returns null
 * for.
 */
package com.obdedor.wordlypersonaldictionary.repository2;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.dao.CrudRepository;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.firebase.mappers.CategoryMapper;
import com.obdedor.wordlypersonaldictionary.firebase.models.Category;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Keeps each user's categories in the "categories" collection under userDocument(). Terms name
 * their category in their "category" field, so renaming a category renames it on its terms and
 * deleting one leaves its terms without a category (null), as the local database does.
 */
public class CategoryRepository extends FirebaseRepository implements CrudRepository<Category, String> {

    private final CategoryMapper categoryMapper = new CategoryMapper();

    public CategoryRepository(Context context) {
        super(context);
    }

    @Override
    public Category newEntity() {
        return new Category();
    }

    /**
     * Never returns null: no categories give an empty list.
     */
    @Override
    public List<Category> getAll() throws Exception {
        // Blocks until the read finishes; a failed read surfaces as the exception thrown by
        // Tasks.await.
        return toCategories(Tasks.await(categories().get()));
    } // getAll

    /**
     * Sorted by name.
     */
    @Override
    public LiveData<List<Category>> observeAll() {
        // Does not block. The snapshot listener runs only while the returned LiveData is observed,
        // and each snapshot is converted again in full.
        return Transformations.map(new FirestoreQueryLiveData(categories().orderBy("name", Query.Direction.ASCENDING)),
                new Function<QuerySnapshot, List<Category>>() {
                    @Override
                    public List<Category> apply(QuerySnapshot snapshot) {
                        return toCategories(snapshot);
                    }
                });
    } // observeAll

    /**
     * Sets both timestamps and adds every category to one batch. The returned keys line up with
     * the input order.
     */
    @Override
    public String[] insert(LabeledEntity... items) throws Exception {

        WriteBatch batch = firestore.batch();
        String[] insertedKeys = new String[items.length];

        for (int i = 0; i < items.length; i++) {

            // The cast fails for any LabeledEntity that is not a Category.
            Category category = (Category) items[i];
            // These are two separate clock reads, so the two timestamps can differ by a few
            // milliseconds.
            category.setCreatedAt(Calendar.getInstance().getTime());
            category.setUpdatedAt(Calendar.getInstance().getTime());

            // document() makes a new id on the device without a round trip, so the key is known
            // before the commit.
            DocumentReference document = categories().document();
            insertedKeys[i] = document.getId();

            batch.set(document, category.toMap());

        } // for ... items

        // If the commit fails, the exception propagates and no keys are returned.
        Tasks.await(batch.commit());

        return insertedKeys;

    } // insert

    /**
     * Each category must carry its id. Terms filed under a category's stored name move to its new
     * name in the same batch.
     */
    @Override
    public void update(LabeledEntity... items) throws Exception {

        WriteBatch batch = firestore.batch();

        for (LabeledEntity item : items) {

            Category category = (Category) item;
            category.setUpdatedAt(Calendar.getInstance().getTime());

            // The stored name is read before the batch runs, so it is the name before this update.
            // Example: a category stored as Verbs and renamed Action Verbs queues every term filed
            // under Verbs for Action Verbs.
            Category stored = findById(category.getId());
            // Nothing moves when the name is unchanged or there was no stored name; a category
            // renamed to null leaves its terms without one.
            if (stored != null && stored.getLabel() != null && !stored.getLabel().equals(category.getLabel())) {
                moveTerms(batch, stored.getLabel(), category.getLabel());
            }

            // batch.update fails the whole commit when the document does not exist, so a missing
            // category means the batch writes nothing.
            batch.update(categories().document(category.getId()), category.toMap());

        } // for ... items

        Tasks.await(batch.commit());

    } // update

    /**
     * Deletes the categories and, in the same batch, clears the category of their terms.
     */
    @Override
    public void delete(LabeledEntity... items) throws Exception {

        WriteBatch batch = firestore.batch();

        for (LabeledEntity item : items) {

            Category category = (Category) item;

            // Read again to get the name its terms actually use, not the name held in the passed
            // object.
            Category stored = findById(category.getId());
            if (stored != null && stored.getLabel() != null) {
                moveTerms(batch, stored.getLabel(), null);
            }

            batch.delete(categories().document(category.getId()));

        } // for ... items

        Tasks.await(batch.commit());

    } // delete

    /**
     * Returns null when there is no such category.
     */
    @Override
    public Category findById(String id) throws Exception {
        return categoryMapper.apply(Tasks.await(categories().document(id).get()));
    } // findById

    /**
     * Returns the first category with this name, or null.
     */
    @Override
    public Category findByName(String name) throws Exception {

        // Because of limit(1), a duplicate name returns whichever matching document Firestore
        // sends first.
        QuerySnapshot result = Tasks.await(categories().whereEqualTo("name", name).limit(1).get());

        return result.isEmpty() ? null : categoryMapper.apply(result.getDocuments().get(0));

    } // findByName

    public void deleteAllCategories() throws Exception {

        QuerySnapshot result = Tasks.await(categories().get());

        List<DocumentReference> references = new ArrayList<>(result.size());
        for (DocumentSnapshot document : result) {
            references.add(document.getReference());
        }

        deleteDocuments(references.toArray(new DocumentReference[0]));

    } // deleteAllCategories

    private CollectionReference categories() {
        return userDocument().collection("categories");
    }

    private void moveTerms(WriteBatch batch, String fromName, String toName) throws Exception {

        // Blocks on a read of the user's terms filed under the old name; their updates join the
        // caller's batch and are written only with its commit.
        QuerySnapshot terms = Tasks.await(userDocument().collection("terms").whereEqualTo("category", fromName).get());

        for (DocumentSnapshot term : terms) {
            // Only the category field changes, and a null toName stores null.
            batch.update(term.getReference(), Collections.<String, Object>singletonMap("category", toName));
        }

    } // moveTerms

    private List<Category> toCategories(QuerySnapshot snapshot) {

        List<Category> list = new ArrayList<>();

        // A null snapshot gives an empty list.
        if (snapshot != null) {
            for (DocumentSnapshot document : snapshot) {
                Category category = categoryMapper.apply(document);
                if (category != null) {
                    list.add(category);
                }
            }
        }

        return list;

    } // toCategories

}
