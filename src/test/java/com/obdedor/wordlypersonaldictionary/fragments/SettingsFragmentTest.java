/*
 * Checks the dark-theme preference round trip: turning it on from the settings screen, and off
 * again from the navigation drawer header, stores the boolean and makes the launcher rebuild with
 * the matching theme. The ActivityController is kept for the whole test because recreation swaps
 * in a new activity instance, and controller.get() returns whichever instance is current. The main
 * looper is idled after each click, so the preference write and the recreation have run before
 * anything is asserted.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void darkThemeSettingAndHeaderImageRecreateWithTheOtherTheme() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Starting point: with no stored preference, the activity uses the light theme.
        assertEquals(R.style.AppTheme_Light, activity.getThemeResId());

        SettingsFragment fragment = open(activity, R.id.settings_dest);
        RecyclerView list = fragment.getListView();
        // The first row of the preference list must be the dark theme switch; the title check
        // stops the click from landing on some other preference if the screen is reordered.
        View row = list.getChildAt(0);
        TextView title = row.findViewById(android.R.id.title);
        assertEquals(activity.getString(R.string.pref_title_dark_theme), title.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.pref_key_dark_theme_enabled), false));
        // The click replaced the activity, so the old reference is stale and a fresh get() is
        // needed; assertNotSame proves the activity really was rebuilt.
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals(R.style.AppTheme_Dark, recreated.getThemeResId());
        TypedValue isLight = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.isLightTheme, isLight, true);
        // isLightTheme resolving to 0 shows that the applied theme attributes are dark, not only
        // the stored style id.
        assertEquals(0, isLight.data);

        // The drawer header's dark mode image switches the same setting back.
        NavigationView drawer = recreated.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.image_dark_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default here is true, so the assertion passes only if false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.pref_key_dark_theme_enabled), true));
        // Calls get() again because the header click triggered a second recreation.
        assertEquals(R.style.AppTheme_Light, controller.get().getThemeResId());
    }
}
