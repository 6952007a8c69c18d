/*
 * Reads all terms from the TermDao in the background step and passes the DAO's list straight to
 * the result without copying it. Exceptions are caught and stored in the result, which then holds
 * a null list.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.List;

public class GetAllTermsAsyncTask extends BaseTermAsyncTask<Void, Void, GetAllTermsAsyncTask.GetAllTermsResult> {



    public GetAllTermsAsyncTask(TermDao termDao) {
        super(termDao);
    }

    @Override
    protected GetAllTermsResult doInBackground(Void... voids) {
        GetAllTermsResult getAllTermsResult;

        try {
            // The list is stored as returned, so the result shares it with whatever the DAO
            // produced; a null return is kept as null and still counts as success.
            List<BaseTermAsyncTask> terms = termDao.getAllTermsSync();

            getAllTermsResult = new GetAllTermsResult(terms);
        }
        catch (Exception ex) {
            getAllTermsResult = new GetAllTermsResult(ex);
        }

        return getAllTermsResult;
    }


    public static class GetAllTermsResult extends DaoTaskResult {

        /**
         * Null when the task failed, and also null if the DAO itself returned null; check the
         * exception first.
         */
        public final List<BaseTermAsyncTask> terms;

        private GetAllTermsResult(Exception exception, List<BaseTermAsyncTask> terms) {
            super(exception);
            this.terms = terms;
        }

        private GetAllTermsResult(Exception exception) {
            this(exception, null);
        }

        private GetAllTermsResult(List<BaseTermAsyncTask> terms) {
            this(null, terms);
        }
    }
}
