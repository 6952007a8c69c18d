package com.obdedor.wordlypersonaldictionary.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.obdedor.wordlypersonaldictionary.billing.BillingManager;

/**
 * Preference screen. No preferences are loaded here.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    private BillingManager mBillingManager;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
