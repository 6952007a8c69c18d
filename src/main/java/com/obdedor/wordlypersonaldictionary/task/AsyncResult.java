/*
 * Base result holding one error that is set once in the constructor; subclasses add any payload.
 */
package com.obdedor.wordlypersonaldictionary.task;

/**
 * Result of a repository background job: a null error means success.
 */
public abstract class AsyncResult {
    public final Exception error;

    public AsyncResult(Exception error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
