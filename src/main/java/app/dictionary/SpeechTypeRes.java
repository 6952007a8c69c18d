package app.dictionary;

import com.obdedor.wordlypersonaldictionary.R;

/**
 * Index of the resource keys for various speech types.
 */
public final class SpeechTypeRes {
  /**
   * The adjective speech type.
   */
  public static final int speech_type_adjective = R.string.speech_type_adjective;

  /**
   * The adverb speech type.
   */
  public static final int speech_type_adverb = R.string.speech_type_adverb;

  /**
   * The noun speech type.
   */
  public static final int speech_type_noun = R.string.speech_type_noun;

  /**
   * The verb speech type.
   */
  public static final int speech_type_verb = R.string.speech_type_verb;
}
