/*
 * Counts the stored terms in the background step and returns the count in a result object. When
 * the DAO call throws, the result holds the exception and a count of -1, so callers can tell a
 * failure from a real count such as 0.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class GetTermCountAsyncTask
extends BaseTermAsyncTask<Void, Void, GetTermCountAsyncTask.GetTermCountResult> {



    public GetTermCountAsyncTask(TermDao termDao) {
        super(termDao);
    }



    @Override
    protected GetTermCountResult doInBackground(Void... voids) {
        GetTermCountResult getTermCountResult;

        try {
            // The DAO returns a primitive int here, so a successful result always carries an
            // actual number.
            int termCount = termDao.getTermCountSync();

            getTermCountResult = new GetTermCountResult(termCount);
        }
        catch (Exception ex) {
            getTermCountResult = new GetTermCountResult(ex);
        }

        return getTermCountResult;
    }




    public static class GetTermCountResult extends DaoTaskResult {

        public final int termCount;

        private GetTermCountResult(Exception exception, int termCount) {
            super(exception);
            this.termCount = termCount;
        }

        private GetTermCountResult(int termCount) {
            this(null, termCount);
        }

        private GetTermCountResult(Exception exception) {
            // -1 is the failure marker: a failed query yields termCount -1 together with the
            // exception, while an empty table gives 0 with no exception.
            this(exception, -1);
        }
    }

}
