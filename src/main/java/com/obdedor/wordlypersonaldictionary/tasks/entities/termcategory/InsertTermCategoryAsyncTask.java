/*
 * Inserts term-category entities through the category DAO and reports either success or the caught
 * exception in its result.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory;

import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public class InsertTermCategoryAsyncTask
    extends BaseTermCategoryAsyncTask<BaseTermCategoryEntity, Void, InsertTermCategoryAsyncTask.InsertTermCategoryResult>{


    public InsertTermCategoryAsyncTask(TermCategoryDao termCategoryDao){
        super(termCategoryDao);
    }

    @Override
    protected InsertTermCategoryResult doInBackground(BaseTermCategoryEntity... baseTermCategoryEntities) {

        try{
            // Unlike the term insert task, this task ignores anything the insert returns, so
            // callers cannot get new ids from this result.
            this.termCategoryDao.insert(baseTermCategoryEntities);
            return new InsertTermCategoryResult();
        }
        catch (Exception e){
            return new InsertTermCategoryResult(e);
        }
    }


    public static class InsertTermCategoryResult extends DaoTaskResult{

        private InsertTermCategoryResult(){
            this(null);
        }

        private InsertTermCategoryResult(Exception exception){
            super(exception);
        }

    }
}
