/*
 * Stores a user's definitions as documents in the definitions subcollection under users/{uid} and
 * maps them to FirebaseDefinition models. The synchronous methods build a query or WriteBatch and
 * then block on Tasks.await. Tasks.await rejects the main thread and reports a failed task as an
 * ExecutionException. The LiveData methods instead wrap a live query and map each snapshot through
 * FirebaseDefinitionDeserializer. Multi-item deletes, inserts and updates each go through a single
 * batch, so either all of the writes apply or none do.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.daos;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata.FirebaseQuerySingleLiveData;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseDefinitionDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseDefinition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class FirebaseDefinitionDao
        extends BaseFirebaseDao
        implements DefinitionDao<FirebaseDefinition, String, String> {

    /**
     * Ids are Firestore document ids, which are already strings, so both conversions return their
     * argument unchanged.
     */
    @Override
    public String convertStringToUid(String idString){
        return idString;
    }

    @Override
    public String convertUidToString(String id){
        return id;
    }

    @Override
    public FirebaseDefinition createModel(){
        return new FirebaseDefinition();
    }

    @Override
    public void delete(BaseDefinitionEntity... definitions) throws Exception {
        WriteBatch batch = mDatabase.batch();
        for(BaseDefinitionEntity def: definitions){
            // Every element must be a FirebaseDefinition or the cast throws; an empty array
            // commits an empty batch.
            String uid = ((FirebaseDefinition)def).getUid();
            DocumentReference doc =
                    getBaseUserDocument().collection("definitions").document(uid);
            batch.delete(doc);
        }

        Task<Void> deleteQuery = batch.commit();
        Tasks.await(deleteQuery);
    }

    /**
     * Reads every definition document once, then hands the references to deleteDocuments; when the
     * collection is empty nothing is committed.
     */
    public void deleteAll() throws ExecutionException, InterruptedException {
        CollectionReference definitions =
                getBaseUserDocument().collection("definitions");

        Task<QuerySnapshot> query = definitions.get();
        QuerySnapshot querySnapshot = Tasks.await(query);

        if(querySnapshot.size() > 0){
            List<DocumentSnapshot> docs = querySnapshot.getDocuments();
            DocumentReference[] refs = new DocumentReference[docs.size()];
            for(int i = 0; i < docs.size(); i++){
                refs[i] = docs.get(i).getReference();
            }

            deleteDocuments(refs);
        }
    }

    /**
     * Deletion goes through delete, which works by uid, so this relies on the deserializer filling
     * in each definition's uid from its snapshot.
     */
    public void deleteTermDefinitions(String termId) throws Exception {
        CollectionReference definitions =
                getBaseUserDocument().collection("definitions");

        Task<QuerySnapshot> query = definitions
                .whereEqualTo("termId", termId)
                .get();

        QuerySnapshot querySnapshot = Tasks.await(query);
        if(!querySnapshot.isEmpty() && querySnapshot.size() > 0){
           FirebaseDefinitionDeserializer deserializer =
                   new FirebaseDefinitionDeserializer();

           List<BaseDefinitionEntity> definitionList =
                   new ArrayList<>(querySnapshot.size());

           for(DocumentSnapshot snapshot: querySnapshot){
               definitionList.add(deserializer.apply(snapshot));
           }

           delete(definitionList.toArray(new BaseDefinitionEntity[0]));
        }
    }

    @Override
    public FirebaseDefinition getDefinitionByIdSync(String uid) throws Exception {
        Task<DocumentSnapshot> query = getBaseUserDocument()
                     .collection("definitions").document(uid).get();

        DocumentSnapshot documentSnapshot = Tasks.await(query);
        // Returns null rather than throwing when no document has this id.
        if(documentSnapshot != null && documentSnapshot.exists()){
            return new FirebaseDefinitionDeserializer().apply(documentSnapshot);
        }

        return null;
    }

    @Override
    public LiveData<List<FirebaseDefinition>> getDefinitionsByTermId(String termId) {

        Query query = getBaseUserDocument()
                .collection("definitions")
                .whereEqualTo("termId", termId);

        // The deserializer below is created once per returned LiveData and reused for every
        // snapshot; a null or empty snapshot yields an empty list, never null.
        return Transformations.map(
                new FirestoreQueryLiveData(query),
                new Function<QuerySnapshot, List<FirebaseDefinition>>() {

                    FirebaseDefinitionDeserializer deserializer =
                            new FirebaseDefinitionDeserializer();

                    @Override
                    public List<FirebaseDefinition> apply(QuerySnapshot input) {
                        List<FirebaseDefinition> defList = new ArrayList<>();

                        if(input != null && !input.isEmpty()) {
                            List<FirebaseDefinition> definitions =
                                    deserializer.getQueryToDefinitionsFunction().apply(input);

                            defList.addAll(definitions);
                        }

                        return defList;
                    }
                });
    }

    @Override
    public LiveData<FirebaseDefinition> getPrimaryDefinitionForTerm(String termId) {

        // Matches definitions of this term that are flagged primary; FirebaseQuerySingleLiveData
        // supplies one DocumentSnapshot, which is mapped to null when it is null or missing.
        Query query = getBaseUserDocument()
                .collection("definitions")
                .whereEqualTo("isPrimaryDefinition", true)
                .whereEqualTo("termId", termId);

        return Transformations.map(
                new FirebaseQuerySingleLiveData(query),
                new Function<DocumentSnapshot, FirebaseDefinition>() {

                    FirebaseDefinitionDeserializer deserializer =
                            new FirebaseDefinitionDeserializer();
                    @Override
                    public FirebaseDefinition apply(DocumentSnapshot snapshot) {
                        if(snapshot != null && snapshot.exists()){
                            return deserializer.apply(snapshot);
                        }

                        return null;
                    }
                }
        );
    }

    @Override
    public FirebaseDefinition getPrimaryDefinitionForTermSync(String termId)
            throws Exception {
        FirebaseDefinition definition = null;

        CollectionReference definitions =
                getBaseUserDocument().collection("definitions");

        // limit(1) keeps the read to one document, so if several definitions are flagged primary
        // only the first one returned is used; the result is null when none match.
        Task<QuerySnapshot> query = definitions
                .whereEqualTo("termId", termId)
                .whereEqualTo("isPrimaryDefinition", true)
                .limit(1)
                .get();

        QuerySnapshot querySnapshot = Tasks.await(query);
        if(querySnapshot != null && !querySnapshot.isEmpty()){
            DocumentSnapshot snapshot = querySnapshot.getDocuments().get(0);
            definition = new FirebaseDefinitionDeserializer().apply(snapshot);
        }

        return definition;
    }

    @Override
    public int getTermDefinitionCount(String termId) throws Exception {
        int count = 0;

        // Counts by downloading every matching document and taking the snapshot size, e.g. three
        // definitions for the term give 3; the result is 0 when none match.
        Query query = getBaseUserDocument()
                         .collection("definitions")
                         .whereEqualTo("termId", termId);

        Task<QuerySnapshot> getQuery = query.get();
        QuerySnapshot snapshot = Tasks.await(getQuery);
        if(snapshot != null && !snapshot.isEmpty()){
            count = snapshot.size();
        }

        return count;
    }

    @Override
    public String[] insert(BaseDefinitionEntity... baseDefinitions) throws Exception {

        WriteBatch batch = mDatabase.batch();

        String[] res = new String[baseDefinitions.length];

        // Both timestamps come from separate Calendar calls, so they may differ slightly.
        for(int i = 0; i < baseDefinitions.length; i++){
            FirebaseDefinition definition = (FirebaseDefinition)baseDefinitions[i];
            definition.setLastUpdatedDate(Calendar.getInstance().getTime());
            definition.setCreationDate(Calendar.getInstance().getTime());

            DocumentReference definitionDoc =
                    getBaseUserDocument().collection("definitions")
                            .document();

            res[i] = definitionDoc.getId();
            batch.set(definitionDoc, definition.toMap());
        }

        Task<Void> result = batch.commit();
        Tasks.await(result);

        return res;
    }

    @Override
    public void update(BaseDefinitionEntity... baseDefinitions) throws Exception {
        WriteBatch batch = mDatabase.batch();
        for(BaseDefinitionEntity e: baseDefinitions){
            FirebaseDefinition definition = (FirebaseDefinition)e;
            // Only lastUpdatedDate is refreshed here; creationDate is left as the model already
            // holds it.
            definition.setLastUpdatedDate(Calendar.getInstance().getTime());

            Map<String, Object> defMap = definition.toMap();

            DocumentReference defDoc =
                    getBaseUserDocument().collection("definitions").
                            document(definition.getUid());

            // batch.update needs the document to exist already; one missing uid fails the whole
            // commit, Tasks.await throws ExecutionException, and none of the updates apply.
            batch.update(defDoc, defMap);
        }

        Task<Void> updateQuery = batch.commit();
        Tasks.await(updateQuery);
    }
}
