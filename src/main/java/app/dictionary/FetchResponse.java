/*
 * Holds the outcome of a fetch, either an exception or a body string; hasError checks only the
 * exception, never the body.
 */
package app.dictionary;

public class FetchResponse {
  public final Exception error;
  public final String body;

  public FetchResponse(Exception error) {
    this(error, null);
  }

  public FetchResponse(Exception error, String body) {
    this.error = error;
    this.body = body;
  }

  public FetchResponse(String body) {
    this(null, body);
  }

  public boolean hasError() {
    return error != null;
  }
}
