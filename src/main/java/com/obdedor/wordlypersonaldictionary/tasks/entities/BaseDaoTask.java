/*
 * Narrows the callback task so every result is a DaoTaskResult carrying an optional error.
 */
package com.obdedor.wordlypersonaldictionary.tasks.entities;

import com.obdedor.wordlypersonaldictionary.tasks.BaseCallbackAsyncTask;

public abstract class BaseDaoTask<Param, Progress, Result extends DaoTaskResult> extends BaseCallbackAsyncTask<Param, Progress, Result>{

}
