/*
 * Deletes definitions, or any BaseEntity, through a CrudDao on a background thread and reports
 * only success or failure. If that DAO is a DefinitionRepository, the single delete call also
 * refreshes each affected term's primary-definition copy. A failure in that step is reported here
 * even though the deletions were already committed.
 */
package com.obdedor.wordlypersonaldictionary.task.result.word;

import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class DeleteDefinitionsTask extends WordTask<BaseEntity, Void, DeleteDefinitionsTask.DeleteDefinitionsResult> {
    public DeleteDefinitionsTask(CrudDao entityDao) {
        super(entityDao);
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #execute}
     * by the caller of this task.</p>
     *
     * <p>This method can call {@link #publishProgress} to publish updates
     * on the UI thread.</p>
     *
     * @param entities The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    @Override
    protected DeleteDefinitionsResult doInBackground(BaseEntity... entities) {
        // Hands the whole batch to the DAO's delete in one call. Any exception is returned in the
        // result, not thrown.
        try {
            // dao comes in through the constructor as a raw CrudDao, so entity types are not
            // checked at compile time. DefinitionRepository casts each entity to Definition, so a
            // wrong type throws ClassCastException, which ends up in the result.
            dao.delete(entities);

            return new DeleteDefinitionsResult();
        } catch (Exception e) {
            return new DeleteDefinitionsResult(e);
        }
    }

    public static class DeleteDefinitionsResult extends TaskResult {
        /**
         * The constructors are private, so only this task creates results; no error means success.
         */
        private DeleteDefinitionsResult() {
            this(null);
        }

        private DeleteDefinitionsResult(Exception error) {
            super(error);
        }
    }
}
