/*
 * Maps Datamuse part-of-speech codes to the app's localized labels through the given Context's
 * string resources. The codes n, v, adj and adv get labels. "u" and any other code give null.
 */
package com.obdedor.datamusejavaapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdedor.wordlypersonaldictionary.R;

public class BaseSpeechTypeConverter implements SpeechTypeConverter {
    private final Context context;

    public BaseSpeechTypeConverter(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public String fromDatamuseSpeechType(@NonNull String datamuseType) {
        // Matching is exact and case-sensitive, for example "adj" returns the
        // speech_type_adjective string but "ADJ" returns null. A null code throws
        // NullPointerException.
        if (datamuseType.equals("n"))
            return context.getString(R.string.speech_type_noun);
        if (datamuseType.equals("v"))
            return context.getString(R.string.speech_type_verb);
        if (datamuseType.equals("adj"))
            return context.getString(R.string.speech_type_adjective);
        if (datamuseType.equals("adv"))
            return context.getString(R.string.speech_type_adverb);
        if (datamuseType.equals("u"))
            // unknown
            return null;

        return null;
    }
}
