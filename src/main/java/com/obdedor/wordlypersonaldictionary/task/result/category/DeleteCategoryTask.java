/*
 * Deletes categories on a background thread and reports only whether it worked. The categories
 * passed to execute reach doInBackground, which hands them to categoryStore.delete in one call.
 * Any exception becomes a failed DeleteCategoryResult, so nothing is thrown out of the task.
 */
package com.obdedor.wordlypersonaldictionary.task.result.category;

import com.obdedor.core.dao.CrudRepository;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class DeleteCategoryTask extends CategoryTask<LabeledEntity, Void, DeleteCategoryTask.DeleteCategoryResult> {

    public DeleteCategoryTask(CrudRepository categoryRepository) {
        super(categoryRepository);
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to {@link #execute}
     * by the caller of this task.</p>
     *
     * <p>This method can call {@link #publishProgress} to publish updates
     * on the UI thread.</p>
     *
     * @param args The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    @Override
    protected DeleteCategoryResult doInBackground(LabeledEntity... args) {
        try {
            // Deletes the whole batch. Any exception is returned in the result, not thrown.
            categoryStore.delete(args);

            return new DeleteCategoryResult();
        } catch (Exception e) {
            // Catching Exception means runtime exceptions from the store are reported this way
            // too.
            return new DeleteCategoryResult(e);
        }
    }

    /**
     * Carries only success or failure; the constructors are private.
     */
    public static class DeleteCategoryResult extends TaskResult {
        /**
         * Unlike the other results here, this success path goes through TaskResult's no-argument
         * constructor instead of passing a null error.
         */
        private DeleteCategoryResult() {
            super();
        }

        private DeleteCategoryResult(Exception error) {
            super(error);
        }
    }
}
