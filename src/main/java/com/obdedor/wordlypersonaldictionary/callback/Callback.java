/*
 * Single-method interface that hands one result of type T to its receiver.
 */
package com.obdedor.wordlypersonaldictionary.callback;

public interface Callback<T> {

    void onResult(T result);
}
