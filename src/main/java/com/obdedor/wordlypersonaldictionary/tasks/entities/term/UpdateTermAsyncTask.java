/*
 * Passes term entities to the DAO update and reports the outcome as a result that holds the caught
 * exception on failure and none on success.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class UpdateTermAsyncTask extends BaseTermAsyncTask<BaseTermEntity, Void, UpdateTermAsyncTask.UpdateTermResult> {



    public UpdateTermAsyncTask(TermDao setDao) {
        super(setDao);
    }

    @Override
    protected UpdateTermResult doInBackground(BaseTermEntity... termEntities) {
        try{
            this.termDao.update(termEntities);
            return new UpdateTermResult();
        }
        catch (Exception e){
            return new UpdateTermResult(e);
        }
    }

    /**
     * Unlike the other results here, its constructors are public, so code outside the task can
     * also build one.
     */
    public static class UpdateTermResult extends DaoTaskResult {

        public UpdateTermResult(){
            super();
        }
        public UpdateTermResult(Exception exception){
            super(exception);
        }
    }



}
