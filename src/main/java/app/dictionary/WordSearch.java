package app.dictionary;

import java.net.MalformedURLException;

/**
 * Executes a word search query.
 */
public class WordSearch {

  /**
   * Finds a word by its spelling.
   *
   * @param query The query to use to find the word.
   * @return The response of the fetch, or a response holding the exception
   * when the fetch failed.
   */
  public static FetchResponse findWords(SearchQuery query)
      throws MalformedURLException {
    QueryBuilder qb = new QueryBuilder();
    qb.addParam("sp", query.term);
    qb.addMetadata("d"); /* defintions and parts of speech */
    qb.withMaxResults(query.maxResults);
    // build() adds the key as well, so this call only overwrites the same entry.
    qb.withDefaultKey();
    QueryUrl url = qb.build();
    try {
      // get() blocks the calling thread until the fetch completes; a MalformedURLException from
      // build() still escapes.
      return new FetchTask().execute(url).get();
    } catch (Exception e) {
      /* Wrap any failure in the response. */
      return new FetchResponse(e);
    }
  }

  /**
   * Finds a word by its prefix.
   *
   * @param query The query to use to find the word.
   * @return The response of the fetch, or a response holding the exception
   * when the fetch failed.
   */
  public static FetchResponse findWordsByPrefix(SearchQuery query)
      throws MalformedURLException
  {
    QueryBuilder qb = new QueryBuilder();
    /* "*" matches any ending after the prefix. */
    qb.addParam("sp", query.term + "*");
    qb.addMetadata("d"); /* defintions and parts of speech */
    qb.withMaxResults(query.maxResults);
    qb.withDefaultKey();
    QueryUrl url = qb.build();
    try {
      return new FetchTask().execute(url).get();
    } catch (Exception e) {
      /* Wrap any failure in the response. */
      return new FetchResponse(e);
    }
  }

  public static class SearchQuery {
    public final String term;
    public final int maxResults;

    public SearchQuery(String term) {
      // Defaults to 10 results.
      this(term, 10);
    }

    public SearchQuery(String term, int maxResults) {
      this.term = term;
      this.maxResults = maxResults;
    }
  }
}
