/*
 * Null-safe emptiness check where null and the empty string count as empty but whitespace does
 * not.
 */
package com.obdedor.wordlypersonaldictionary;

import androidx.annotation.Nullable;

/**
 * String checks of the older screens.
 */
public abstract class Extensions {

    public static boolean StringIsNullOrEmpty(@Nullable String string) {
        return string == null || string.isEmpty();
    }
}
