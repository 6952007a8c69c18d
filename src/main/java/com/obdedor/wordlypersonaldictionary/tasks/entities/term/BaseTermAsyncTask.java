/*
 * Base class for term tasks: it holds the final TermDao that each subclass uses in its background
 * step, set once by the constructor.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.term;

import com.obdedor.core.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.tasks.entities.BaseDaoTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public abstract class BaseTermAsyncTask<Param, Progress, Result extends DaoTaskResult> extends BaseDaoTask<Param, Progress, Result> {

    protected final TermDao termDao;


    public BaseTermAsyncTask(TermDao termDao) {
        this.termDao = termDao;
    }
}
