/*
 * Looks up one definition by id on the background thread and wraps it in a result object. Only the
 * first argument is used as the id. A failed lookup is returned as a result holding the exception
 * instead of being thrown, so callers check the result before reading the entity.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.definition;

import androidx.annotation.Nullable;

import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class GetDefinitionAsyncTask extends BaseDefinitionAsyncTask<Object, Void, GetDefinitionAsyncTask.GetDefinitionResult> {

    public GetDefinitionAsyncTask(DefinitionDao definitionDao) {
        super(definitionDao);
    }


    @Override
    protected GetDefinitionResult doInBackground(Object... ids) {
        GetDefinitionResult getDefinitionResult;

        try {
            // Only ids[0] is read and any extra ids are ignored; an empty or null argument array
            // throws inside the try and so comes back as an exception result.
            BaseDefinitionEntity resultDefinition = definitionDao.getDefinitionByIdSync(ids[0]);

            getDefinitionResult = new GetDefinitionResult(resultDefinition);

        } catch (Exception ex) {
            getDefinitionResult = new GetDefinitionResult(ex);
        }

        return getDefinitionResult;
    }


    /**
     * Holds either the found entity or the exception, and the private constructors enforce this. A
     * successful lookup may still carry a null entity if the DAO returns null.
     */
    public static class GetDefinitionResult extends DaoTaskResult {

        public final BaseDefinitionEntity definitionEntity;

        private GetDefinitionResult(@Nullable Exception exception, BaseDefinitionEntity definitionEntity) {
            super(exception);

            this.definitionEntity = definitionEntity;
        }

        /**
         * Failure path: the entity is left null, so callers should test the exception before
         * reading definitionEntity.
         */
        private GetDefinitionResult(@Nullable Exception exception) {
            this(exception, null);
        }

        private GetDefinitionResult(BaseDefinitionEntity definitionEntity) {
            this(null, definitionEntity);
        }
    }
}
