/*
 * Carries either a value or the exception that prevented it; success means only that error is
 * null, so null value with null error counts as success.
 */
package com.obdedor.wordlypersonaldictionary;

public class Result<T> {

    public final T value;
    public final Exception error;

    public Result(T value, Exception error) {
        this.error = error;
        this.value = value;
    }

    public boolean isFailure() {
        return error != null;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public static class Builder<T> {
        private T value;
        private Exception error;

        public Builder<T> setValue(T value) {
            this.value = value;
            return this;
        }

        public Builder<T> setError(Exception error) {
            this.error = error;
            return this;
        }

        /**
         * Fields never set stay null.
         */
        public Result<T> build() {
            return new Result<>(value, error);
        }
    }
}
