/*
 * Treats null, empty and whitespace-only strings alike as blank.
 */
package com.obdedor.wordlypersonaldictionary;

public abstract class StringUtils {

    public static boolean isNullOrBlank(String string) {
        return string == null
                || string.trim().length() == 0;
    }
}
