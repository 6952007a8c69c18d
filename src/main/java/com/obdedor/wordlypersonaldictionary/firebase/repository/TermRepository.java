package com.obdedor.wordlypersonaldictionary.firebase.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.y;

import b.b.a.c.a_2;
import c.d.b.a.h.k;
import c.d.b.a.h.n;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.b0;
import com.google.firebase.firestore.g;
import com.google.firebase.firestore.h;
import com.google.firebase.firestore.i0;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.livedata.FirestoreQueryLiveData;
import com.obdedor.wordlypersonaldictionary.firebase.mappers.DefinitionMapper;
import com.obdedor.wordlypersonaldictionary.firebase.mappers.WordMapper;
import com.obdedor.wordlypersonaldictionary.firebase.models.Term;
import com.obdedor.wordlypersonaldictionary.firebase.models.TermDetail;
import com.obdedor.wordlypersonaldictionary.firebase.models.TermListItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Keeps each user's terms in the "terms" collection under userDocument(). Their definitions live
 * in the sibling "definitions" collection and are linked by a termId field.
 */
public class TermRepository extends FirebaseRepository implements com.obdedor.core.dao.TermRepository {

    private final WordMapper termMapper;

    public TermRepository(Context context) {
        super(context);
        termMapper = new WordMapper();
    }

    @Override
    public Term createEntity() {
        return new Term();
    }

    /**
     * Loads every term and passes them through delete, so each term's definitions are removed as
     * well. An empty collection deletes nothing.
     */
    public void deleteAllTerms() throws Exception {

        b0 result = n.a(userDocument().c("terms").g());

        if (!result.isEmpty() && result.size() > 0) {

            List<Term> modelList = new ArrayList(result.size());

            for (h wordDocument : result) {
                modelList.add(termMapper.a(wordDocument));
            }

            delete(modelList.toArray(new FlaggedEntity[0]));

        }

    }

    /**
     * Returns null when the term document is absent. The definitions query runs only after the
     * term has been found.
     */
    public TermDetail findTermDetail(String termPK) throws Exception {

        TermDetail retVal;
        h termDocument = n.a(userDocument().c("terms").C(termPK).e());

        if ((null != termDocument) && termDocument.g()) {

            retVal = new TermDetail();
            retVal.setTerm(termMapper.a(termDocument));

            DefinitionMapper definitionMapper = new DefinitionMapper();

            // Definitions are matched by their termId field against this term document's o()
            // value.
            b0 result = n.a(userDocument().c("definitions").z("termId", termDocument.o()).g());

            retVal.setDefinitions(new ArrayList<>((Collection) definitionMapper.listMapper().a(result)));

        } else {
            retVal = null;
        }

        return retVal;

    }

    /**
     * Returns null when the term document is absent, so callers must check before use.
     */
    public Term findTerm(String termPK) throws Exception {

        Term retVal;
        h termDocument = n.a(userDocument().c("terms").C(termPK).e());

        if ((null != termDocument) && termDocument.g()) {

            retVal = termMapper.a(termDocument);

        } else {
            retVal = null;
        }

        return retVal;

    }

    /**
     * No normalization happens here, so keys pass through unchanged in both directions.
     */
    @Override
    public Object parseId(String key) {
        return normalizeTerm(key);
    } // parseId

    public String normalizeTerm(String termText) {
        return termText;
    } // normalizeTerm

    public String normalizeText(String text) {
        return text;
    } // normalizeText

    /**
     * Sets both timestamps on the caller's own objects, then adds every term to one batch. The
     * returned keys line up with the input order, and an empty argument yields an empty array.
     */
    @Override
    public String[] insert(FlaggedEntity... term) throws InterruptedException, ExecutionException {

        i0 updateBatch = firestore.a();
        String[] insertedKeys = new String[term.length];
        Term termToInsert;

        for (int i = 0; i < term.length; i++) {

            termToInsert = (Term) term[i];
            termToInsert.setCreatedAt(Calendar.getInstance().getTime());
            termToInsert.setUpdatedAt(Calendar.getInstance().getTime());

            // The key is read from the new document reference before commit. It is known here even
            // though nothing is written until the batch commits.
            g termDocument = userDocument().c("terms").B();
            insertedKeys[i] = termDocument.h();

            updateBatch.c(termDocument, termToInsert.toMap());

        } // for ... term

        // Commit the updateBatch
        n.a(updateBatch.a());

        return insertedKeys;

    } // insert

    /**
     * Only updatedAt is refreshed, and createdAt is written back as the entity holds it. Each term
     * must carry its uid, since the uid names the document written.
     */
    @Override
    public void update(FlaggedEntity... term) throws InterruptedException, ExecutionException {

        i0 updateBatch = firestore.a();
        Term currentTerm;

        for (FlaggedEntity t : term) {

            currentTerm = (Term) t;
            currentTerm.setUpdatedAt(Calendar.getInstance().getTime());

            Map<String, Object> termMap = currentTerm.toMap();

            updateBatch.g(userDocument().c("terms").C(currentTerm.getUid()), termMap);

        } // for ... term

        n.a(updateBatch.a());

    } // update

    /**
     * Definitions are deleted term by term inside the loop, but term documents go to commitBatch
     * only after the loop. An exception partway through leaves commitBatch uncalled for this call.
     */
    @Override
    public void delete(FlaggedEntity... term) throws Exception {

        String userId = FirebaseAuth.getInstance(FirebaseApp.j(FirebaseRepository.getAppName())).i().t();

        final g[] deletedKeys = new g[term.length];

        Term currentTerm;

        for (int i = 0; i < term.length; i++) {

            currentTerm = (Term) term[i];

            deletedKeys[i] = userDocument().c("terms").C(currentTerm.getUid());

            // delete all child definitions
            new DefinitionRepository(context).deleteDefinitionsForTerm(currentTerm.getUid());

            n.a(new TermImageStorage().listTermImages(currentTerm.getUid(), userId));

        } // for ... term

        commitBatch(deletedKeys);

    } // delete


    /**
     * Never returns null: a null or empty result gives an empty list.
     */
    @Override
    public List<Term> getAll() throws Exception {

        k<b0> task = userDocument().c("terms").g();

        List<Term> terms = new ArrayList<>();

        b0 result = n.a(task);

        if ((null != result) && (!result.isEmpty())) {

            Term model;

            for (h document : result) {

                model = termMapper.a(document);
                terms.add(model);

            }

        }

        return terms;

    }

    @Override
    public LiveData<List<Term>> observeAll() {

        com.google.firebase.firestore.b_2 userTermCollection = userDocument().c("terms");

        LiveData<b0> source = new FirestoreQueryLiveData(userTermCollection);

        // Runs on every emission of the source, and a null snapshot gives an empty list.
        return y.a(source, new a_2<b0, List<Term>>() {

            @Override
            public List<Term> a(b0 snapshot) {

                List<Term> theList = new ArrayList<>();

                if (null != snapshot) {
                    for (h doc : snapshot) {
                        theList.add(termMapper.a(doc));
                    }
                }

                return theList;

            }

        });

    }

    /**
     * Builds one summary per term, in the order getAll returns them.
     */
    @Override
    public List<TermListItem> getAllSummaries() throws Exception {

        List<Term> models = getAll();
        List<TermListItem> summaries = new ArrayList<>(models.size());

        for (Term model : models) {
            summaries.add(new TermListItem(model));
        }

        return summaries;
    }

    @Override
    public List<Term> findByName(final String value) throws Exception {

        k<b0> task = userDocument().c("terms").z("category", value).g();

        List<Term> terms = new ArrayList<>();

        b0 result = n.a(task);

        if ((null != result) && (!result.isEmpty())) {

            Term model;

            for (h document : result) {

                model = termMapper.a(document);
                terms.add(model);

            }

        }

        return terms;

    }

    @Override
    public LiveData<List<TermListItem>> observeAllSummaries() {

        com.google.firebase.firestore.b_2 userTermCollection = userDocument().c("terms");

        LiveData<b0> source = new FirestoreQueryLiveData(userTermCollection);

        return y.a(source, new a_2<b0, List<TermListItem>>() {

            @Override
            public List<TermListItem> a(b0 snapshot) {

                List<TermListItem> theList = new ArrayList<>();

                if (!snapshot.isEmpty()) {

                    for (h document : snapshot) {
                        // Documents failing the g() check are skipped, so the list can be shorter
                        // than the snapshot.
                        if (document.g()) {

                            Term model = termMapper.a(document);
                            TermListItem summary = new TermListItem(model);
                            theList.add(summary);

                        } // if ()
                    } // for ... document

                } // if ()

                return theList;

            }

        });

    }

    /**
     * key must be a String, or the cast throws ClassCastException.
     */
    @Override
    public String idToString(Object key) {
        return normalizeText((String) key);
    } // idToString

    /**
     * id must be a String, or the cast throws ClassCastException.
     */
    @Override
    public FlaggedEntity findById(Object id) throws Exception {
        return findTerm((String) id);
    } // findById

    @Override
    public TermRelationBase findRelationById(Object id) throws Exception {
        return findTermDetail((String) id);
    } // findRelationById

}
