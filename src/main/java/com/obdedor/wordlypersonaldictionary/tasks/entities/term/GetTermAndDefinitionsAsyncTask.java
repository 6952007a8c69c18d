/*
 * Loads one term with its definitions, using the first argument as the term id, and wraps it in a
 * result. The DAO call runs in the background step. Errors, including a missing argument, are
 * caught and returned as an exception result instead of being thrown.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.models.TermAndDefinitions;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class GetTermAndDefinitionsAsyncTask extends BaseTermAsyncTask<Object, Void, GetTermAndDefinitionsAsyncTask.Result> {



    public GetTermAndDefinitionsAsyncTask(TermDao termDao) {
        super(termDao);
    }


    @Override
    protected Result doInBackground(Object... ids) {
        Result result;

        try {

            // Only ids[0] is used; an empty array throws an index exception here, which lands in
            // the catch and becomes a failure result.
            TermAndDefinitions termAndDefinitions = termDao.getTermAndDefinitionsSync(ids[0]);

            result = new Result(termAndDefinitions);
        }
        catch (Exception ex) {
            result = new Result(ex);
        }

        return result;
    }


    public static class Result extends DaoTaskResult {

        /**
         * Set to whatever the DAO returned on success, which may be null if no term matches; it is
         * always null after a failure.
         */
        public final TermAndDefinitions termAndDefinitions;

        private Result(Exception exception, TermAndDefinitions termAndDefinitions) {
            super(exception);
            this.termAndDefinitions = termAndDefinitions;
        }

        private Result(Exception exception) {
            this(exception, null);
        }

        private Result(TermAndDefinitions termAndDefinitions) {
            this(null, termAndDefinitions);
        }
    }
}
