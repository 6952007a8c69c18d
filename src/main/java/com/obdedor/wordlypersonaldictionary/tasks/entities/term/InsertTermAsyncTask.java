/*
 * Inserts term entities through the term DAO and wraps either the returned ids or the caught
 * exception in one result object, so the background step returns a result instead of throwing.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class InsertTermAsyncTask extends BaseTermAsyncTask<BaseTermEntity, Void, InsertTermAsyncTask.InsertTermResult> {


    public InsertTermAsyncTask(TermDao TermDao) {
        super(TermDao);
    }

    @Override
    protected InsertTermResult doInBackground(BaseTermEntity... termEntities) {
        try{
            Object[] ids = this.termDao.insert(termEntities);
            return new InsertTermResult(ids);
        }
        catch (Exception e){
            return new InsertTermResult(e);
        }
    }

    public static class InsertTermResult extends DaoTaskResult {

        /**
         * Null when the insert threw; otherwise holds whatever array the DAO insert returned for
         * the passed entities.
         */
        public final Object[] ids;

        private InsertTermResult(Exception exception){
            this(exception, null);
        }

        private InsertTermResult(Exception exception, Object[] ids){
            super(exception);
            this.ids = ids;
        }

        private InsertTermResult(Object[] ids){
            this(null, ids);
        }

    }
}
