/*
 * Inserts terms on a background thread and hands back the ids the repository assigned. The
 * entities given to execute go to listStore.insert in one call. The returned array, or the
 * exception it threw, is wrapped in an InsertTermsResult. All three of its private constructors
 * funnel into one, so error and ids are always set together.
 */
package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class InsertTermsTask extends ListTask<FlaggedEntity, Void, InsertTermsTask.InsertTermsResult> {
    public InsertTermsTask(TermRepository listRepository) {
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
    protected InsertTermsResult doInBackground(FlaggedEntity... entities) {
        try {
            // The repository's ids are returned unchanged, so their order is whatever insert gives
            // back.
            Object[] ids = listStore.insert(entities);

            return new InsertTermsResult(ids);
        } catch (Exception e) {
            return new InsertTermsResult(e);
        }
    }

    /**
     * ids holds the inserted ids, or null on error.
     */
    public static class InsertTermsResult extends TaskResult {
        /**
         * Typed Object[] because the result keeps whatever array insert returned, without
         * converting it.
         */
        public final Object[] ids;

        /**
         * The constructors are private, so only this task creates results.
         */
        private InsertTermsResult(Object[] entities) {
            // Here entities is the id array from insert, stored as ids with no error.
            this(null, entities);
        }

        private InsertTermsResult(Exception error) {
            this(error, null);
        }

        /**
         * This is the only constructor that sets fields; the other two fix one argument to null.
         */
        private InsertTermsResult(Exception error, Object[] entities) {
            super(error);

            this.ids = entities;
        }
    }
}
