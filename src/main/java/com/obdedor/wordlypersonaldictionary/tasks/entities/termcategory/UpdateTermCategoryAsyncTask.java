/*
 * Updates term-category entities through the category DAO and wraps the outcome in a result that
 * holds the caught exception, or none when the update completed.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory;

import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class UpdateTermCategoryAsyncTask
    extends BaseTermCategoryAsyncTask<BaseTermCategoryEntity, Void, UpdateTermCategoryAsyncTask.UpdateTermCategoryResult> {

    public UpdateTermCategoryAsyncTask(TermCategoryDao termCategoryDao){
        super(termCategoryDao);
    }

    @Override
    protected UpdateTermCategoryResult doInBackground(BaseTermCategoryEntity... baseTermCategoryEntities) {

        try{
            // All passed entities are updated in one DAO call.
            this.termCategoryDao.update(baseTermCategoryEntities);
            return new UpdateTermCategoryResult();
        }
        catch (Exception e){
            return new UpdateTermCategoryResult(e);
        }
    }

    public static class UpdateTermCategoryResult extends DaoTaskResult{

        /**
         * This is the success result: it chains to the exception constructor with null.
         */
        private UpdateTermCategoryResult(){
            this(null);
        }

        private UpdateTermCategoryResult(Exception exception){
            super(exception);
        }

    }
}
