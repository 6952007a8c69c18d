package com.obdedor.wordlypersonaldictionary.tasks.entities.definition;

import androidx.annotation.Nullable;

import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.HashSet;
import java.util.Set;

public class InsertDefinitionAsyncTask extends BaseDefinitionAsyncTask<BaseDefinitionEntity, Void, InsertDefinitionAsyncTask.InsertDefinitionResult> {



    public InsertDefinitionAsyncTask(DefinitionDao definitionDao) {
        super(definitionDao);
    }


    /**
     * Keeps at most one primary definition per term. The first primary entity for each term wins,
     * later ones in the batch are cleared in place on the caller's objects, and the stored primary
     * for that term is demoted first. Example: A(term 1, primary), B(term 1, primary), C(term 2,
     * not primary) leaves A primary, B non-primary and C untouched.
     */
    @Override
    protected InsertDefinitionResult doInBackground(BaseDefinitionEntity... baseDefinitionEntities) {
        InsertDefinitionResult insertDefinitionResult;

        try {
            // Ensure there is only one primary definition per term, so we track the term IDs
            // involved in this insertion and make sure
            // that no more than 1 of the insertions per term is designated as the primary definition
            Set<Object> termIds = new HashSet<>(baseDefinitionEntities.length);
            for (BaseDefinitionEntity baseDefinitionEntity : baseDefinitionEntities) {
                if (baseDefinitionEntity.isPrimaryDefinition()) {
                    // first primary definition for this term in this insertion
                    if (!termIds.contains(baseDefinitionEntity.getTermId())) {
                        // update the table for the term we just got, to make sure the primary definition is up to date
                        BaseDefinitionEntity currentPrimary = definitionDao.getPrimaryDefinitionForTermSync(baseDefinitionEntity.getTermId());
                        // No stored primary for this term yet, so there is nothing to demote.
                        if (currentPrimary != null) {
                            currentPrimary.setPrimaryDefinition(false);
                            definitionDao.update(currentPrimary);
                        }

                        termIds.add(baseDefinitionEntity.getTermId());
                    }
                    else {
                        // We already set a primary definition, of this set of insertions, set this one to be not primary
                        baseDefinitionEntity.setPrimaryDefinition(false);
                    }
                }
            }

            // Runs only after every demotion update above. ids are whatever the DAO returns for
            // the batch.
            Object[] insertedIds = definitionDao.insert(baseDefinitionEntities);

            insertDefinitionResult = new InsertDefinitionResult(insertedIds);

        }
        catch (Exception ex) {
            insertDefinitionResult = new InsertDefinitionResult(ex);
        }

        return insertDefinitionResult;

    }

    /**
     * ids is null after a failure.
     */
    public static class InsertDefinitionResult extends DaoTaskResult {

        public final Object[] ids;

        private InsertDefinitionResult(@Nullable Exception ex, Object[] ids) {
            super(ex);
            this.ids = ids;
        }

        private InsertDefinitionResult(@Nullable Exception ex) {
            this(ex, null);
        }

        private InsertDefinitionResult(Object[] ids) {
            this(null, ids);
        }
    }


}
