/*
 * Writes each given entity back through dao.replace on a background thread, one call per entity
 * and in array order. The outcome is an UpdateDefinitionsResult that holds either no error or the
 * exception that stopped the batch. Entities replaced before a failure stay replaced.
 */
package com.obdedor.wordlypersonaldictionary.task.result.word;

import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class UpdateDefinitionsTask extends WordTask<BaseEntity, Void, UpdateDefinitionsTask.UpdateDefinitionsResult> {
    public UpdateDefinitionsTask(CrudDao wordDao) {
        super(wordDao);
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
    protected UpdateDefinitionsResult doInBackground(BaseEntity... entities) {
        try {
            // Null or empty input skips the DAO and still reports success.
            if ((entities != null) && (0 < entities.length)) {
                for (BaseEntity entity : entities) {
                    // Each entity is passed to replace separately with null as the second
                    // argument. A failure stops the rest of the batch.
                    dao.replace(entity, null);
                }
            }

            // This line is also reached for a null or empty array, so success alone does not mean
            // any row was written.
            return new UpdateDefinitionsResult();
        } catch (Exception e) {
            // Any exception, including one from the DAO, becomes the result's error instead of
            // escaping the background thread.
            return new UpdateDefinitionsResult(e);
        }
    }

    /**
     * Carries only success or failure.
     */
    public static class UpdateDefinitionsResult extends TaskResult {

        /**
         * Success is a null error passed to TaskResult.
         */
        private UpdateDefinitionsResult() {
            this(null);
        }

        private UpdateDefinitionsResult(Exception error) {
            super(error);
        }
    }
}
