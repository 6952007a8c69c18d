/*
 * Base class for tasks that work on definitions: it stores the DefinitionDao that each subclass
 * calls in its background step, so every definition task is built around one DAO.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities.definition;

import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.wordlypersonaldictionary.tasks.entities.BaseDaoTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

public abstract class BaseDefinitionAsyncTask<Param, Progress, Result extends DaoTaskResult>
        extends BaseDaoTask<Param, Progress, Result> {

    protected final DefinitionDao definitionDao;


    public BaseDefinitionAsyncTask(DefinitionDao definitionDao) {
        this.definitionDao = definitionDao;
    }


}
