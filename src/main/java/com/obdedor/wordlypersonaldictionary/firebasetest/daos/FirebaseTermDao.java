/*
 * Reads and writes the current user's dictionary terms, stored as documents in the "terms"
 * collection under getBaseUserDocument(), and joins them with documents in the sibling
 * "definitions" collection, which point back to a term through their termId field. Most reads come
 * in two forms. The LiveData form wraps a Firestore query and maps each snapshot into model
 * objects with the shared term deserializer. The blocking *Sync form waits on Tasks.await and so
 * must run off the main thread. The two combined feeds, term summaries and terms with definitions,
 * merge a terms stream and a definitions stream in a MediatorLiveData keyed by term uid. Inserts
 * and updates go through a single WriteBatch per call.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.daos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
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
import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.DelayedMediatorLiveData;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.FirebaseQuerySingleLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.FirebaseWordMediatorLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseDefinitionDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseTermDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseDefinition;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermAndDefinitions;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermSummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Every incoming BaseTermEntity is cast to FirebaseTerm, so passing any other entity
 * implementation to insert, update or delete throws ClassCastException.
 */
public class FirebaseTermDao extends BaseFirebaseDao
        implements TermDao<String, FirebaseTerm, FirebaseTermAndDefinitions, FirebaseTermSummary>
{
    private static final String TAG = "FirebaseTermDao";

    /**
     * One FirebaseTermDeserializer instance is shared by every method and observer below to turn
     * term DocumentSnapshots into FirebaseTerm objects.
     */
    private final FirebaseTermDeserializer deserializer = new FirebaseTermDeserializer();

    @Override
    public void delete(BaseTermEntity... entities) throws Exception
    {
        // Builds one document reference per entity from its uid, in argument order, and hands them
        // all to deleteDocuments in one call. No document is read first.
        DocumentReference[] refArray = new DocumentReference[entities.length];
        for(int x = 0; x < entities.length; x++)
        {
            FirebaseTerm term = (FirebaseTerm)entities[x];
            refArray[x] = getBaseUserDocument().collection("terms").
                    document(term.getUid());
        }
        deleteDocuments(refArray);
    }

    public void deleteAll() throws Exception
    {
        // Blocks until every term document is fetched. Each document is deserialized only so that
        // delete can rebuild its reference from the uid. An empty collection skips the delete call
        // entirely.
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").get();
        QuerySnapshot snapshot = Tasks.await(task);
        if(!snapshot.isEmpty() && snapshot.size() > 0)
        {
            List<FirebaseTerm> terms = new  ArrayList<>(snapshot.size());
            for(DocumentSnapshot ds : snapshot)
            {
                FirebaseTerm term = deserializer.apply(ds);
                terms.add(term);
            }
            delete(terms.toArray(new BaseTermEntity[0]));
        }
    }

    @Override
    public LiveData<List<FirebaseTerm>> getAllFocusedTerms()
    {
        // Only documents whose focused field equals true match. A Firestore equality filter does
        // not return documents that lack the field.
        Query query = getBaseUserDocument().collection("terms").
                whereEqualTo("focused", true);
        FirestoreQueryLiveData liveData = new FirestoreQueryLiveData(query);
        return Transformations.map(liveData, new Function<QuerySnapshot, List<FirebaseTerm>>()
        {
            @Override
            public List<FirebaseTerm> apply(QuerySnapshot snapshot)
            {
                // A null snapshot (no value delivered yet) and an empty one both map to an empty
                // list rather than null.
                List<FirebaseTerm> list = new ArrayList<>();
                if(snapshot != null && snapshot.size() > 0)
                {
                    for(DocumentSnapshot ds : snapshot)
                    {
                        FirebaseTerm term = deserializer.apply(ds);
                        list.add(term);
                    }
                }
                return list;
            }
        });
    }

    @Override
    public List<FirebaseTerm> getAllFocusedTermsSync() throws Exception
    {
        // Blocking: Tasks.await throws IllegalStateException on the main thread and wraps a failed
        // query in ExecutionException.
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").
                whereEqualTo("focused", true).get();
        List<FirebaseTerm> list = new ArrayList<>();
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            for(DocumentSnapshot ds : snapshot)
            {
                FirebaseTerm term = deserializer.apply(ds);
                list.add(term);
            }
        }
        return list;
    }

    @Override
    public LiveData<List<FirebaseTermSummary>> getAllTermSummaries()
    {
        //Get a handle on all the terms
        CollectionReference termCollectionReference = getBaseUserDocument().
                collection("terms");
        // This feed watches every term document, while the second feed below watches only primary
        // definitions. Both feed the same mediator.
        FirestoreQueryLiveData termSummaryQueryLiveData =
                new FirestoreQueryLiveData(termCollectionReference);

        //Get all the primary definitions
        CollectionReference definitionCollectionReference = getBaseUserDocument().
                collection("definitions");
        Query definitionQuery = definitionCollectionReference.
                whereEqualTo("isPrimaryDefinition", true);
        FirestoreQueryLiveData definitionLiveData = new FirestoreQueryLiveData(definitionQuery);

        final MediatorLiveData<HashMap<String, FirebaseTermSummary>> mediatorLiveData =
                new MediatorLiveData<>();
        // The map is seeded empty, so the first emission from either source merges against an
        // empty state instead of a missing one.
        mediatorLiveData.setValue(new HashMap<>());

        // Rebuilds the whole map on every terms snapshot, so a deleted term disappears. Any
        // primary definition already held for the same uid is carried over, so a change to the
        // terms alone does not drop definitions. The snapshot's size is read without a null guard,
        // so the source is assumed to emit non-null snapshots.
        mediatorLiveData.addSource(termSummaryQueryLiveData, new Observer<QuerySnapshot>()
        {
            @Override
            public void onChanged(QuerySnapshot snapshot)
            {
                HashMap<String, FirebaseTermSummary> missingDefinitionMap = mediatorLiveData.
                        getValue();
                HashMap<String, FirebaseTermSummary> map =
                        new HashMap<>(snapshot.size());

                if(!snapshot.isEmpty())
                {
                    for (DocumentSnapshot ds : snapshot)
                    {
                        if(!ds.exists())
                        {
                            continue;
                        }
                        FirebaseTerm term = deserializer.apply(ds);
                        FirebaseTermSummary summary = new FirebaseTermSummary();
                        summary.setTerm(term);
                        String termUid = term.getUid();
                        // The previous entry for this uid may have been created by the definitions
                        // observer before the term itself arrived; that is how an early definition
                        // gets joined to its term.
                        FirebaseDefinition def = getPrimaryDefinitionForTerm(termUid);
                        summary.setPrimaryDefinition(def);
                        map.put(termUid, summary);
                    }
                }
                // The previous map object is emptied once the new map has been built from it, then
                // replaced by the new map.
                if(missingDefinitionMap != null && missingDefinitionMap.size() > 0)
                {
                    missingDefinitionMap.clear();
                }
                mediatorLiveData.setValue(map);
            }

            @Nullable
            FirebaseDefinition getPrimaryDefinitionForTerm(String termUid)
            {
                FirebaseDefinition def = null;
                HashMap<String, FirebaseTermSummary> currentMap = mediatorLiveData.getValue();
                if(currentMap != null && currentMap.containsKey(termUid))
                {
                    FirebaseTermSummary summary = currentMap.get(termUid);
                    if(summary != null)
                    {
                        def = summary.getPrimaryDefinition();
                    }
                }
                return def;
            }
        });

        // On each primary-definitions snapshot, the term of every current entry is kept but every
        // previous definition is discarded, so a definition no longer marked primary vanishes.
        // Each definition in the snapshot is then attached to the entry for its termId.
        mediatorLiveData.addSource(definitionLiveData, new Observer<QuerySnapshot>()
        {
            FirebaseDefinitionDeserializer defDeserializer = new FirebaseDefinitionDeserializer();

            @Override
            public void onChanged(QuerySnapshot snapshot)
            {
                HashMap<String, FirebaseTermSummary> currentMap = mediatorLiveData.getValue();
                HashMap<String, FirebaseTermSummary> resultMap =
                        new HashMap<>(snapshot.size());

                // Only the term is copied into each fresh summary. Definitions are re-added solely
                // from the incoming snapshot.
                if(currentMap != null && currentMap.size() > 0)
                {
                    Collection<FirebaseTermSummary> values = currentMap.values();
                    for(FirebaseTermSummary summary : values)
                    {
                        FirebaseTerm term = summary.getTerm();
                        if(term != null)
                        {
                            FirebaseTermSummary newSummary = new FirebaseTermSummary();
                            newSummary.setTerm(term);
                            resultMap.put(term.getUid(), newSummary);
                        }
                    }
                }

                if(!snapshot.isEmpty())
                {
                    for(DocumentSnapshot ds : snapshot)
                    {
                        if(!ds.exists())
                        {
                            continue;
                        }
                        FirebaseDefinition definition = defDeserializer.apply(ds);
                        FirebaseTermSummary summary = null;
                        // A definition whose term is not yet known still gets an entry under its
                        // termId, with a null term. Example: with terms A and B loaded and primary
                        // definitions for A and C, the map becomes A(term, defA), B(term, none),
                        // C(null, defC). A later terms snapshot that includes C yields C(term,
                        // defC).
                        if(resultMap.containsKey(definition.getTermId()))
                        {
                            summary = resultMap.get(definition.getTermId());
                        }
                        if(summary == null)
                        {
                            summary = new FirebaseTermSummary();
                        }
                        // The term is reassigned from the previous map even when the entry came
                        // from resultMap. For a termId absent from the previous map this leaves
                        // the term null.
                        summary.setTerm(getTermFromMap(definition.getTermId()));
                        summary.setPrimaryDefinition(definition);
                        resultMap.put(definition.getTermId(), summary);
                    }
                }
                if(currentMap != null && currentMap.size() > 0)
                {
                    currentMap.clear();
                }
                mediatorLiveData.setValue(resultMap);
            }

            @Nullable
            FirebaseTerm getTermFromMap(String termId)
            {
                FirebaseTerm term = null;
                HashMap<String, FirebaseTermSummary> currentMap = mediatorLiveData.getValue();
                if(currentMap != null && currentMap.size() > 0 && currentMap.containsKey(termId))
                {
                    FirebaseTermSummary summary = currentMap.get(termId);
                    if(summary != null)
                    {
                        term = summary.getTerm();
                    }
                }
                return term;
            }
        });

        // The raw mediator is not returned directly. It is wrapped in DelayedMediatorLiveData, and
        // the wrapper's values feed the list mapping.
        DelayedMediatorLiveData<HashMap<String, FirebaseTermSummary>> delayedLiveData =
                new DelayedMediatorLiveData<>(mediatorLiveData);

        return Transformations.map(delayedLiveData,
                new Function<HashMap<String, FirebaseTermSummary>, List<FirebaseTermSummary>>()
        {
            @Override
            public List<FirebaseTermSummary> apply(HashMap<String, FirebaseTermSummary> map)
            {
                List<FirebaseTermSummary> list = new ArrayList<>(map.size());
                Collection<FirebaseTermSummary> summaries = map.values();
                for(FirebaseTermSummary summary : summaries)
                {
                    // Entries holding only a definition are dropped here, so callers see only
                    // summaries that have a term. In the example above, A and B are emitted and C
                    // is held back. The order follows HashMap iteration and is not sorted.
                    boolean hasTerm = summary != null && summary.getTerm() != null;
                    if(hasTerm)
                    {
                        list.add(summary);
                    }
                }
                return list;
            }
        });
    }

    @Override
    public List<FirebaseTermSummary> getAllTermSummariesSync() throws Exception
    {
        // After the blocking terms query, one blocking definitions query runs per term in
        // sequence, so n terms cost n + 1 round trips.
        List<FirebaseTerm> terms = getAllTermsSync();
        List<FirebaseTermSummary> summaries = new ArrayList<>(terms.size());
        FirebaseDefinitionDeserializer defDeserializer = new FirebaseDefinitionDeserializer();

        for(FirebaseTerm term : terms)
        {
            FirebaseTermSummary summary = new FirebaseTermSummary();
            summary.setTerm(term);

            // Filtering on both termId and isPrimaryDefinition with limit 1 yields at most one
            // definition. A term with none is added without a primary definition rather than
            // skipped.
            Task<QuerySnapshot> task = getBaseUserDocument().
                    collection("definitions").
                    whereEqualTo("termId", term.getUid()).
                    whereEqualTo("isPrimaryDefinition", true).
                    limit(1L).
                    get();
            QuerySnapshot snapshot = Tasks.await(task);
            if(snapshot != null && !snapshot.isEmpty())
            {
                // With limit 1 the matching definition is always the first and only document.
                FirebaseDefinition definition = defDeserializer.apply(snapshot.getDocuments().get(0));
                summary.setPrimaryDefinition(definition);
            }
            summaries.add(summary);
        }

        return summaries;
    }

    @Override
    public LiveData<List<FirebaseTerm>> getAllTerms()
    {
        CollectionReference docRef = getBaseUserDocument().collection("terms");
        FirestoreQueryLiveData liveData = new FirestoreQueryLiveData(docRef);

        return Transformations.map(liveData, new Function<QuerySnapshot, List<FirebaseTerm>>()
        {
            @Override
            public List<FirebaseTerm> apply(QuerySnapshot snapshot)
            {
                List<FirebaseTerm> list = new ArrayList<>();
                // Unlike getAllFocusedTerms, this loops even over an empty snapshot, which gives
                // the same empty list. Only a null snapshot skips the loop.
                if(snapshot != null)
                {
                    for(DocumentSnapshot ds : snapshot)
                    {
                        FirebaseTerm term = deserializer.apply(ds);
                        list.add(term);
                    }
                }
                return list;
            }
        });
    }

    @Override
    public LiveData<List<FirebaseTermAndDefinitions>> getAllTermsAndDefinitions()
    {
        //Get a handle on all the terms
        CollectionReference termCollectionReference = getBaseUserDocument().
                collection("terms");
        FirestoreQueryLiveData termQueryLiveData =
                new FirestoreQueryLiveData(termCollectionReference);

        //Get all the definitions
        CollectionReference definitionCollectionReference = getBaseUserDocument().
                collection("definitions");
        // Every definition is observed here, not only primary ones, so each term collects a full
        // list.
        FirestoreQueryLiveData definitionLiveData = new FirestoreQueryLiveData(definitionCollectionReference);

        final MediatorLiveData<HashMap<String, FirebaseTermAndDefinitions>> mediatorLiveData =
                new MediatorLiveData<>();
        mediatorLiveData.setValue(new HashMap<>());

        // Rebuilds the map from the terms snapshot the same way as in getAllTermSummaries,
        // carrying over each uid's known definition list. The snapshot's size is read without a
        // null guard, so non-null snapshots are assumed.
        mediatorLiveData.addSource(termQueryLiveData, new Observer<QuerySnapshot>()
        {
            @Override
            public void onChanged(QuerySnapshot snapshot)
            {
                HashMap<String, FirebaseTermAndDefinitions> existingMap = mediatorLiveData.getValue();
                HashMap<String, FirebaseTermAndDefinitions> map =
                        new HashMap<>(snapshot.size());

                if(!snapshot.isEmpty())
                {
                    for (DocumentSnapshot ds : snapshot)
                    {
                        if(!ds.exists())
                        {
                            continue;
                        }
                        FirebaseTerm term = deserializer.apply(ds);
                        FirebaseTermAndDefinitions summary = new FirebaseTermAndDefinitions();
                        summary.setTerm(term);
                        String termUid = term.getUid();
                        List<BaseDefinitionEntity> defList = getDefinitionsForTerm(termUid);
                        summary.setDefinitions(defList);
                        map.put(termUid, summary);
                    }
                }
                if(existingMap != null && existingMap.size() > 0)
                {
                    existingMap.clear();
                }
                mediatorLiveData.setValue(map);
            }

            @NonNull
            List<BaseDefinitionEntity> getDefinitionsForTerm(String termUid)
            {
                // Always returns a fresh list, which is empty when the uid has no previous entry
                // or the previous entry had no definitions. The carried definitions are copied
                // rather than shared.
                List<BaseDefinitionEntity> defList = new ArrayList<>();
                HashMap<String, FirebaseTermAndDefinitions> currentMap = mediatorLiveData.getValue();
                if(currentMap != null && currentMap.containsKey(termUid))
                {
                    FirebaseTermAndDefinitions summary = currentMap.get(termUid);
                    if(summary != null)
                    {
                        List<BaseDefinitionEntity> listToAdd = summary.getDefinitions();
                        if(listToAdd != null && listToAdd.size() > 0)
                        {
                            defList.addAll(summary.getDefinitions());
                        }
                    }
                }
                return defList;
            }
        });

        // Keeps the term of every current entry, discards all previous definition lists, then
        // regroups every definition in the snapshot under its termId. Definitions for a term not
        // yet loaded are held under an entry with a null term until the terms observer picks them
        // up.
        mediatorLiveData.addSource(definitionLiveData, new Observer<QuerySnapshot>()
        {
            FirebaseDefinitionDeserializer defDeserializer = new FirebaseDefinitionDeserializer();

            @Override
            public void onChanged(QuerySnapshot snapshot)
            {
                HashMap<String, FirebaseTermAndDefinitions> existingMap = mediatorLiveData.getValue();
                HashMap<String, FirebaseTermAndDefinitions> newMap =
                        new HashMap<>(snapshot.size());

                if(existingMap != null && existingMap.size() > 0)
                {
                    Collection<FirebaseTermAndDefinitions> curTermsAndDefs = existingMap.values();
                    for(FirebaseTermAndDefinitions curSummary : curTermsAndDefs)
                    {
                        FirebaseTerm term = curSummary.getTermEntity();
                        if(term != null)
                        {
                            FirebaseTermAndDefinitions newSummary = new FirebaseTermAndDefinitions();
                            newSummary.setTerm(term);
                            newMap.put(term.getUid(), newSummary);
                        }
                    }
                }

                if(!snapshot.isEmpty())
                {
                    for(DocumentSnapshot ds : snapshot)
                    {
                        if(!ds.exists())
                        {
                            continue;
                        }
                        FirebaseDefinition definition = defDeserializer.apply(ds);
                        FirebaseTermAndDefinitions summary = null;
                        if(newMap.containsKey(definition.getTermId()))
                        {
                            summary = newMap.get(definition.getTermId());
                        }
                        if(summary == null)
                        {
                            summary = new FirebaseTermAndDefinitions();
                            // Only a newly created entry needs its term looked up. An entry
                            // already in newMap carries the term copied above.
                            summary.setTerm(getTermFromMap(definition.getTermId()));
                        }

                        // Definitions accumulate per term: the first one for a termId creates the
                        // list and later ones append. A term with three definition documents
                        // therefore ends with a three-element list in snapshot order.
                        List<BaseDefinitionEntity> defList = summary.getDefinitions();
                        if(defList == null)
                        {
                            defList = new ArrayList<>();
                        }
                        defList.add(definition);
                        summary.setDefinitions(defList);
                        newMap.put(definition.getTermId(), summary);
                    }
                }
                if(existingMap != null && existingMap.size() > 0)
                {
                    existingMap.clear();
                }
                mediatorLiveData.setValue(newMap);
            }

            @Nullable
            FirebaseTerm getTermFromMap(String termId)
            {
                FirebaseTerm term = null;
                HashMap<String, FirebaseTermAndDefinitions> currentMap = mediatorLiveData.getValue();
                if(currentMap != null && currentMap.size() > 0 && currentMap.containsKey(termId))
                {
                    FirebaseTermAndDefinitions summary = currentMap.get(termId);
                    if(summary != null)
                    {
                        term = summary.getTermEntity();
                    }
                }
                return term;
            }
        });

        // As with summaries, the mediator is wrapped in DelayedMediatorLiveData before being
        // mapped to a list.
        DelayedMediatorLiveData<HashMap<String, FirebaseTermAndDefinitions>> delayedLiveData =
                new DelayedMediatorLiveData<>(mediatorLiveData);

        return Transformations.map(delayedLiveData,
                new Function<HashMap<String, FirebaseTermAndDefinitions>,
                        List<FirebaseTermAndDefinitions>>()
        {
            @Override
            public List<FirebaseTermAndDefinitions> apply(HashMap<String, FirebaseTermAndDefinitions> map)
            {
                List<FirebaseTermAndDefinitions> list = new ArrayList<>(map.size());
                Collection<FirebaseTermAndDefinitions> summaries = map.values();
                for(FirebaseTermAndDefinitions summary : summaries)
                {
                    // Entries built only from orphan definitions (no term yet) are filtered out.
                    // The order follows HashMap iteration.
                    boolean hasTerm = summary != null && summary.getTermEntity() != null;
                    if(hasTerm)
                    {
                        list.add(summary);
                    }
                }
                return list;
            }
        });
    }

    @Override
    public List<FirebaseTermAndDefinitions> getAllTermsAndDefinitionsSync() throws Exception
    {
        // A blocking terms query is followed by one blocking definitions query per term, keyed by
        // the term document's id.
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").get();
        List<FirebaseTermAndDefinitions> list = new ArrayList<>();
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            FirebaseDefinitionDeserializer defDeserializer = new FirebaseDefinitionDeserializer();
            for(DocumentSnapshot ds : snapshot)
            {
                FirebaseTermAndDefinitions term = new FirebaseTermAndDefinitions();
                term.setTerm(deserializer.apply(ds));

                Task<QuerySnapshot> defTask = getBaseUserDocument().collection("definitions").
                        whereEqualTo("termId", ds.getId()).get();
                QuerySnapshot defDocs = Tasks.await(defTask);
                // When a term has no definition documents, setDefinitions is not called, so its
                // definitions stay at the FirebaseTermAndDefinitions default.
                if(defDocs != null && !defDocs.isEmpty())
                {
                    List<FirebaseDefinition> defList = defDeserializer.
                            getQueryToDefinitionsFunction().apply(defDocs);
                    // The definitions are copied into a List<BaseDefinitionEntity> because Java
                    // generics do not allow a List<FirebaseDefinition> to be passed where that
                    // list type is expected.
                    List<BaseDefinitionEntity> baseDefList = new ArrayList<>(defList);
                    term.setDefinitions(baseDefList);
                }

                list.add(term);
            }
        }
        return list;
    }

    @Override
    public List<FirebaseTerm> getAllTermsSync() throws Exception
    {
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").get();
        List<FirebaseTerm> list = new ArrayList<>();
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            for(DocumentSnapshot ds : snapshot)
            {
                FirebaseTerm term = deserializer.apply(ds);
                list.add(term);
            }
        }
        return list;
    }

    @Override
    public int getFocusedTermCount() throws Exception
    {
        // Counts by fetching every matching document. A null or empty snapshot gives 0.
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").
                whereEqualTo("focused", true).get();
        int count = 0;
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            count = snapshot.size();
        }
        return count;
    }

    @Override
    public LiveData<FirebaseTerm> getNotificationTerm()
    {
        CollectionReference termCol = getBaseUserDocument().collection("terms");
        Query query = termCol.whereEqualTo("displayedInNotification", true);
        // Limit 1 keeps only the first matching document if several terms carry the
        // displayedInNotification flag.
        query = query.limit(1L);

        // No definition function is passed, and only the term part is exposed, through
        // getTermOnly.
        FirebaseWordMediatorLiveData wordData = new FirebaseWordMediatorLiveData(query, null);
        return wordData.getTermOnly();
    }

    @Override
    public LiveData<FirebaseTermAndDefinitions> getNotificationTermAndDefinitions()
    {
        CollectionReference termReference = getBaseUserDocument().collection("terms");
        Query termQuery = termReference.
                whereEqualTo("displayedInNotification", true).
                limit(1L);

        // Maps a term id to a live query over every definition with that termId.
        // FirebaseWordMediatorLiveData receives this function together with the term query.
        Function<String, LiveData<QuerySnapshot>> definitionQueryByTermIdFunc =
                new Function<String, LiveData<QuerySnapshot>>()
        {
            @Override
            public LiveData<QuerySnapshot> apply(String termId)
            {
                Query defQuery = getBaseUserDocument().collection("definitions")
                        .whereEqualTo("termId", termId);
                return new FirestoreQueryLiveData(defQuery);
            }
        };

        FirebaseWordMediatorLiveData wordData =
                new FirebaseWordMediatorLiveData(termQuery, definitionQueryByTermIdFunc);
        // Returned as is, since it is itself the LiveData<FirebaseTermAndDefinitions> that the
        // interface requires.
        return wordData;
    }

    @Override
    public LiveData<FirebaseTermSummary> getNotificationTermSummary()
    {
        // Merges two feeds into one summary: the single flagged term, and that term's primary
        // definition.
        final MediatorLiveData<FirebaseTermSummary> termSummary = new MediatorLiveData<>();

        //Query for the single term shown in the notification
        CollectionReference termReference = getBaseUserDocument().collection("terms");
        Query termQuery = termReference.
                whereEqualTo("displayedInNotification", true).
                limit(1L);

        FirebaseQuerySingleLiveData termQueryData = new FirebaseQuerySingleLiveData(termQuery);

        //Use the term LiveData particularly the Id to get a definition query LiveData
        Function<DocumentSnapshot, LiveData<DocumentSnapshot>> defFun =
                new Function<DocumentSnapshot, LiveData<DocumentSnapshot>>()
                {
                    @Override
                    public LiveData<DocumentSnapshot> apply(DocumentSnapshot snapshot)
                    {
                        MutableLiveData<DocumentSnapshot> defData;
                        // When no term is flagged or the document no longer exists, a
                        // MutableLiveData with no value is returned. It never emits, so the
                        // summary keeps no definition.
                        if(snapshot != null && snapshot.exists())
                        {
                            String termId = snapshot.getId();
                            Query definitionQuery = getBaseUserDocument().
                                    collection("definitions").
                                    whereEqualTo("termId", termId).
                                    whereEqualTo("isPrimaryDefinition", true).
                                    limit(1L);
                            defData = new FirebaseQuerySingleLiveData(definitionQuery);
                        }
                        else
                        {
                            defData = new MutableLiveData<>();
                        }
                        return defData;
                    }
                };
        // switchMap drops the previous term's definition query whenever a new term snapshot
        // arrives, so a definition from an earlier notification term cannot land on the new one.
        LiveData definitionData = Transformations.switchMap(termQueryData, defFun);

        // Each term emission starts a fresh summary without a definition, and emits null when no
        // term is flagged.
        termSummary.addSource(termQueryData, new Observer<DocumentSnapshot>()
        {
            @Override
            public void onChanged(DocumentSnapshot ds)
            {
                FirebaseTermSummary summary = null;
                if(ds != null && ds.exists())
                {
                    summary = new FirebaseTermSummary();
                    summary.setTerm(deserializer.apply(ds));
                }
                termSummary.setValue(summary);
            }
        });

        termSummary.addSource(definitionData, new Observer<DocumentSnapshot>()
        {
            FirebaseDefinitionDeserializer defDeserializer = new FirebaseDefinitionDeserializer();

            @Override
            public void onChanged(DocumentSnapshot ds)
            {
                // The definition is written into the summary already held, so it relies on the
                // term observer having produced one. With no current summary, null is simply
                // emitted again.
                FirebaseTermSummary curSummary = termSummary.getValue();
                if(curSummary != null)
                {
                    FirebaseDefinition def = null;
                    if(ds != null && ds.exists())
                    {
                        def = defDeserializer.apply(ds);
                    }
                    curSummary.setPrimaryDefinition(def);
                }
                // The same summary object is set again after being changed in place, so observers
                // are notified of the new definition.
                termSummary.setValue(curSummary);
            }
        });

        return termSummary;
    }

    @Override
    public FirebaseTerm getNotificationTermSync() throws Exception
    {
        CollectionReference termCol = getBaseUserDocument().collection("terms");
        // Without a limit, every flagged term is fetched, and the first in the returned order is
        // used. The result is null when none match.
        Query query = termCol.whereEqualTo("displayedInNotification", true);

        FirebaseTerm term = null;
        Task<QuerySnapshot> task = query.get();
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            term = deserializer.apply(snapshot.getDocuments().get(0));
        }
        return term;
    }

    @Override
    public LiveData<FirebaseTermAndDefinitions> getTermAndDefinitionsById(String id)
    {
        // The definition function receives a term id and returns a live query over all definitions
        // with that termId.
        DocumentReference docRef = getBaseUserDocument().collection("terms").document(id);
        Function<String, LiveData<QuerySnapshot>> definitionQueryByTermIdFunc =
                new Function<String, LiveData<QuerySnapshot>>()
        {
            @Override
            public LiveData<QuerySnapshot> apply(String termId)
            {
                Query defQuery = getBaseUserDocument().collection("definitions")
                        .whereEqualTo("termId", termId);
                return new FirestoreQueryLiveData(defQuery);
            }
        };
        return new FirebaseWordMediatorLiveData(docRef, definitionQueryByTermIdFunc);
    }

    @Override
    public FirebaseTermAndDefinitions getTermAndDefinitionsSync(String termId) throws Exception
    {
        // Returns null when the term document does not exist. The definitions query runs only
        // after the term is found, as a second blocking read.
        FirebaseTermAndDefinitions term = null;
        Task<DocumentSnapshot> task = getBaseUserDocument().
                collection("terms").
                document(termId).
                get();
        DocumentSnapshot snapshot = Tasks.await(task);
        if(snapshot != null && snapshot.exists())
        {
            term = new FirebaseTermAndDefinitions();
            term.setTerm(deserializer.apply(snapshot));

            FirebaseDefinitionDeserializer defDeserializer = new FirebaseDefinitionDeserializer();

            Task<QuerySnapshot> defTask = getBaseUserDocument().
                    collection("definitions").
                    whereEqualTo("termId", snapshot.getId()).
                    get();
            QuerySnapshot defDocs = Tasks.await(defTask);
            List<FirebaseDefinition> defList = defDeserializer.getQueryToDefinitionsFunction().apply(defDocs);
            // The converted definitions are copied into a new List<BaseDefinitionEntity> for the
            // same generic-type reason as in getAllTermsAndDefinitionsSync.
            term.setDefinitions(new ArrayList<>(defList));
        }
        return term;
    }

    @Override
    public LiveData<FirebaseTerm> getTermById(String id)
    {
        DocumentReference docRef = getBaseUserDocument().collection("terms").document(id);
        // No definition function is passed, so only the term is exposed, through getTermOnly.
        FirebaseWordMediatorLiveData wordData = new FirebaseWordMediatorLiveData(docRef, null);
        return wordData.getTermOnly();
    }

    @Override
    public FirebaseTerm getTermByIdSync(String id) throws Exception
    {
        FirebaseTerm term = null;
        Task<DocumentSnapshot> task = getBaseUserDocument().
                collection("terms").
                document(id).
                get();
        DocumentSnapshot snapshot = Tasks.await(task);
        // A missing document gives null rather than an exception.
        if(snapshot != null && snapshot.exists())
        {
            term = deserializer.apply(snapshot);
        }
        return term;
    }

    @Override
    public LiveData<Integer> getTermCount()
    {
        CollectionReference docRef = getBaseUserDocument().collection("terms");
        FirestoreQueryLiveData liveData = new FirestoreQueryLiveData(docRef);

        // Counts the documents in each full snapshot, so every term document is downloaded to
        // obtain the number. A null snapshot counts as 0.
        Function<QuerySnapshot, Integer> mapFun = new Function<QuerySnapshot, Integer>()
        {
            @Override
            public Integer apply(QuerySnapshot snapshot)
            {
                int count = 0;
                if(snapshot != null)
                {
                    count = snapshot.size();
                }
                return count;
            }
        };
        return Transformations.map(liveData, mapFun);
    }

    @Override
    public int getTermCountSync() throws Exception
    {
        int count = 0;
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").get();
        QuerySnapshot snapshot = Tasks.await(task);
        // Blocking count over the whole collection. A null or empty snapshot gives 0.
        if(snapshot != null && !snapshot.isEmpty())
        {
            count = snapshot.size();
        }
        return count;
    }

    @Override
    public List<FirebaseTerm> getTermsByCategorySync(String category) throws Exception
    {
        // This is an exact equality match on the category field, so case and whitespace must match
        // exactly.
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").
                whereEqualTo("category", category).
                get();
        List<FirebaseTerm> list = new ArrayList<>();
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            for(DocumentSnapshot ds : snapshot)
            {
                FirebaseTerm term = deserializer.apply(ds);
                list.add(term);
            }
        }
        return list;
    }

    @Override
    public List<FirebaseTerm> getTermsWithoutCategorySync() throws Exception
    {
        // Matches only documents whose category field is stored as an empty string. An equality
        // filter does not return documents that lack the field.
        Task<QuerySnapshot> task = getBaseUserDocument().collection("terms").
                whereEqualTo("category", "").
                get();
        List<FirebaseTerm> list = new ArrayList<>();
        QuerySnapshot snapshot = Tasks.await(task);
        if(snapshot != null && !snapshot.isEmpty())
        {
            for(DocumentSnapshot ds : snapshot)
            {
                FirebaseTerm term = deserializer.apply(ds);
                list.add(term);
            }
        }
        return list;
    }

    @Override
    public String[] insert(BaseTermEntity... entities) throws ExecutionException, InterruptedException
    {
        // All writes of the call go into one batch, so Firestore applies every insert or none.
        WriteBatch batch = mDatabase.batch();
        String[] idArray = new String[entities.length];
        for(int x = 0; x < entities.length; x++)
        {
            FirebaseTerm term = (FirebaseTerm)entities[x];
            // Creation and last-updated dates come from two separate clock reads, so they can
            // differ slightly.
            term.setCreationDate(Calendar.getInstance().getTime());
            term.setLastUpdatedDate(Calendar.getInstance().getTime());

            // document() with no argument generates a new id locally before anything is written.
            // That lets idArray[x] line up with entities[x] and be filled before the commit. This
            // method does not call setUid on the term.
            DocumentReference docRef = getBaseUserDocument().collection("terms").document();
            String uid = docRef.getId();
            idArray[x] = uid;

            Map<String,Object> map = term.toMap();
            batch.set(docRef, map);
        }
        Task<Void> task = batch.commit();
        // Blocks until the commit finishes. A failed commit surfaces as ExecutionException, and an
        // empty entities array commits an empty batch and returns an empty array.
        Tasks.await(task);
        return idArray;
    }

    @Override
    public void update(BaseTermEntity... entities) throws ExecutionException, InterruptedException
    {
        WriteBatch batch = mDatabase.batch();
        for(BaseTermEntity base : entities)
        {
            FirebaseTerm term = (FirebaseTerm)base;
            // Only the last-updated date is refreshed. The creation date is sent as whatever the
            // entity already holds.
            term.setLastUpdatedDate(Calendar.getInstance().getTime());

            Map<String,Object> map = term.toMap();
            DocumentReference docRef = getBaseUserDocument().collection("terms").document(term.getUid());
            // batch.update requires the document to exist. A uid with no document makes the commit
            // fail, and because the batch is atomic, none of the other updates in the call are
            // applied.
            batch.update(docRef, map);
        }
        Task<Void> task = batch.commit();
        Tasks.await(task);
    }

    @Override
    public FirebaseTerm createModel()
    {
        return new FirebaseTerm();
    }

    @Override
    public String convertUidToString(String id)
    {
        return id;
    }

    @Override
    public String convertStringToUid(String id)
    {
        return id;
    }
}
