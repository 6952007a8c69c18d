package app.dictionary;

/**
 * A definition of a word including its part of speech.
 */
public class Definition {
  public String definition;
  public String partOfSpeech;

  /**
   * partOfSpeech is null when the localizer had no translation for the code.
   */
  public Definition(String definition, String partOfSpeech) {
    this.definition = definition;
    this.partOfSpeech = partOfSpeech;
  }
}
