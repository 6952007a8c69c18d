/*
 * Loads a term relation on a background thread. The first execute argument goes to
 * listStore.findRelationById. The returned TermRelationBase, or the exception it raised, is
 * wrapped in a LoadTermWithDefinitionsResult, so doInBackground never throws.
 */
package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class LoadTermWithDefinitionsTask extends ListTask<Object, Void, LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> {
    public LoadTermWithDefinitionsTask(TermRepository listRepository) {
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
    protected LoadTermWithDefinitionsResult doInBackground(Object... args) {
        // An empty args array fails at args[0]. That is caught and returned as an error result.
        try {
            // Only args[0] is used as the id; any further arguments are ignored.
            TermRelationBase result = listStore.findRelationById(args[0]);

            // A null relation from the repository is still reported as success, with list left
            // null.
            return new LoadTermWithDefinitionsResult(result);
        } catch (Exception e) {
            return new LoadTermWithDefinitionsResult(e);
        }
    }

    /**
     * When there is an error, list is null.
     */
    public static class LoadTermWithDefinitionsResult extends TaskResult {
        /**
         * Despite the name, holds the single TermRelationBase returned by findRelationById, or
         * null on error or when nothing was found.
         */
        public final TermRelationBase list;

        private LoadTermWithDefinitionsResult(TermRelationBase arrayEntity) {
            // Success with whatever the repository returned, null included.
            this(null, arrayEntity);
        }

        private LoadTermWithDefinitionsResult(Exception error) {
            this(error, null);
        }

        /**
         * The one constructor that sets fields; the other two pass null for the part they lack.
         */
        private LoadTermWithDefinitionsResult(Exception error, TermRelationBase arrayEntity) {
            super(error);

            this.list = arrayEntity;
        }
    }
}
