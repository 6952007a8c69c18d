package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class LoadListTask extends ListTask<Object, Void, LoadListTask.LoadListResult> {
    public LoadListTask(TermRepository listRepository) {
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
    protected LoadListResult doInBackground(Object... args) {
        // An empty args array fails at args[0]. That is caught and returned as an error result.
        try {
            TermRelationBase result = listStore.findRelationById(args[0]);

            // A null relation from the repository is still reported as success, with list left
            // null.
            return new LoadListResult(result);
        } catch (Exception e) {
            return new LoadListResult(e);
        }
    }

    /**
     * When there is an error, list is null.
     */
    public static class LoadListResult extends TaskResult {
        public final TermRelationBase list;

        private LoadListResult(TermRelationBase arrayEntity) {
            this(null, arrayEntity);
        }

        private LoadListResult(Exception error) {
            this(error, null);
        }

        private LoadListResult(Exception error, TermRelationBase arrayEntity) {
            super(error);

            this.list = arrayEntity;
        }
    }
}
