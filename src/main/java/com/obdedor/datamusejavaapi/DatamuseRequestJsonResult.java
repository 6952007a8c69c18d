/*
 * Outcome of one request: either the response body or the exception that stopped it.
 */
package com.obdedor.datamusejavaapi;

public class DatamuseRequestJsonResult {
    public final Exception exception;
    public final String jsonResult;

    public DatamuseRequestJsonResult(Exception exception) {
        this(exception, null);
    }
    public DatamuseRequestJsonResult(Exception exception, String jsonResult) {
        this.exception = exception;
        this.jsonResult = jsonResult;
    }

    public DatamuseRequestJsonResult(String jsonResult) {
        this(null, jsonResult);
    }

    /**
     * Success is judged only by exception being null, regardless of jsonResult.
     */
    public boolean errorOccurred() {
        return exception != null;
    }
}
