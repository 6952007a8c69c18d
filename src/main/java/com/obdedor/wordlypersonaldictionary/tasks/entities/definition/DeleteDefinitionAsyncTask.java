/*
 * Deletes the given definitions through the shared DefinitionDao in the background step and
 * reports only success or failure. No data comes back: the nested result carries just the caught
 * exception, or null when the delete went through.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.definition;

import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class DeleteDefinitionAsyncTask extends BaseDefinitionAsyncTask<BaseDefinitionEntity, Void, DeleteDefinitionAsyncTask.DeleteDefinitionResult> {

    public DeleteDefinitionAsyncTask(DefinitionDao definitionDao) {
        super(definitionDao);
    }


    @Override
    protected DeleteDefinitionResult doInBackground(BaseDefinitionEntity... baseDefinitionEntities) {
        DeleteDefinitionResult deleteDefinitionResult;

        // Any exception from the DAO is caught here and returned inside the result rather than
        // thrown, so callers must check the result to learn whether the delete failed.
        try {
            definitionDao.delete(baseDefinitionEntities);

            deleteDefinitionResult = new DeleteDefinitionResult();

        }
        catch (Exception ex) {
            deleteDefinitionResult = new DeleteDefinitionResult(ex);
        }

        return deleteDefinitionResult;
    }

    /**
     * The constructors are private, so only this task builds these results; the no-argument form
     * passes null, which marks success.
     */
    public static class DeleteDefinitionResult extends DaoTaskResult {

        private DeleteDefinitionResult(Exception exception) {
            super(exception);
        }

        private DeleteDefinitionResult() {
            this(null);
        }
    }
}
