package app.dictionary;

/**
 * Implementations of this interface will specify if a phrase or word has a
 * localized form for the local language.
 */
public interface Localizer {
  /**
   * Translates a phrase or word to the local language.
   *
   * @param input The phrase or word to localize.
   * @return A localized form of the input word or phrase. If a translation does
   *     not exist, implementations should return null.
   */
  String localize(String input);
}
