/*
 * Base result that holds the exception a task caught, or null on success; hasError and isSuccess
 * are opposite tests of that single null check.
 */
package com.obdedor.wordlypersonaldictionary.task.result;

public abstract class TaskResult {
    public final Exception error;

    public TaskResult() {
        this(null);
    }

    public TaskResult(Exception error) {
        this.error = error;
    }

    public boolean hasError() {
        return error != null;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
