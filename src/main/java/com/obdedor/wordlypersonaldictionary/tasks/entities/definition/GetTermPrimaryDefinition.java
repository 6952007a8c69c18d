/*
 * Fetches the primary definition of a term, where the term is identified by the first argument,
 * and returns it inside a result object. The lookup runs in the background step. Any exception is
 * caught and stored in the result, so a failed query and a term with no primary definition both
 * reach the caller as a result, told apart by the exception field.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.definition;

import androidx.annotation.Nullable;

import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class GetTermPrimaryDefinition extends BaseDefinitionAsyncTask<Object, Void, GetTermPrimaryDefinition.GetTermPrimaryDefinitionResult> {

    public GetTermPrimaryDefinition(DefinitionDao definitionDao) {
        super(definitionDao);
    }



    @Override
    protected GetTermPrimaryDefinitionResult doInBackground(Object... ids) {
        GetTermPrimaryDefinitionResult getTermPrimaryDefinitionResult;

        try {
            // The single argument is the term's id, not a definition id; ids[0] is the only value
            // read, and an empty array fails inside the try.
            BaseDefinitionEntity resultDefinition = definitionDao.getPrimaryDefinitionForTermSync(ids[0]);

            getTermPrimaryDefinitionResult = new GetTermPrimaryDefinitionResult(resultDefinition);

        } catch (Exception ex) {
            getTermPrimaryDefinitionResult = new GetTermPrimaryDefinitionResult(ex);
        }

        return getTermPrimaryDefinitionResult;
    }


    /**
     * Built only by this task through private constructors: a success carries the DAO's entity,
     * and a failure carries the exception with a null primaryDefinition.
     */
    public static class GetTermPrimaryDefinitionResult extends DaoTaskResult {

        /**
         * Null after a failure, and also null on success if the DAO finds no primary definition
         * for the term.
         */
        public final BaseDefinitionEntity primaryDefinition;

        private GetTermPrimaryDefinitionResult(@Nullable Exception exception, BaseDefinitionEntity primaryDefinition) {
            super(exception);

            this.primaryDefinition = primaryDefinition;
        }

        private GetTermPrimaryDefinitionResult(@Nullable Exception exception) {
            this(exception, null);
        }

        private GetTermPrimaryDefinitionResult(BaseDefinitionEntity primaryDefinition) {
            this(null, primaryDefinition);
        }
    }
}
