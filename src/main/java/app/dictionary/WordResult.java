/*
 * Holds one parsed word with its score (-1 when the response lacked one) and its definitions, as
 * ResponseParser builds it.
 */
package app.dictionary;

import java.util.List;

/**
 * The results of a word lookup.
 */
public class WordResult {
  public final String word;
  public final int score;
  public final List<Definition> definitions;

  public WordResult(String word, int score, List<Definition> definitions) {
    this.word = word;
    this.score = score;
    this.definitions = definitions;
  }
}
