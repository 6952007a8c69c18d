/*
 * Maps part-of-speech codes to display strings taken from the Context's string resources, through
 * the ids in SpeechTypeRes.
 */
package app.dictionary;

import android.content.Context;

public class SpeechTypeLocalizer implements Localizer {
  private final Context context;

  public SpeechTypeLocalizer(Context context) {
    this.context = context;
  }

  @Override
  public String localize(String input) {
    // input must be non-null because equals is called on it; any code other than n, v, adj or adv,
    // including u, yields null.
    if (input.equals("n")) {
      return context.getString(SpeechTypeRes.speech_type_noun);
    } else if (input.equals("v")) {
      return context.getString(SpeechTypeRes.speech_type_verb);
    } else if (input.equals("adj")) {
      return context.getString(SpeechTypeRes.speech_type_adjective);
    } else if (input.equals("adv")) {
      return context.getString(SpeechTypeRes.speech_type_adverb);
    } else if (input.equals("u")) {
    }
    return null;
  }
}
