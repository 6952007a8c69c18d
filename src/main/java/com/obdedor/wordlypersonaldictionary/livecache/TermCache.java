/*
 * Cache slots for term lists, term summaries, the notification summary and the word of the day.
 */
package com.obdedor.wordlypersonaldictionary.livecache;

public class TermCache extends LiveDataCache {
    @Override
    protected String[] provideKeys() {
        return new String[]{
                "KEY_ALL_TERMS",
                "KEY_ALL_TERM_SUMMARIES",
                "KEY_NOTIFICATION_TERM_SUMMARY",
                "KEY_WORD_OF_THE_DAY"
        };
    }

}
