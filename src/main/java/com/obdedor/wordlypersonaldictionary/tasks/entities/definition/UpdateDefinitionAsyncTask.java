/*
 * Writes changed definitions back through the DefinitionDao in the background step and reports
 * success or failure in a result object with no payload. Exceptions from the update are caught and
 * returned rather than thrown.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.definition;

import androidx.annotation.Nullable;

import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class UpdateDefinitionAsyncTask extends BaseDefinitionAsyncTask<BaseDefinitionEntity, Void, UpdateDefinitionAsyncTask.UpdateDefinitionResult> {


    public UpdateDefinitionAsyncTask(DefinitionDao definitionDao) {
        super(definitionDao);
    }


    @Override
    protected UpdateDefinitionResult doInBackground(BaseDefinitionEntity... baseDefinitionEntities) {
        // The null start value is never returned, because both the try branch and the catch branch
        // assign a result.
        UpdateDefinitionResult updateDefinitionResult = null;

        try {
            definitionDao.update(baseDefinitionEntities);

            updateDefinitionResult = new UpdateDefinitionResult();
        }
        catch (Exception ex) {
            updateDefinitionResult = new UpdateDefinitionResult(ex);
        }

        return updateDefinitionResult;
    }

    /**
     * A null exception means the update call returned normally; private constructors keep creation
     * inside this task.
     */
    public static class UpdateDefinitionResult extends DaoTaskResult {

        private UpdateDefinitionResult(@Nullable Exception exception) {
            super(exception);
        }

        private UpdateDefinitionResult() {
            this(null);
        }
    }
}
