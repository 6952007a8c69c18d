package app.dictionary;

import java.net.URL;

/**
 * A URL wrapper for the FetchTask.
 */
public class QueryUrl {
  /**
   * Set by QueryBuilder.build(); FetchTask opens it on a background thread.
   */
  public final URL url;

  public QueryUrl(URL url) {
    this.url = url;
  }
}
