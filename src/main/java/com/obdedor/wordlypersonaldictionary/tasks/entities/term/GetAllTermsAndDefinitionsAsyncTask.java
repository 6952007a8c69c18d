/*
 * Loads every term together with its definitions in one background query and returns them as a new
 * list inside the result. Any failure, including a null list from the DAO, is caught and reported
 * through the result's exception.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.models.TermAndDefinitions;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.ArrayList;
import java.util.List;

public class GetAllTermsAndDefinitionsAsyncTask extends BaseTermAsyncTask<Void, Void, GetAllTermsAndDefinitionsAsyncTask.Result> {



    public GetAllTermsAndDefinitionsAsyncTask(TermDao termDao) {
        super(termDao);
    }


    @Override
    protected Result doInBackground(Void... voids) {
        Result result;

        try {
            // The DAO's collection is copied into a fresh ArrayList; if the DAO returns null, this
            // constructor throws a NullPointerException, which the catch turns into a failure
            // result.
            List<TermAndDefinitions> definitions = new ArrayList<>(termDao.getAllTermsAndDefinitionsSync());

            result = new Result(definitions);
        }
        catch (Exception ex) {
            result = new Result(ex);
        }

        return result;
    }

    public static class Result extends DaoTaskResult {

        /**
         * Non-null after success (it is a copy, possibly empty) and null after a failure.
         */
        public final List<TermAndDefinitions> termsList;

        private Result(Exception exception, List<TermAndDefinitions> termsList) {
            super(exception);

            this.termsList = termsList;
        }

        private Result(Exception exception) {
            this(exception, null);
        }

        private Result(List<TermAndDefinitions> termsList) {
            this(null, termsList);
        }
    }
}
