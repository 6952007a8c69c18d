/*
 * Converts a Datamuse part-of-speech code into a display string for DatamuseJsonParser, returning
 * null when the code has no mapping.
 */
package com.obdedor.datamusejavaapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SpeechTypeConverter {
    @Nullable
    String fromDatamuseSpeechType(@NonNull String datamuseType);
}
