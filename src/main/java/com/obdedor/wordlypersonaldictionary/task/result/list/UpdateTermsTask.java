/*
 * Updates terms on a background thread. The flagged entities given to execute are passed to
 * listStore.update in one call. The outcome is an UpdateTermsResult that carries no data, only an
 * error when the update threw.
 */
package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class UpdateTermsTask extends ListTask<FlaggedEntity, Void, UpdateTermsTask.UpdateTermsResult> {
    public UpdateTermsTask(TermRepository listRepository) {
        super(listRepository);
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
    protected UpdateTermsResult doInBackground(FlaggedEntity... entities) {
        try {
            // Hands the whole batch to the repository's update. Any exception is returned in the
            // result, not thrown.
            listStore.update(entities);

            // Reached only when update returned normally.
            return new UpdateTermsResult();
        } catch (Exception e) {
            // Runtime exceptions from the repository are caught here too, since the catch is for
            // Exception.
            return new UpdateTermsResult(e);
        }
    }

    /**
     * The constructors are public, unlike the other results, so code outside this task can build
     * one too.
     */
    public static class UpdateTermsResult extends TaskResult {
        public UpdateTermsResult() {
            // Success is a null error, passed on to the one-argument constructor.
            this(null);
        }

        public UpdateTermsResult(Exception error) {
            super(error);
        }
    }
}
