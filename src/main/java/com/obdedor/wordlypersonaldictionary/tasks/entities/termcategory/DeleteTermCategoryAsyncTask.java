/*
 * Deletes term-category entities through the category DAO and returns a result that carries the
 * exception if the delete threw, or none if it completed.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory;

import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class DeleteTermCategoryAsyncTask
    extends BaseTermCategoryAsyncTask<BaseTermCategoryEntity, Void, DeleteTermCategoryAsyncTask.DeleteTermCategoryResult> {


    public DeleteTermCategoryAsyncTask(TermCategoryDao termCategoryDao) {
        super(termCategoryDao);
    }

    @Override
    protected DeleteTermCategoryResult doInBackground(BaseTermCategoryEntity... baseTermCategoryEntities) {
        try{
            // All passed entities go to the DAO in one call.
            this.termCategoryDao.delete(baseTermCategoryEntities);
            return new DeleteTermCategoryResult();
        }
        catch (Exception e){
            return new DeleteTermCategoryResult(e);
        }
    }

    public static class DeleteTermCategoryResult extends DaoTaskResult {

        /**
         * This is the success result: it chains to the exception constructor with null, so the
         * base result receives no exception.
         */
        private DeleteTermCategoryResult(){
            this(null);
        }

        private DeleteTermCategoryResult(Exception exception){
            super(exception);
        }

    }
}
