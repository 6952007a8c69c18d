package com.obdedor.wordlypersonaldictionary.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;

/**
 * Preference screen of R.xml.user_preferences. A changed theme setting recreates the activities
 * through ThemedActivity.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    private BillingManager mBillingManager;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.user_preferences, rootKey);
    }
}
