/*
 * Saves one term through the repository and confirms that the manifest resolves MainActivity as
 * the launcher. It then starts MainActivity from the launcher intent and waits until the term list
 * shows exactly that term under the expected toolbar title. tearDown resets the repositories and
 * the database, so each test starts empty.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        resetData(context);
    }

    @Test
    public void launcherShowsTheTermListWithATermSavedThroughTheRepository() {
        // The term is saved before the activity starts, so the list's first load already contains
        // it.
        saveTerm(context, "serendipity", null);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                launcher.setClassName(context, MainActivity.class.getName())).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(context.getString(R.string.title_my_dictionary), toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.termsRecyclerView);
        // Each pass lays out the list again, because the data arrives asynchronously and rows
        // appear only after layout; a count of one means no other term is listed.
        waitFor(() -> {
            layout(list);
            return list.getChildCount() == 1 && findText(list, "serendipity") != null;
        });
    }
}
