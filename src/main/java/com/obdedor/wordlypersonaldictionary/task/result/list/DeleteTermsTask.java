/*
 * Deletes terms on a background thread through listStore. The flagged entities given to execute
 * are passed to listStore.delete together. The outcome comes back as a DeleteTermsResult with no
 * payload, and a failure arrives as its error instead of an exception.
 */
package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class DeleteTermsTask extends ListTask<FlaggedEntity, Void, DeleteTermsTask.DeleteTermsResult> {
    public DeleteTermsTask(TermRepository listRepository) {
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
    protected DeleteTermsResult doInBackground(FlaggedEntity... entities) {
        // Hands the whole batch to the repository's delete. Any exception is returned in the
        // result, not thrown.
        try {
            listStore.delete(entities);

            // Reached only when delete returned without throwing.
            return new DeleteTermsResult();
        } catch (Exception e) {
            return new DeleteTermsResult(e);
        }

    }

    /**
     * Carries only success or failure; the constructors are private, so only this task creates
     * results.
     */
    public static class DeleteTermsResult extends TaskResult {

        private DeleteTermsResult() {
            // Delegates with a null error, so both constructors set the error in one place.
            this(null);
        }

        private DeleteTermsResult(Exception error) {
            super(error);
        }
    }
}
