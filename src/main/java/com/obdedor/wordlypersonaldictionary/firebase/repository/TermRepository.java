/*
 * Reads and writes terms in the "terms" collection under userDocument, and their definitions in
 * "definitions", mapping documents with WordMapper and DefinitionMapper. Blocking methods wait on
 * each task with Tasks.await, so they must run off the main thread and throw ExecutionException
 * when a task fails. observeAll and observeAllSummaries instead return LiveData that maps each
 * query snapshot. Inserts and updates go through one write batch per call, and delete removes each
 * term's definitions and images before the term documents.
 */
package com.obdedor.wordlypersonaldictionary.firebase.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;
import com.obdedor.wordlypersonaldictionary.firebase.mappers.DefinitionMapper;
import com.obdedor.wordlypersonaldictionary.firebase.mappers.WordMapper;
import com.obdedor.wordlypersonaldictionary.firebase.models.Term;
import com.obdedor.wordlypersonaldictionary.firebase.models.TermDetail;
import com.obdedor.wordlypersonaldictionary.firebase.models.TermListItem;
import com.obdedor.wordlypersonaldictionary.repository2.DefinitionRepository;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.repository2.TermImageStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class TermRepository extends FirebaseRepository implements com.obdedor.core.dao.TermRepository {

    /**
     * One mapper instance, created in the constructor, is shared by every read method and by the
     * LiveData mapping functions.
     */
    private final WordMapper termMapper;

    public TermRepository(Context context) {
        super(context);
        termMapper = new WordMapper();
    }

    @Override
    public Term newEntity() {
        return new Term();
    }

    public void deleteAllTerms() throws Exception {

        // Every term document is loaded first, because delete needs Term objects to find each
        // term's definitions and images.
        QuerySnapshot result = Tasks.await(userDocument().collection("terms").get());

        if (!result.isEmpty() && result.size() > 0) {

            List<Term> modelList = new ArrayList(result.size());

            for (DocumentSnapshot wordDocument : result) {
                modelList.add(termMapper.apply(wordDocument));
            }

            delete(modelList.toArray(new FlaggedEntity[0]));

        }

    }

    public TermDetail findTermDetail(String termPK) throws Exception {

        TermDetail retVal;
        // Waits for the read. A missing document gives a null result rather than an exception.
        DocumentSnapshot termDocument = Tasks.await(userDocument().collection("terms").document(termPK).get());

        if ((null != termDocument) && termDocument.exists()) {

            retVal = new TermDetail();
            retVal.setTerm(termMapper.apply(termDocument));

            DefinitionMapper definitionMapper = new DefinitionMapper();

            // Definitions are matched by their termId field against this term document's id.
            QuerySnapshot result = Tasks.await(userDocument().collection("definitions").whereEqualTo("termId", termDocument.getId()).get());

            // The raw Collection cast lets the List<Definition> pass as the List<BaseEntity> that
            // setDefinitions takes. An empty query result gives an empty definitions list.
            retVal.setDefinitions(new ArrayList<>((Collection) definitionMapper.listMapper().apply(result)));

        } else {
            retVal = null;
        }

        return retVal;

    }

    public Term findTerm(String termPK) throws Exception {

        Term retVal;
        DocumentSnapshot termDocument = Tasks.await(userDocument().collection("terms").document(termPK).get());

        if ((null != termDocument) && termDocument.exists()) {

            retVal = termMapper.apply(termDocument);

        } else {
            retVal = null;
        }

        return retVal;

    }

    @Override
    public Object parseId(String key) {
        // Keys pass through unchanged, since normalizeTerm returns its argument.
        return normalizeTerm(key);
    } // parseId

    public String normalizeTerm(String termText) {
        return termText;
    } // normalizeTerm

    public String normalizeText(String text) {
        return text;
    } // normalizeText

    @Override
    public String[] insert(FlaggedEntity... term) throws InterruptedException, ExecutionException {

        // One batch collects all the sets, so a single commit writes every term.
        WriteBatch updateBatch = firestore.batch();
        String[] insertedKeys = new String[term.length];
        Term termToInsert;

        for (int i = 0; i < term.length; i++) {

            termToInsert = (Term) term[i];
            // Both timestamps are set on the caller's object, from two separate clock reads,
            // before the map is built.
            termToInsert.setCreatedAt(Calendar.getInstance().getTime());
            termToInsert.setUpdatedAt(Calendar.getInstance().getTime());

            // document() creates a new id on the client without a round trip, so the keys are
            // known before the commit. They are returned in argument order and are not set on the
            // entities.
            DocumentReference termDocument = userDocument().collection("terms").document();
            insertedKeys[i] = termDocument.getId();

            updateBatch.set(termDocument, termToInsert.toMap());

        } // for ... term

        // Commit the updateBatch
        Tasks.await(updateBatch.commit());

        // All the inserts commit together or none do. On failure Tasks.await throws and no keys
        // are returned.
        return insertedKeys;

    } // insert

    @Override
    public void update(FlaggedEntity... term) throws InterruptedException, ExecutionException {

        WriteBatch updateBatch = firestore.batch();
        Term currentTerm;

        for (FlaggedEntity t : term) {

            currentTerm = (Term) t;
            currentTerm.setUpdatedAt(Calendar.getInstance().getTime());

            Map<String, Object> termMap = currentTerm.toMap();
            // The primary definition fields are kept by DefinitionRepository; a term edited from a
            // copy does not carry them, so they are left as stored.
            termMap.remove("primaryDefinitionText");
            termMap.remove("primaryDefinitionSpeechType");

            // A batch update needs an existing document at the term's uid. If any document is
            // missing, the whole commit fails and no term is changed.
            updateBatch.update(userDocument().collection("terms").document(currentTerm.getUid()), termMap);

        } // for ... term

        Tasks.await(updateBatch.commit());

    } // update

    /**
     * Definitions are deleted term by term inside the loop, but term documents go to deleteDocuments
     * only after the loop. An exception partway through leaves deleteDocuments uncalled for this call.
     */
    @Override
    public void delete(FlaggedEntity... term) throws Exception {

        // Needs a signed-in user on the default app: getCurrentUser returns null otherwise, and
        // this line throws NullPointerException.
        String userId = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())).getCurrentUser().getUid();

        final DocumentReference[] deletedKeys = new DocumentReference[term.length];

        Term currentTerm;

        for (int i = 0; i < term.length; i++) {

            currentTerm = (Term) term[i];

            deletedKeys[i] = userDocument().collection("terms").document(currentTerm.getUid());

            // delete all child definitions
            new DefinitionRepository(context).deleteDefinitionsForTerm(currentTerm.getUid());

            // Waits for the term's images to be deleted before moving on to the next term.
            Tasks.await(new TermImageStorage().deleteTermImages(currentTerm.getUid(), userId));

        } // for ... term

        deleteDocuments(deletedKeys);

    } // delete


    @Override
    public List<Term> getAll() throws Exception {

        Task<QuerySnapshot> task = userDocument().collection("terms").get();

        List<Term> terms = new ArrayList<>();

        QuerySnapshot result = Tasks.await(task);

        // A null or empty result returns an empty list, never null.
        if ((null != result) && (!result.isEmpty())) {

            Term model;

            for (DocumentSnapshot document : result) {

                model = termMapper.apply(document);
                terms.add(model);

            }

        }

        return terms;

    }

    @Override
    public LiveData<List<Term>> observeAll() {

        CollectionReference userTermCollection = userDocument().collection("terms");

        // Each snapshot the source emits is turned into a new full list, and a null snapshot gives
        // an empty list.
        LiveData<QuerySnapshot> source = new FirestoreQueryLiveData(userTermCollection);

        return Transformations.map(source, new Function<QuerySnapshot, List<Term>>() {

            @Override
            public List<Term> apply(QuerySnapshot snapshot) {

                List<Term> theList = new ArrayList<>();

                if (null != snapshot) {
                    for (DocumentSnapshot doc : snapshot) {
                        theList.add(termMapper.apply(doc));
                    }
                }

                return theList;

            }

        });

    }

    @Override
    public List<TermListItem> getAllSummaries() throws Exception {

        // Builds on getAll, so it reads the whole collection once. Each Term is wrapped in a
        // TermListItem that holds its stored primary definition fields.
        List<Term> models = getAll();
        List<TermListItem> summaries = new ArrayList<>(models.size());

        for (Term model : models) {
            summaries.add(new TermListItem(model));
        }

        return summaries;
    }

    @Override
    public List<Term> findByName(final String value) throws Exception {

        // Matches the value against each term's "category" field, not the term text, and returns
        // only exactly equal values.
        Task<QuerySnapshot> task = userDocument().collection("terms").whereEqualTo("category", value).get();

        List<Term> terms = new ArrayList<>();

        QuerySnapshot result = Tasks.await(task);

        if ((null != result) && (!result.isEmpty())) {

            Term model;

            for (DocumentSnapshot document : result) {

                model = termMapper.apply(document);
                terms.add(model);

            }

        }

        return terms;

    }

    @Override
    public LiveData<List<TermListItem>> observeAllSummaries() {

        CollectionReference userTermCollection = userDocument().collection("terms");

        LiveData<QuerySnapshot> source = new FirestoreQueryLiveData(userTermCollection);

        return Transformations.map(source, new Function<QuerySnapshot, List<TermListItem>>() {

            @Override
            public List<TermListItem> apply(QuerySnapshot snapshot) {

                List<TermListItem> theList = new ArrayList<>();

                if (!snapshot.isEmpty()) {

                    for (DocumentSnapshot document : snapshot) {
                        // Documents that don't exist are skipped, so the list can be shorter
                        // than the snapshot.
                        if (document.exists()) {

                            Term model = termMapper.apply(document);
                            // Each summary takes its primary definition text and speech type from
                            // the Term fields stored with the document.
                            TermListItem summary = new TermListItem(model);
                            theList.add(summary);

                        } // if ()
                    } // for ... document

                } // if ()

                return theList;

            }

        });

    }

    @Override
    public String idToString(Object key) {
        // A non-String key throws ClassCastException, and a String key comes back unchanged.
        return normalizeText((String) key);
    } // idToString

    @Override
    public FlaggedEntity findById(Object id) throws Exception {
        // Ids must be String document ids. A missing term gives null.
        return findTerm((String) id);
    } // findById

    @Override
    public TermRelationBase findRelationById(Object id) throws Exception {
        // Returns the TermDetail with its definitions, or null when the term document is missing.
        return findTermDetail((String) id);
    } // findRelationById

}
