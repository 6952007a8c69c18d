/*
 * Inserts categories on a background thread and reports only success or failure. The categories
 * given to execute go to categoryStore.insert in one call. Any exception is caught and carried in
 * the InsertCategoryResult rather than thrown.
 */
package com.obdedor.wordlypersonaldictionary.task.result.category;

import com.obdedor.core.dao.CrudRepository;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class InsertCategoryTask extends CategoryTask<LabeledEntity, Void, InsertCategoryTask.InsertCategoryResult> {

    public InsertCategoryTask(CrudRepository categoryRepository) {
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
    protected InsertCategoryResult doInBackground(LabeledEntity... args) {
        try {
            // Inserts the whole batch. Any exception is returned in the result, not thrown.
            categoryStore.insert(args);

            // The value insert returns is discarded, so this result carries no ids.
            return new InsertCategoryResult();
        } catch (Exception e) {
            // Runtime exceptions from the store land here too, since the catch is for Exception.
            return new InsertCategoryResult(e);
        }
    }

    /**
     * Carries only success or failure; the constructors are private, so only this task creates
     * results.
     */
    public static class InsertCategoryResult extends TaskResult {
        private InsertCategoryResult() {
            // Success is a null error handed on to the other constructor.
            this(null);
        }

        private InsertCategoryResult(Exception error) {
            super(error);
        }
    }
}
