/*
 * Base for the term-category tasks. It holds the category DAO that each subclass's background step
 * calls, and it limits the result type to a DaoTaskResult subtype.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory;

import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.wordlypersonaldictionary.tasks.BaseCallbackAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public abstract class BaseTermCategoryAsyncTask<Params, Progress, Result extends DaoTaskResult>
        extends BaseCallbackAsyncTask<Params, Progress, Result> {

    protected final TermCategoryDao termCategoryDao;

    public BaseTermCategoryAsyncTask(TermCategoryDao termCategoryDao){
        this.termCategoryDao = termCategoryDao;
    }
}
