package com.obdedor.wordlypersonaldictionary.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.ThemedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Hosts the settings screen the way the app's activities do: on ThemedActivity. */
    public static class SettingsHost extends ThemedActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new SettingsFragment()).commitNow();
            }
        }
    }

    @Test
    public void turningDarkThemeOnRecreatesWithTheDarkTheme() {
        ActivityController<SettingsHost> controller = Robolectric.buildActivity(SettingsHost.class).setup();
        SettingsHost activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.style.AppTheme_Light, activity.getThemeResId());

        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        RecyclerView list = fragment.getListView();
        View row = list.getChildAt(0);
        TextView title = row.findViewById(android.R.id.title);
        assertEquals(activity.getString(R.string.pref_title_dark_theme), title.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.pref_key_dark_theme_enabled), false));
        SettingsHost recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals(R.style.AppTheme_Dark, recreated.getThemeResId());
        TypedValue isLight = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.isLightTheme, isLight, true);
        assertEquals(0, isLight.data);
    }
}
