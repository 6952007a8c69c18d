package com.obdedor.wordlypersonaldictionary.task.result.word;

import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public class LoadWordTask extends WordTask<Object, Void, LoadWordTask.LoadWordResult> {

    public LoadWordTask(CrudDao entityDao) {
        super(entityDao);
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
    protected LoadWordResult doInBackground(Object... args) {
        // An empty args array fails at args[0]. That exception is caught here and returned as an
        // error result.
        try {
            BaseEntity result = dao.getPrimaryByTermId(args[0]);

            // A null entity from the DAO is still reported as success, with word left null.
            return new LoadWordResult(result);
        } catch (Exception e) {
            return new LoadWordResult(e);
        }
    }

    /**
     * When there is an error, word is null.
     */
    public static class LoadWordResult extends TaskResult {
        public final BaseEntity word;

        private LoadWordResult(BaseEntity wordEntity) {
            this(null, wordEntity);
        }

        private LoadWordResult(Exception error) {
            this(error, null);
        }

        private LoadWordResult(Exception error, BaseEntity entity) {
            super(error);

            this.word = entity;
        }


    }
}
