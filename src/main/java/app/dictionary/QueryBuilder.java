package app.dictionary;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a Data Muse API search URL.
 */
public class QueryBuilder {
  /**
   * LinkedHashMap keeps insertion order, so parameters appear in the URL in the order first added;
   * putting a key again keeps its slot.
   */
  private final HashMap<String, String> params = new LinkedHashMap<>();

  /**
   * Splits a string into its characters.
   *
   * @param input The input string.
   * @return An array of the characters converted to string. Returns null when
   *     input is null.
   */
  private String[] splitCharacters(String input) {
    if (input == null) {
      return null;
    }
    String[] result = new String[input.length()];
    for (int i = 0; i < input.length(); i += 1) {
      result[i] = Character.toString(input.charAt(i));
    }
    return result;
  }

  public QueryUrl build() throws MalformedURLException {
    // This always adds the key, so callers need not call withDefaultKey(); calling it again only
    // overwrites "k".
    withDefaultKey();
    StringBuilder sb = new StringBuilder(System.getProperty("datamuse.base.url", "https://api.datamuse.com/words?"));
    int paramNumber = 0;
    for (Map.Entry<String, String> entry : params.entrySet()) {
      if (paramNumber > 0) {
        sb.append("&");
      }
      sb.append(entry.getKey());
      sb.append("=");
      // Values from addParam are already encoded; "md" flags and all keys are appended raw.
      sb.append(entry.getValue());
      paramNumber += 1;
    }
    URL url = new URL(sb.toString());
    return new QueryUrl(url);
  }

  /**
   * Checks if the current search parameters implicitly contains a metadata
   * code.
   *
   * @param code Metadata code to check for.
   * @return True if the metadata is already specified.
   */
  public boolean hasMetadata(String code) {
    if (!params.containsKey("md")) {
      return false;
    }

    String currentMetadata = params.get("md");
    if (currentMetadata != null && currentMetadata.length() != 0) {
      return currentMetadata.contains(code);
    }

    return false;
  }

  /**
   * Adds one or more metadata flags as parameters. Strings longer than one
   * character are split into single-character flags; flags already present
   * are skipped.
   *
   * @param metaflags A list of metadata flag strings.
   * @return The current builder.
   */
  public QueryBuilder addMetadata(String... metaflags) {
    StringBuilder metaflagSb = new StringBuilder();

    String current = params.get("md");
    if (current != null) {
      metaflagSb.append(current);
    }

    for (String m : metaflags) {
      // An empty flag adds nothing; a null flag throws NullPointerException.
      if (m.length() > 1) {
        String[] flags = splitCharacters(m);
        if (flags != null) {
          for (String flag : flags) {
            if (!hasMetadata(flag)) {
              metaflagSb.append(flag);
            }
          }
        }
      } else {
        if (!hasMetadata(m)) {
          metaflagSb.append(m);
        }
      }
    }

    // Existing flags stay first and new ones are appended: "d" then "p" gives "dp".
    params.put("md", metaflagSb.toString());

    return this;
  }

  /**
   * Adds a parameter that will be used by the API.
   *
   * @param param Name of the parameter.
   * @param value Value of the parameter.
   * @return The current builder.
   */
  public QueryBuilder addParam(String param, String value) {
    if (param.equals("md")) {
      // "md" merges with the existing flags instead of replacing them, and is not URL-encoded.
      String[] metadata = splitCharacters(value);
      return addMetadata(metadata);
    } else {
      /* URL-encode the value; spaces become '+'. */
      try {
        // "red fox*" becomes "red+fox*"; URLEncoder keeps '*', which the prefix search relies on.
        value = URLEncoder.encode(value, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        value = value.replace(" ", "+");
      }
      params.put(param, value);
    }
    return this;
  }

  /**
   * Uses the default API key for the query.
   * @return The current builder.
   */
  public QueryBuilder withDefaultKey() {
    addParam("k", "API_KEY_PLACEHOLDER");
    return this;
  }

  /**
   * Sets the max results for the query.
   *
   * @param maxResults Maximum number of results to get from the API.
   * @return The current builder.
   */
  public QueryBuilder withMaxResults(int maxResults) {
    addParam("max", Integer.toString(maxResults));
    return this;
  }
}
