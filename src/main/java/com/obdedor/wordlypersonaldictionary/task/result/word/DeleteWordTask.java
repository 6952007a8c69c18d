package com.obdedor.wordlypersonaldictionary.task.result.word;

import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class DeleteWordTask extends WordTask<BaseEntity, Void, DeleteWordTask.DeleteWordResult> {
    public DeleteWordTask(CrudDao wordDao) {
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
    protected DeleteWordResult doInBackground(BaseEntity... entities) {
        try {
            // Null or empty input skips the DAO and still reports success.
            if ((entities != null) && (0 < entities.length)) {
                for (BaseEntity entity : entities) {
                    // Each entity is passed to replace separately with null as the second
                    // argument. A failure stops the rest of the batch.
                    dao.replace(entity, null);
                }
            }

            return new DeleteWordResult();
        } catch (Exception e) {
            return new DeleteWordResult(e);
        }
    }

    /**
     * Carries only success or failure.
     */
    public static class DeleteWordResult extends TaskResult {

        private DeleteWordResult() {
            this(null);
        }

        private DeleteWordResult(Exception error) {
            super(error);
        }
    }
}
