package app.dictionary;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses responses from the Datamuse API and builds a POJO.
 */
public final class ResponseParser {
  /**
   * Localizer implementation. If set, it will be used to localize words in the
   * definition.
   */
  private Localizer localizer;

  /**
   * Fetches the definitions for a word.
   *
   * @param reader The JsonReader to use.
   * @return The list of definitions for the word.
   * @throws IOException Thrown when there is a JsonReader error.
   */
  private List<Definition> readDefinitions(JsonReader reader)
      throws IOException {
    List<Definition> result = new ArrayList<>();

    reader.beginArray();
    while (reader.hasNext()) {
      // Each entry is "pos\tdefinition": "n\ta small dog" gives "n" and "a small dog". An entry
      // without a tab throws ArrayIndexOutOfBoundsException.
      String serializedDefinition = reader.nextString();
      String[] parts = serializedDefinition.split("\t");
      String definition = parts[1];

      String partOfSpeech = parts[0];
      // A localizer that returns null replaces the raw code with null; SpeechTypeLocalizer does
      // this for unknown codes.
      if (getLocalizer() != null) {
        /* Use the localizer if present. */
        partOfSpeech = getLocalizer().localize(partOfSpeech);
      } /* else just use the raw part of speech */

      result.add(new Definition(definition, partOfSpeech));
    }
    reader.endArray();

    return result;
  }

  /**
   * Fetches a word from the JsonReader.
   *
   * @param reader The JsonReader to use.
   * @return The word read from the response.
   * @throws IOException Thrown when there is a JsonReader error.
   */
  private WordResult readWord(JsonReader reader) throws IOException {
    // Defaults when a field is absent: word null, score -1, definitions empty.
    String word = null;
    int score = -1;
    List<Definition> definitions = new ArrayList<>();

    reader.beginObject();
    String fieldName;

    while (reader.hasNext()) {
      fieldName = reader.nextName();
      if (fieldName.equals("word")) {
        word = reader.nextString();
      } else if (fieldName.equals("score")) {
        score = reader.nextInt();
      } else if (fieldName.equals("defs")
          && reader.peek() != JsonToken.NULL
      ) {
        definitions = readDefinitions(reader);
      } else {
        // This also consumes a null "defs" value, so the reader stays on the next field name.
        reader.skipValue();
      }
    }
    reader.endObject();

    return new WordResult(word, score, definitions);
  }

  /**
   * Fetches multiple words from the JsonReader.
   *
   * @param reader The JsonReader instance.
   * @return A collection of words.
   * @throws IOException Thrown when there is a JsonReader error.
   */
  private List<WordResult> readWords(JsonReader reader) throws IOException {
    List<WordResult> words = new ArrayList<>();

    // The body must be a JSON array of word objects, or beginArray fails.
    reader.beginArray();
    while (reader.hasNext()) {
      words.add(readWord(reader));
    }
    reader.endArray();

    return words;
  }

  /**
   * @return The localizer that will be used while localizing definitions.
   */
  public Localizer getLocalizer() {
    return localizer;
  }

  /**
   * Parses the response of the Datamuse API.
   *
   * @param serializedBody The response body in JSON.
   * @return An POJO that represents the response.
   * @throws IOException Thrown when there is a JSON parsing error.
   */
  public List<WordResult> parse(String serializedBody) throws IOException {
    JsonReader reader = new JsonReader(new StringReader(serializedBody));
    try {
      return readWords(reader);
    } finally {
      reader.close();
    }
  }

  /**
   * @param localizer The Localizer implementation to use when parsing the
   *     definition's part of speech section.
   */
  public void setLocalizer(Localizer localizer) {
    this.localizer = localizer;
  }
}
