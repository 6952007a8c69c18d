/*
 * Callback interface whose single method hands a result of type T to its implementer.
 */
package com.obdedor.wordlypersonaldictionary.callbacks;

public interface AsyncTaskCompletedCallback<T>
{
    void onComplete(T result);
}
