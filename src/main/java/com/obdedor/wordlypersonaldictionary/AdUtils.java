/*
 * Reads from the default shared preferences whether ad removal was bought; a missing value counts
 * as not bought.
 */
package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Ad helpers shared by the application and the screens.
 */
public final class AdUtils {

    private AdUtils() {
    }

    /**
     * True once the ad removal purchase was recorded under pref_key_remove_ads_purchased.
     */
    public static boolean userHasPurchasedAdRemoval(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_key_remove_ads_purchased), false);
    }
}
