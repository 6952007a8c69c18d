package app.dictionary;

/**
 * Index of the resource keys for various speech types.
 */
public final class SpeechTypeRes {
  /**
   * The adjective speech type.
   */
  public static final int speech_type_adjective = 2131886628;

  /**
   * The adverb speech type.
   */
  public static final int speech_type_adverb = 2131886629;

  /**
   * The noun speech type.
   */
  public static final int speech_type_noun = 2131886632;

  /**
   * The verb speech type.
   */
  public static final int speech_type_verb = 2131886635;
}
