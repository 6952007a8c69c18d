package com.obdedor.wordlypersonaldictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void launcherShowsTheTermListWithATermSavedThroughTheRepository() {
        FlaggedEntity term = TermRepository2.getInstance(context).getTerm();
        term.setTerm("serendipity");
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        TermRepository2.getInstance(context).updateTermAsync(term, saved::set);
        waitFor(() -> saved.get() != null);
        assertTrue(saved.get().isSuccess());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                launcher.setClassName(context, MainActivity.class.getName())).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(context.getString(R.string.title_my_dictionary), toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.termsRecyclerView);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1 && hasText(list.getChildAt(0), "serendipity");
        });
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Background work runs on real threads and reports on the main looper: idle it until done. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
