/*
 * Stores a user's word definitions in Firestore and keeps each term's cached primary definition in
 * step with them. Every public write follows the same order. First it builds one WriteBatch for
 * the definitions and blocks on its commit with Tasks.await. Then updatePrimaryDefinitions queries
 * the committed data and writes a second batch onto the term documents. All paths go through
 * definitions(), so they resolve against whoever is signed in at call time, and the blocking
 * methods must run off the main thread.
 */
package com.obdedor.wordlypersonaldictionary.repository2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.firebase.mappers.DefinitionMapper;
import com.obdedor.wordlypersonaldictionary.firebase.models.Definition;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each user's definitions in the "definitions" collection under userDocument(), linked to
 * their term by the termId field (the definition's sortOrder). The term document carries a copy of
 * its primary definition (primaryDefinitionText, primaryDefinitionSpeechType) for the term list;
 * every write here brings that copy up to date.
 */
public class DefinitionRepository extends FirebaseRepository implements CrudDao<Definition, String, String> {

    private final DefinitionMapper definitionMapper = new DefinitionMapper();

    public DefinitionRepository(Context context) {
        super(context);
    }

    @Override
    public Definition createEntity() {
        return new Definition();
    }

    /**
     * Sets both timestamps, then adds every definition to one batch. The returned keys line up
     * with the input order.
     */
    @Override
    public String[] insert(BaseEntity... entities) throws Exception {

        WriteBatch batch = firestore.batch();
        String[] insertedKeys = new String[entities.length];

        for (int i = 0; i < entities.length; i++) {

            Definition definition = (Definition) entities[i];
            definition.setCreatedAt(Calendar.getInstance().getTime());
            definition.setUpdatedAt(Calendar.getInstance().getTime());

            // document() with no argument creates a new random id on the client, so the key is
            // known before anything is written.
            DocumentReference document = definitions().document();
            insertedKeys[i] = document.getId();

            batch.set(document, definition.toMap());

        } // for ... entities

        // The definitions must be committed first, because updatePrimaryDefinitions reads the
        // primary back through a query and would otherwise see the old data. If that second step
        // throws, the definitions stay saved and the exception still reaches the caller.
        Tasks.await(batch.commit());
        updatePrimaryDefinitions(entities);

        return insertedKeys;

    } // insert

    /**
     * Every definition must carry its id, and its document must exist, or the whole batch fails.
     */
    @Override
    public void update(BaseEntity... entities) throws Exception {

        WriteBatch batch = firestore.batch();

        for (BaseEntity entity : entities) {

            Definition definition = (Definition) entity;
            // Only updatedAt is refreshed here; the rest of the map comes from the entity as the
            // caller filled it.
            definition.setUpdatedAt(Calendar.getInstance().getTime());

            // update writes the keys in the map and leaves any other fields of the document as
            // they were.
            batch.update(definitions().document(definition.getId()), definition.toMap());

        } // for ... entities

        Tasks.await(batch.commit());
        updatePrimaryDefinitions(entities);

    } // update

    @Override
    public void delete(BaseEntity... entities) throws Exception {

        DocumentReference[] deletedKeys = new DocumentReference[entities.length];

        for (int i = 0; i < entities.length; i++) {
            // Only the id is read here; each entity's sortOrder is still needed afterwards so the
            // right term copies get refreshed.
            deletedKeys[i] = definitions().document(((Definition) entities[i]).getId());
        }

        deleteDocuments(deletedKeys);
        // Runs after the deletion commit. If the primary itself was deleted, the query finds none
        // and the term's copy is set to null, unless another definition of that term is still
        // marked primary.
        updatePrimaryDefinitions(entities);

    } // delete

    /**
     * Only the first argument is written, as the local database does.
     */
    @Override
    public void replace(BaseEntity first, BaseEntity second) throws Exception {
        update(first);
    } // replace

    /**
     * Returns null when the term has no primary definition.
     */
    @Override
    public Definition getPrimaryByTermId(String termId) throws Exception {

        // There are two equality filters and limit(1), so if several definitions of a term are
        // marked primary, this query does not fix which one comes back.
        QuerySnapshot result = Tasks.await(definitions()
                .whereEqualTo("termId", termId)
                .whereEqualTo("isPrimaryDefinition", true)
                .limit(1)
                .get());

        return result.isEmpty() ? null : definitionMapper.apply(result.getDocuments().get(0));

    } // getPrimaryByTermId

    @Override
    public LiveData<List<Definition>> getByTermId(String termId) {
        // Stays live: each new snapshot of the query is mapped to a fresh list, so the caller sees
        // additions and deletions without calling again.
        return Transformations.map(
                new FirestoreQueryLiveData(definitions().whereEqualTo("termId", termId)),
                definitionMapper.listMapper());
    } // getByTermId

    /**
     * Deletes the term's definitions without touching the term document, which is being deleted.
     */
    public void deleteDefinitionsForTerm(String termId) throws Exception {

        // Blocks until the matching documents are read; when none match, an empty batch is still
        // committed.
        QuerySnapshot result = Tasks.await(definitions().whereEqualTo("termId", termId).get());

        List<DocumentReference> references = new ArrayList<>(result.size());
        for (DocumentSnapshot document : result) {
            references.add(document.getReference());
        }

        deleteDocuments(references.toArray(new DocumentReference[0]));

    } // deleteDefinitionsForTerm

    public void deleteAllDefinitions() throws Exception {

        QuerySnapshot result = Tasks.await(definitions().get());

        List<DocumentReference> references = new ArrayList<>(result.size());
        for (DocumentSnapshot document : result) {
            references.add(document.getReference());
        }

        deleteDocuments(references.toArray(new DocumentReference[0]));

    } // deleteAllDefinitions

    private CollectionReference definitions() {
        // Calls userDocument() each time, so it throws IllegalStateException when nobody is signed
        // in.
        return userDocument().collection("definitions");
    }

    /**
     * Copies the current primary definition of each term the definitions belong to onto the term
     * document (null fields when there is none). Terms that no longer exist are skipped.
     */
    private void updatePrimaryDefinitions(BaseEntity... entities) throws Exception {

        // LinkedHashSet drops repeats, so three definitions of one term cost one read, one query
        // and one update.
        Set<String> termIds = new LinkedHashSet<>();
        for (BaseEntity entity : entities) {
            if (entity.getSortOrder() != null) {
                // sortOrder is used as the term id here and must be a String, or the cast throws
                // ClassCastException.
                termIds.add((String) entity.getSortOrder());
            }
        }

        WriteBatch batch = firestore.batch();

        for (String termId : termIds) {

            DocumentReference termDocument = userDocument().collection("terms").document(termId);

            // batch.update fails on a missing document and would make the whole batch fail, hence
            // the existence check before queuing it.
            if (Tasks.await(termDocument.get()).exists()) {

                Definition primary = getPrimaryByTermId(termId);

                Map<String, Object> fields = new HashMap<>();
                // The description becomes the text and getName becomes the speech type; with no
                // primary, both fields are written as null instead of being removed.
                fields.put("primaryDefinitionText", primary != null ? primary.getDescription() : null);
                fields.put("primaryDefinitionSpeechType", primary != null ? primary.getName() : null);

                batch.update(termDocument, fields);

            }

        } // for ... termIds

        Tasks.await(batch.commit());

    } // updatePrimaryDefinitions

}
