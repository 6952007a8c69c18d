/*
 * Chooses the light or dark style from the dark-theme preference before the activity is created,
 * and recreates a running activity when that preference changes. The listener is registered in
 * onCreate and removed in onDestroy, so subclasses must call super in both.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class ThemedActivity extends AppCompatActivity {

    private int theme;

    @Override
    public int getThemeResId() {
        return theme;
    }

    protected void recreateActivity () {

        recreate();
    }

    // A running activity follows the dark theme setting: when it changes, the activity is
    // recreated and onCreate picks the theme again.
    private final SharedPreferences.OnSharedPreferenceChangeListener themeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (getString(R.string.pref_key_dark_theme_enabled).equals(key)) {
                recreateActivity();
            }
        }
    };

    // <editor-fold desc="lifecycle">
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        int themeResId;
        boolean darkThemeEnabled = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.pref_key_dark_theme_enabled), false);
        if (darkThemeEnabled) {
            themeResId = R.style.AppTheme_Dark;
        }
        else {
            themeResId = R.style.AppTheme_Light;
        }
        theme = themeResId;
        // The theme is applied before super.onCreate so that everything created from then on uses
        // it.
        setTheme(themeResId);
        super.onCreate(savedInstanceState);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(themeListener);
    }

    @Override
    protected void onDestroy() {
        // Without unregistering, a destroyed activity would still receive preference changes and
        // try to recreate itself.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(themeListener);
        super.onDestroy();
    }

    @Override
    public void setTheme(int resId) {
        // Keeping the field updated on every setTheme call makes getThemeResId report the last
        // theme applied, including one set outside onCreate.
        theme = resId;
        super.setTheme(resId);
    }

    // </editor-fold>
}
