/*
 * Base for word tasks: it keeps the CrudDao in dao, which LoadWordTask queries by term id on the
 * background thread.
 */
package com.obdedor.wordlypersonaldictionary.task.result.word;

import com.obdedor.core.dao.CrudDao;
import com.obdedor.wordlypersonaldictionary.task.result.ResultTask;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public abstract class WordTask<Param, Progress, Result extends TaskResult> extends ResultTask<Param, Progress, Result> {
    protected final CrudDao dao;

    public WordTask(CrudDao wordDao) {
        this.dao = wordDao;
    }
}
