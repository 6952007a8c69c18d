/*
 * Base for list tasks: it keeps the TermRepository in listStore, fixed at construction, and
 * through ResultTask it requires a TaskResult result that subclasses report errors in.
 */
package com.obdedor.wordlypersonaldictionary.task.result.list;

import com.obdedor.core.dao.TermRepository;
import com.obdedor.wordlypersonaldictionary.task.result.ResultTask;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public abstract class ListTask<Param, Progress, Result extends TaskResult> extends ResultTask<Param, Progress, Result> {
    protected final TermRepository listStore;

    public ListTask(TermRepository listRepository) {
        this.listStore = listRepository;
    }
}
