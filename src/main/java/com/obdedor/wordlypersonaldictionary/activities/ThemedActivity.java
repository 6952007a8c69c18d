package com.obdedor.wordlypersonaldictionary.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.obdedor.wordlypersonaldictionary.R;

public abstract class ThemedActivity extends AppCompatActivity {

    private int theme;

    public int getThemeResId() {
        return theme;
    }

    protected void recreateActivity () {

        recreate();
    }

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
        // The theme must be applied before super.onCreate so that views inflated afterwards use
        // it.
        setTheme(themeResId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTheme(int resId) {
        // Every setTheme call is recorded, so getThemeResId reflects later calls, not just the one
        // made in onCreate.
        theme = resId;
        super.setTheme(resId);
    }

    // </editor-fold>
}
