/*
 * Sorts query results into success or failure by whether their value text is present, wrapping
 * each in a ResultWrapper whose kind the caller reads through isExact.
 */
package com.obdedor.wordlypersonaldictionary.presentation.advancedsearch;

import com.obdedor.wordlypersonaldictionary.model.QueryOption;

public class ResultFactory {

    public ResultFactory() {
    }

    public ResultWrapper wrapResult(QueryOption result) {
        // A result without a value is wrapped as a failure
        String value = result.getValue();
        // Null and empty both count as missing; a value of a single space is not empty and so
        // counts as a success.
        if (value == null || value.isEmpty()) {
            return new ResultWrapper(ResultWrapper.KIND_FAILURE, result);
        } else {
            return new ResultWrapper(result);
        }
    }

    /**
     * Inner, non-static class with private constructors, so wrappers can only be made through a
     * ResultFactory instance.
     */
    public class ResultWrapper {

        static final int KIND_FAILURE = 1;
        private static final int KIND_SUCCESS = 0;

        public final int kind;
        public final QueryOption searchResult;

        private ResultWrapper(int kind, QueryOption searchResult) {
            this.kind = kind;
            this.searchResult = searchResult;
        }

        private ResultWrapper(QueryOption result) {
            this(ResultWrapper.KIND_SUCCESS, result);
        }

        public boolean isExact() {
            return kind == ResultWrapper.KIND_SUCCESS;
        }
    }
}
