package com.obdedor.wordlypersonaldictionary.task.result.category;

import com.obdedor.core.dao.CrudRepository;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class UpdateCategoryTask extends CategoryTask<LabeledEntity, Void, UpdateCategoryTask.UpdateCategoryResult> {

    public UpdateCategoryTask(CrudRepository categoryRepository) {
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
    protected UpdateCategoryResult doInBackground(LabeledEntity... args) {
        try {
            // Hands the whole batch to the repository's update. Any exception is returned in the
            // result, not thrown.
            categoryStore.update(args);

            return new UpdateCategoryResult();
        } catch (Exception e) {
            return new UpdateCategoryResult(e);
        }
    }

    /**
     * Carries only success or failure; the constructors are private, so only this task creates
     * results.
     */
    public static class UpdateCategoryResult extends TaskResult {
        private UpdateCategoryResult() {
            this(null);
        }

        private UpdateCategoryResult(Exception error) {
            super(error);
        }
    }
}
