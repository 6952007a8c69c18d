/*
 * Narrows ListenableTask so that its result type must be a TaskResult, which carries an error.
 */
package com.obdedor.wordlypersonaldictionary.task.result;

import com.obdedor.wordlypersonaldictionary.task.ListenableTask;

public abstract class ResultTask<Param, Progress, Result extends TaskResult> extends ListenableTask<Param, Progress, Result> {
}
