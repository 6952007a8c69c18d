/*
 * Deletes the given terms through the TermDao in the background step and returns a result with no
 * payload, carrying only an exception when the delete throws.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class DeleteTermAsyncTask extends BaseTermAsyncTask<BaseTermEntity, Void, DeleteTermAsyncTask.DeleteTermResult> {

    public DeleteTermAsyncTask(TermDao termDao) {
        super(termDao);
    }


    @Override
    protected DeleteTermResult doInBackground(BaseTermEntity... terms) {
        DeleteTermResult deleteTermResult;

        try {
            termDao.delete(terms);

            deleteTermResult = new DeleteTermResult();
        }
        catch (Exception ex) {
            deleteTermResult = new DeleteTermResult(ex);
        }

        return deleteTermResult;
    }

    public static class DeleteTermResult extends DaoTaskResult {
        private DeleteTermResult(Exception exception) {
            super(exception);
        }

        /**
         * The success constructor passes no exception and relies on DaoTaskResult's own
         * no-argument constructor, whereas the failure path hands the caught exception to super.
         */
        private DeleteTermResult() {}
    }
}
