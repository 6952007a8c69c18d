package com.obdedor.wordlypersonaldictionary.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** The term list row's notify action: the term in a notification whose tap opens it in the editor. */
@RunWith(RobolectricTestRunner.class)
public class TermNotifierTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TermRepository2 terms = TermRepository2.getInstance(context);
    private final TermRepository definitions = TermRepository.getInstance(context);
    private final CategoryRepository categories = CategoryRepository.getInstance(context);

    @After
    public void tearDown() {
        terms.release();
        definitions.release();
        categories.release();
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void termListRowNotify_showsTheTermAndItsTapOpensItInTheEditor() {
        LabeledEntity food = categories.getCategory();
        food.setLabel("Food");
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.deleteCategory(food, created::set);
        assertTrue(await(created).isSuccess());
        FlaggedEntity term = terms.getTerm();
        term.setTerm("apple");
        term.setCategory("Food");
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        terms.updateTermAsync(term, saved::set);
        Object uid = await(saved).lists[0];
        BaseEntity definition = definitions.getTerm();
        definition.setName("noun");
        definition.setDescription("a round fruit");
        definition.setEnabled(true);
        definition.setSortOrder(uid);
        AtomicReference<TaskResult> added = new AtomicReference<>();
        definitions.deleteTerms(added::set, definition);
        assertTrue(await(added).isSuccess());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.termsRecyclerView);
        AtomicReference<View> notify = new AtomicReference<>();
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            if (list.getChildCount() == 1) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(0).findViewsWithText(found, context.getString(R.string.notify_term),
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                notify.set(found.isEmpty() ? null : found.get(0));
            }
            return notify.get();
        });
        notify.get().performClick();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String termId = terms.getTermText(uid);
        Notification notification = shadowOf(nm).getNotification(termId, 0);
        assertEquals("notification_term_channel", notification.getChannelId());
        assertEquals("notification_term_channel", shadowOf(nm).getNotificationChannels().get(0).getId());
        assertEquals("apple", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("a round fruit", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("(noun): a round fruit", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Food", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(new ComponentName(context, MainActivity.class), opened[0].getComponent());
        assertEquals(new ComponentName(context, ModifyTermActivity.class), opened[1].getComponent());
        assertEquals(termId, opened[1].getStringExtra("termId"));
        ModifyTermActivity editor = Robolectric.buildActivity(ModifyTermActivity.class, opened[1]).setup().get();
        await(() -> hasText(editor.getWindow().getDecorView(), "apple") ? true : null);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // The repositories work on real threads and report on the main looper.
    private static <T> T await(AtomicReference<T> result) {
        return await(result::get);
    }

    private static <T> T await(Supplier<T> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no result in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }
}
