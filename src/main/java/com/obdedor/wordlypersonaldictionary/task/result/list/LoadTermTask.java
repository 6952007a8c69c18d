/*
 * Loads one term by id on a background thread. The first argument passed to execute is given to
 * listStore.findById. The found entity, or the exception raised, is wrapped in a LoadTermResult
 * and handed to onPostExecute.
 */
package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class LoadTermTask extends ListTask<Object, Void, LoadTermTask.LoadTermResult> {
    public LoadTermTask(TermRepository listRepository) {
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
     * @param args The parameters of the task.
     * @return A result, defined by the subclass of this task.
     * @see #onPreExecute()
     * @see #onPostExecute
     * @see #publishProgress
     */
    @Override
    protected LoadTermResult doInBackground(Object... args) {
        // An empty args array fails at args[0]. That is caught and returned as an error result.
        try {
            // Only args[0] is read; extra arguments are ignored, and its type is whatever findById
            // accepts.
            FlaggedEntity result = listStore.findById(args[0]);

            // A null item from the repository is still reported as success, with item left null.
            return new LoadTermResult(result);
        } catch (Exception e) {
            return new LoadTermResult(e);
        }
    }

    /**
     * Only calls super, so listeners are still notified and dropped as in ListenableTask.
     */
    @Override
    protected void onPostExecute(LoadTermResult result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Only calls super; no setup of its own happens here before doInBackground.
        super.onPreExecute();

    }

    /**
     * When there is an error, item is null.
     */
    public static class LoadTermResult extends TaskResult {
        /**
         * The loaded term, or null when the lookup failed or found nothing; the result's error
         * tells the two apart.
         */
        public final FlaggedEntity item;

        private LoadTermResult(FlaggedEntity arrayEntity) {
            // A found term, or null, counts as success.
            this(null, arrayEntity);
        }

        private LoadTermResult(Exception error) {
            this(error, null);
        }

        private LoadTermResult(Exception error, FlaggedEntity arrayEntity) {
            super(error);

            this.item = arrayEntity;
        }
    }
}
