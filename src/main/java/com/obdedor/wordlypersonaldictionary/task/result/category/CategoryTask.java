/*
 * Holds the CrudRepository that category tasks such as loading and updating run against. Unlike
 * ListTask and WordTask, it extends ListenableTask directly, yet it still bounds its result to
 * TaskResult.
 */
package com.obdedor.wordlypersonaldictionary.task.result.category;

import com.obdedor.core.dao.CrudRepository;
import com.obdedor.wordlypersonaldictionary.task.ListenableTask;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

public abstract class CategoryTask<Params, Progress, Result extends TaskResult> extends ListenableTask<Params, Progress, Result> {
    protected final CrudRepository categoryStore;

    public CategoryTask(CrudRepository categoryStore) {
        super();

        this.categoryStore = categoryStore;
    }
}
