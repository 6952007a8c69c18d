/*
 * Queries the focused terms in the background step and returns them in a result whose list is
 * never null. On failure the list stays empty and the exception is kept, so callers can iterate
 * without a null check but must still read the exception to tell a failed query from an empty one.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.ArrayList;
import java.util.List;

public class GetFocusedTermsAsyncTask
extends BaseTermAsyncTask<Void, Void, GetFocusedTermsAsyncTask.GetFocusedTermsResult> {




    public GetFocusedTermsAsyncTask(TermDao termDao) {
        super(termDao);
    }

    @Override
    protected GetFocusedTermsResult doInBackground(Void... voids) {
        GetFocusedTermsResult getFocusedTermsResult;

        try {
            List<BaseTermAsyncTask> resultList = termDao.getAllFocusedTermsSync();

            getFocusedTermsResult = new GetFocusedTermsResult(resultList);
        }
        catch (Exception ex) {
            getFocusedTermsResult = new GetFocusedTermsResult(ex);
        }

        return getFocusedTermsResult;
    }




    public static class GetFocusedTermsResult extends DaoTaskResult {

        /**
         * Created before any constructor body runs, so every result, whether success or failure,
         * has a non-null list; the DAO's elements are copied into it.
         */
        public final List<BaseTermAsyncTask> focusedTerms = new ArrayList<>();

        private GetFocusedTermsResult(Exception exception, List<BaseTermAsyncTask> focusedTerms) {
            super(exception);
            // A null input, which happens on the failure path or if the DAO returns null, leaves
            // the list empty instead of storing null.
            if (focusedTerms != null) {
                this.focusedTerms.addAll(focusedTerms);
            }
        }

        private GetFocusedTermsResult(List<BaseTermAsyncTask> focusedTerms) {
            this(null, focusedTerms);
        }

        private GetFocusedTermsResult(Exception ex) {
            this(ex, null);
        }
    }

}
