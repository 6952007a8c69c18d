/*
 * Fetches a single term by the first argument's id in the background step and returns it in a
 * result object. The pre- and post-execution hooks are overridden but only call super, so they add
 * no behavior. Exceptions from the lookup are captured in the result.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class GetTermByIdAsyncTask extends BaseTermAsyncTask<Object, Void, GetTermByIdAsyncTask.GetTermByIdResult> {



    public GetTermByIdAsyncTask(TermDao termDao) {
        super(termDao);
    }


    @Override
    protected GetTermByIdResult doInBackground(Object... ids) {
        GetTermByIdResult getTermByIdResult;

        try {

            // ids[0] is the only id read; a missing argument throws within the try and is reported
            // through the result, not thrown to the caller.
            BaseTermEntity resultTerm = termDao.getTermByIdSync(ids[0]);

            getTermByIdResult = new GetTermByIdResult(resultTerm);
        }
        catch (Exception ex) {
            getTermByIdResult = new GetTermByIdResult(ex);
        }

        return getTermByIdResult;
    }

    /**
     * Calls the parent's hook and adds nothing, so the result reaches the caller unchanged.
     */
    @Override
    protected void onPostExecute(GetTermByIdResult getTermByIdResult) {
        super.onPostExecute(getTermByIdResult);


    }

    /**
     * Only defers to the parent; no setup happens before the background step.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();


    }

    public static class GetTermByIdResult extends DaoTaskResult {

        public final BaseTermEntity term;

        private GetTermByIdResult(Exception exception, BaseTermEntity term) {
            super(exception);

            this.term = term;
        }

        private GetTermByIdResult(Exception exception) {
            this(exception, null);
        }

        private GetTermByIdResult(BaseTermEntity term) {
            this(null, term);
        }
    }
}
