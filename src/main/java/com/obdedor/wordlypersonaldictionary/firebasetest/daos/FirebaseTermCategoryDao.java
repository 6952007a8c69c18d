/*
 * Stores a user's term categories in the categories subcollection under users/{uid}. Synchronous
 * reads and batched writes block on Tasks.await, while LiveData reads map live snapshots through
 * one shared FirebaseTermCategoryDeserializer. The most involved path is getAllCategoriesAndTerms,
 * which joins two live queries, categories and terms, in memory. There a MediatorLiveData holds a
 * HashMap from category name to FirebaseCategoryAndTerms, and each source rebuilds that map while
 * carrying over what the other source last contributed. Terms are tied to a category by their
 * category value matching its name, and the base-class deleteDocuments is disabled, so deletes go
 * through delete.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.daos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.DelayedMediatorLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.FirebaseDocumentLiveData;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.FirebaseQuerySingleLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseTermCategoryDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseTermDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseCategoryAndTerms;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermCategory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FirebaseTermCategoryDao
        extends BaseFirebaseDao
        implements TermCategoryDao<FirebaseTermCategory, String, FirebaseCategoryAndTerms> {

    /**
     * Shared by the read methods and by the anonymous mapping functions and observers below, and
     * created once per DAO.
     */
    private final FirebaseTermCategoryDeserializer deserializer =
            new FirebaseTermCategoryDeserializer();

    @Override
    public String convertStringToUid(String idString){
        return idString;
    }

    @Override
    public String convertUidToString(String id){
        return id;
    }

    @Override
    public FirebaseTermCategory createModel(){
        return new FirebaseTermCategory();
    }

    @Override
    public void delete(BaseTermCategoryEntity... categories) throws Exception {
        // A null or empty argument returns without touching Firestore, so deleteAll on an empty
        // collection does nothing.
        if(categories != null && categories.length != 0){
            WriteBatch batch = mDatabase.batch();
            for(BaseTermCategoryEntity category: categories){
                FirebaseTermCategory cat = (FirebaseTermCategory) category;
                String uid = cat.getUid();
                DocumentReference docRef = getBaseUserDocument()
                        .collection("categories").document(uid);
                batch.delete(docRef);
            }

            Task<Void> query = batch.commit();
            Tasks.await(query);
        }
    }

    /**
     * Reads all categories synchronously and removes them in one batch by uid; term documents are
     * not touched by this method.
     */
    public void deleteAll() throws Exception {
        List<FirebaseTermCategory> firebaseTermCategories =
                getAllTermCategoriesSync();

        delete(firebaseTermCategories.toArray(new BaseTermCategoryEntity[0]));
    }

    /**
     * Throws UnsupportedOperationException on any call, so code in this class deletes through
     * delete, which builds its own batch.
     */
    @Override
    protected void deleteDocuments(DocumentReference... refs)
            throws ExecutionException, InterruptedException {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    @Override
    public LiveData<List<FirebaseCategoryAndTerms>> getAllCategoriesAndTerms() {
        FirestoreQueryLiveData title = new FirestoreQueryLiveData(
                getBaseUserDocument().collection("categories")
        );

        FirestoreQueryLiveData terms = new FirestoreQueryLiveData(
                getBaseUserDocument().collection("terms")
                .whereGreaterThan("category",
                        "")
        );

        // The map is keyed by category name. Both observers read its current value to carry over
        // the other source's data and then replace it with a new map. Starting with an empty map
        // gives the first callback of either source a non-null value to read.
        final MediatorLiveData<HashMap<String, FirebaseCategoryAndTerms>> mediatorLiveData =
                new MediatorLiveData<>();

        mediatorLiveData.setValue(new HashMap<String, FirebaseCategoryAndTerms>());
        // When categories change, this builds one entry per category document and copies over the
        // terms already grouped under that name, so a category refresh keeps them. Two documents
        // with the same name collapse into one entry, and the later one wins.
        mediatorLiveData.addSource(title, new Observer<QuerySnapshot>() {
            @Override
            public void onChanged(QuerySnapshot querySnapshot) {
                HashMap<String, FirebaseCategoryAndTerms> map =
                        mediatorLiveData.getValue();
                HashMap<String, FirebaseCategoryAndTerms> newMap =
                        new HashMap<>(querySnapshot.size());

                if(!querySnapshot.isEmpty()){
                    for(DocumentSnapshot doc : querySnapshot){
                        if(doc.exists()){
                            FirebaseTermCategory category = deserializer.apply(doc);
                            FirebaseCategoryAndTerms categoryAndTerms = new FirebaseCategoryAndTerms();
                            categoryAndTerms.setCategory(category);

                            String categoryName = category.getCategoryName();
                            // Reads the previous map, so this must run before that map is cleared
                            // below.
                            List<BaseTermEntity> terms = getTermsForCategory(categoryName);
                            categoryAndTerms.setTerms(terms);

                            newMap.put(categoryName, categoryAndTerms);
                        }
                    }
                }

                // The old map is cleared only after newMap is complete, because
                // getTermsForCategory reads from it.
                if(map != null && map.size() > 0){
                    map.clear();
                }
                mediatorLiveData.setValue(newMap);

            }

            @NonNull
            List<BaseTermEntity> getTermsForCategory(@NonNull String categoryName){
                List<BaseTermEntity> result = new ArrayList<>();
                HashMap<String, FirebaseCategoryAndTerms> map =
                        mediatorLiveData.getValue();
                if(map != null && map.containsKey(categoryName)){
                    FirebaseCategoryAndTerms catTerm = map.get(categoryName);
                    if(catTerm != null){
                        List<BaseTermEntity> terms = catTerm.getTerms();
                        if(terms != null && terms.size() > 0){
                            result.addAll(catTerm.getTerms());
                        }
                    }

                }
                return result;
            }
        });

        // When terms change, this starts from every known category with no terms, then regroups
        // all term documents by their category value, so removed terms disappear and moved terms
        // change group.
        mediatorLiveData.addSource(terms, new Observer<QuerySnapshot>() {
            FirebaseTermDeserializer termDeserializer =
                    new FirebaseTermDeserializer();
            @Override
            public void onChanged(QuerySnapshot querySnapshot) {
                HashMap<String, FirebaseCategoryAndTerms> existingMap =
                        mediatorLiveData.getValue();
                HashMap<String, FirebaseCategoryAndTerms> newMap =
                        new HashMap<>(querySnapshot.size());

                if(existingMap != null && existingMap.size() > 0){
                    Collection<FirebaseCategoryAndTerms> values =
                            existingMap.values();

                    for(FirebaseCategoryAndTerms cat: values){
                        FirebaseTermCategory category =
                                (FirebaseTermCategory) cat.getCategory();

                        if(category != null){
                            FirebaseCategoryAndTerms categoryAndTerms =
                                    new FirebaseCategoryAndTerms();
                            categoryAndTerms.setCategory(category);
                            newMap.put(category.getCategoryName(), categoryAndTerms);
                        }
                    }
                }

                if(!querySnapshot.isEmpty()){
                    for(DocumentSnapshot doc : querySnapshot){
                        if(doc.exists()){
                            FirebaseTerm term = termDeserializer.apply(doc);

                            FirebaseCategoryAndTerms fbTerm = null;

                            // Example: with categories Verbs and Nouns known and terms run and go
                            // both in Verbs, newMap starts as {Verbs: none, Nouns: none} and ends
                            // as {Verbs: [run, go], Nouns: none}.
                            boolean isContainingKey = newMap.containsKey(term.getCategory());

                            if(isContainingKey){
                                fbTerm = newMap.get(term.getCategory());
                            }

                            // A term whose category name has no entry gets a new one whose
                            // category comes from getCategoryFromMap. If the categories source has
                            // not delivered that name yet, the category is null. The final mapping
                            // then hides the entry until a category update carries its terms over
                            // under the real category.
                            if(!isContainingKey || fbTerm == null){
                                fbTerm = new FirebaseCategoryAndTerms();
                                FirebaseTermCategory category =
                                        getCategoryFromMap(term.getCategory());
                                fbTerm.setCategory(category);
                            }

                            List<BaseTermEntity> terms = fbTerm.getTerms();

                            // Entries built above carry no list, so one is made when the first
                            // term is added.
                            if(terms == null){
                                terms = new ArrayList<>();
                            }

                            terms.add(term);

                            fbTerm.setTerms(terms);

                            newMap.put(term.getCategory(), fbTerm);
                        }
                    }
                }

                if(existingMap != null && existingMap.size() > 0){
                    existingMap.clear();
                }

                // MediatorLiveData calls these observers on the main thread, which is where
                // setValue may be called.
                mediatorLiveData.setValue(newMap);
            }

            @Nullable
            FirebaseTermCategory getCategoryFromMap(String categoryName){
                HashMap<String, FirebaseCategoryAndTerms> map =
                        mediatorLiveData.getValue();
                if(map != null
                        && map.size() > 0
                        && map.containsKey(categoryName)){
                    FirebaseCategoryAndTerms fbCatTerm =
                            map.get(categoryName);
                    if(fbCatTerm != null){
                        return (FirebaseTermCategory)fbCatTerm.getCategory();
                    }
                }
                return null;
            }
        });

        // Flattens the map into a list and drops entries without a category, such as terms whose
        // category has not arrived or does not exist. List order follows HashMap iteration and is
        // not sorted.
        return Transformations.map(new DelayedMediatorLiveData<>(mediatorLiveData),
                new Function<HashMap<String, FirebaseCategoryAndTerms>, List<FirebaseCategoryAndTerms>>(){
                    @Override
                    public List<FirebaseCategoryAndTerms> apply(HashMap<String, FirebaseCategoryAndTerms> input) {

                        List<FirebaseCategoryAndTerms> result = new ArrayList<>(input.size());

                        for(FirebaseCategoryAndTerms catTerm : input.values()){
                            if(catTerm == null || catTerm.getCategory() == null){
                                continue;
                            }

                            result.add(catTerm);
                        }

                        return result;
                    }
        });
    }

    @Override
    public LiveData<List<FirebaseTermCategory>> getAllTermCategories() {
        getBaseUserDocument();

        Query query = getBaseUserDocument().collection("categories");

        return Transformations.map(
                new FirestoreQueryLiveData(query),
                new Function<QuerySnapshot, List<FirebaseTermCategory>>() {

                    @Override
                    public List<FirebaseTermCategory> apply(QuerySnapshot input) {
                        // Never null: a null or empty snapshot gives an empty list, and documents
                        // that do not exist are skipped.
                        List<FirebaseTermCategory> returnedList = new ArrayList<>();

                        if(input != null && !input.isEmpty()){
                            for(DocumentSnapshot snapshot : input){
                                if(snapshot.exists()){
                                    returnedList.add(deserializer.apply(snapshot));
                                }
                            }
                        }

                        return returnedList;
                    }
                }
        );
    }

    @NonNull
    @Override
    public List<FirebaseTermCategory> getAllTermCategoriesSync() throws Exception {
        CollectionReference collectionReference = getBaseUserDocument()
                .collection("categories");

        Task<QuerySnapshot> query = collectionReference.get();
        QuerySnapshot result = Tasks.await(query);
        List<FirebaseTermCategory> list = new ArrayList<>();
        // An empty list, not null, is returned when there are no categories, which keeps the
        // @NonNull contract.
        if(result != null && result.size() > 0) {
            List<DocumentSnapshot> documentSnapshots = result.getDocuments();
            for(DocumentSnapshot snapshot : documentSnapshots){
                list.add(deserializer.apply(snapshot));
            }
        }

        return list;
    }

    @Override
    public FirebaseTermCategory getCategoryByIdSync(String id) throws Exception {

        Task<DocumentSnapshot> query = getBaseUserDocument()
                .collection("categories").document(id).get();

        DocumentSnapshot doc = Tasks.await(query);

        return deserializer.apply(doc);
    }

    @Override
    public FirebaseTermCategory getCategoryByNameSync(String name) throws Exception {
        FirebaseTermCategory category = null;

        // Matches the document field name; with several matches only the first one returned is
        // used, and null means no match.
        Task<QuerySnapshot> query = getBaseUserDocument()
                .collection("categories").whereEqualTo("name", name).get();

        QuerySnapshot snapshot = Tasks.await(query);

        if(snapshot != null && snapshot.size() > 0){
            DocumentSnapshot doc = snapshot.getDocuments().get(0);
            category = deserializer.apply(doc);
        }

        return category;
    }

    @Override
    public LiveData<FirebaseTermCategory> getTermCategoryById(String id) {
        // Follows one category document by id and passes each snapshot straight to the
        // deserializer.
        DocumentReference reference = getBaseUserDocument()
                .collection("categories").document(id);

        return Transformations.map(
                new FirebaseDocumentLiveData(reference),
                new Function<DocumentSnapshot, FirebaseTermCategory>() {
                    @Override
                    public FirebaseTermCategory apply(DocumentSnapshot input) {
                        return deserializer.apply(input);
                    }
                }
        );
    }

    @Override
    public LiveData<FirebaseTermCategory> getTermCategoryByName(String name) {
        // limit(1) lets at most one matching document reach FirebaseQuerySingleLiveData.
        Query query = getBaseUserDocument()
                .collection("categories")
                .whereEqualTo("name", name)
                .limit(1);

        return Transformations.map(
                new FirebaseQuerySingleLiveData(query),
                new Function<DocumentSnapshot, FirebaseTermCategory>() {
                    @Override
                    public FirebaseTermCategory apply(DocumentSnapshot input) {
                        return deserializer.apply(input);
                    }
                }
        );
    }

    @Override
    public String[] insert(BaseTermCategoryEntity... categories) throws Exception {
        // Unlike update and delete, there is no empty check here: an empty array commits an empty
        // batch and returns an empty array. Each id comes from document() on the client, so res[i]
        // is the new id for categories[i].
        String[] res = new String[categories.length];
        WriteBatch batch = mDatabase.batch();
        for(int i = 0; i < categories.length; i++){
            FirebaseTermCategory category = (FirebaseTermCategory)categories[i];
            category.setLastUpdatedDate(Calendar.getInstance().getTime());
            category.setCreationDate(Calendar.getInstance().getTime());

            DocumentReference docRef = getBaseUserDocument()
                    .collection("categories")
                    .document();
            res[i] = docRef.getId();
            batch.set(docRef, category.toMap());
        }

        Task<Void> query = batch.commit();
        Tasks.await(query);

        return res;
    }

    @Override
    public void update(BaseTermCategoryEntity... categories) throws Exception {
        // A null or empty argument does nothing. batch.update needs each uid to name an existing
        // document; one missing document fails the commit, Tasks.await throws ExecutionException,
        // and no category is updated.
        if(categories != null && categories.length != 0){
            WriteBatch batch = mDatabase.batch();
            for(int i = 0; i < categories.length; i++){
                FirebaseTermCategory category = (FirebaseTermCategory)categories[i];
                category.setLastUpdatedDate(Calendar.getInstance().getTime());
                DocumentReference docRef = getBaseUserDocument()
                        .collection("categories")
                        .document(category.getUid());
                batch.update(docRef, category.toMap());
            }

            Task<Void> updateQuery = batch.commit();
            Tasks.await(updateQuery);
        }
    }
}
