/*
 * Convenience wrappers that build spelled-like Datamuse queries asking for definitions, capped at
 * the given maximum, and send them through DatamuseRequestAsyncTask. One variant returns at once
 * and delivers the result to a listener. The two Sync variants block on the task and turn any
 * failure while waiting into an error result. URL construction errors are thrown to the caller in
 * every variant.
 */
package com.obdedor.datamusejavaapi;

import java.net.MalformedURLException;

/**
 * For convenience. Wraps the creation and querying of queries. By no means is this complete / comprehensive.
 * Add functions as needed.
 */
public class DatamuseQueryHelper {
    /**
     * The listener is called on the main thread from onPostExecute, after this method has already
     * returned.
     */
    public static void findDefinitionsForWord(DatamuseQueryArgs args, DatamuseRequestAsyncTask.DatamuseRequestListener listener) throws MalformedURLException {
        DatamuseQuery query =
                new DatamuseQueryBuilder()
                        .includeParameter(DatamuseQueryBuilder.PARAMETER_TYPE_SPELLED_LIKE, args.word)
                        .includeMetadata(DatamuseQueryBuilder.METADATA_TYPE_DEFINITION)
                        .setMaxResults(args.maxResults)
                        .build();

        new DatamuseRequestAsyncTask()
                .setListener(listener)
                .execute(query);
    }
    public static DatamuseRequestJsonResult findDefinitionsForWordSync(DatamuseQueryArgs args) throws MalformedURLException {
        DatamuseQuery query =
                new DatamuseQueryBuilder()
                        .includeParameter(DatamuseQueryBuilder.PARAMETER_TYPE_SPELLED_LIKE, args.word)
                        .includeMetadata(DatamuseQueryBuilder.METADATA_TYPE_DEFINITION)
                        .setMaxResults(args.maxResults)
                        .build();

        try {
            // get() blocks the calling thread until doInBackground finishes and returns its
            // result.
            DatamuseRequestJsonResult jsonResult = new DatamuseRequestAsyncTask()
                    .execute(query)
                    .get();

            return jsonResult;
        }
        catch (Exception e) {
            // Interruption or a failed background run becomes an error result with a null
            // jsonResult instead of an exception.
            return new DatamuseRequestJsonResult(e);
        }
    }

    public static DatamuseRequestJsonResult findTermAndDefinitionSuggestionsSync(DatamuseQueryArgs args) throws MalformedURLException {
        DatamuseQuery query =
                new DatamuseQueryBuilder()
                        .includeParameter(DatamuseQueryBuilder.PARAMETER_TYPE_SPELLED_LIKE, args.word+"*")
                        .includeMetadata(DatamuseQueryBuilder.METADATA_TYPE_DEFINITION)
                        .setMaxResults(args.maxResults)
                        .build();

        try {
            DatamuseRequestJsonResult jsonResult = new DatamuseRequestAsyncTask()
                    .execute(query)
                    .get();

            return jsonResult;
        }
        catch (Exception e) {
            return new DatamuseRequestJsonResult(e);
        }
    }

    /**
     * Immutable input for the helper methods: the word to look up and the largest number of
     * results to request.
     */
    public static class DatamuseQueryArgs {
        public final int maxResults;
        public final String word;

        /**
         * Used by the one-argument constructor, so new DatamuseQueryArgs("cat") asks for at most
         * 10 results.
         */
        public final static int DEFAULT_MAX_RESULTS = 10;

        public DatamuseQueryArgs(String word) {
            this(word, DEFAULT_MAX_RESULTS);
        }

        public DatamuseQueryArgs(String word, int maxResults) {
            this.word = word;
            this.maxResults = maxResults;
        }
    }
}
