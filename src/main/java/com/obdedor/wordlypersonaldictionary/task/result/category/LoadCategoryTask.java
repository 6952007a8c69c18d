package com.obdedor.wordlypersonaldictionary.task.result.category;

import com.obdedor.core.dao.CrudRepository;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class LoadCategoryTask extends CategoryTask<Object, Void, LoadCategoryTask.LoadCategoryResult> {
    /**
     * Fixed when the task is built; it picks the lookup for every execution.
     */
    private final int mode;

    public LoadCategoryTask(CrudRepository categoryRepository, int mode) {
        super(categoryRepository);

        this.mode = mode;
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
    protected LoadCategoryResult doInBackground(Object... args) {
        // Every failure path, including a bad mode, empty args or the wrong argument type, ends up
        // as an error result.
        try {
            LabeledEntity result = null;

            // Mode 1 looks the category up by its key, mode 2 by its name
            switch (mode) {
                case 1:
                    result = categoryStore.findById(args[0]);
                    break;
                case 2:
                    // A non-String argument throws ClassCastException, which is caught below.
                    result = categoryStore.findByName((String) args[0]);
                    break;
                default:
                    // Any mode other than 1 or 2 fails here, and that becomes an error result.
                    throw new IllegalArgumentException("Get category mode is not handled!");
            }

            // A null category from the store is still reported as success.
            return new LoadCategoryResult(result);
        } catch (Exception e) {
            return new LoadCategoryResult(e);
        }
    }

    /**
     * When there is an error, category is null.
     */
    public static class LoadCategoryResult extends TaskResult {
        public final LabeledEntity category;

        private LoadCategoryResult(LabeledEntity category) {
            this(null, category);
        }

        private LoadCategoryResult(Exception error) {
            this(error, null);
        }

        private LoadCategoryResult(Exception error, LabeledEntity category) {
            super(error);

            this.category = category;
        }
    }
}
