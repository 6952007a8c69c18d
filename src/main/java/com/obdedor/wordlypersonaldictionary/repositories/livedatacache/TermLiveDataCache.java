/*
 * Declares five string keys, covering term lists, summaries and the notification term, which
 * LiveDataCache turns into five reusable observable slots.
 */
package com.obdedor.wordlypersonaldictionary.repositories.livedatacache;

public class TermLiveDataCache extends LiveDataCache {
    public static final String KEY_NOTIFICATION_TERM_SUMMARY = "KEY_NOTIFICATION_TERM_SUMMARY";

    // list of TermSummaries
    public static final String KEY_ALL_TERM_SUMMARIES = "KEY_ALL_TERM_SUMMARIES";

    public static final String KEY_ALL_TERMS_AND_DEFINITIONS = "KEY_ALL_TERMS_AND_DEFINITIONS";

    public static final String KEY_ALL_TERMS = "KEY_ALL_TERMS";

    public static final String KEY_NOTIFICATION_TERM_AND_DEFINITIONS = "KEY_NOTIFICATION_TERM_AND_DEFINITIONS";

    @Override
    protected String[] getCacheKeys() {
        // Each call builds a new array, and these keys decide which slots LiveDataCache creates
        // and which ones clearCache resets.
        return new String[] { KEY_ALL_TERMS, KEY_ALL_TERMS_AND_DEFINITIONS, KEY_NOTIFICATION_TERM_AND_DEFINITIONS,
                KEY_ALL_TERM_SUMMARIES, KEY_NOTIFICATION_TERM_SUMMARY};
    }
}
