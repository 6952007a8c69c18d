/*
 * Posts notifications from two term list rows and checks that the older one still carries its own
 * term and opens it in the editor. Each row's notify button is found by content description once
 * the row showing the wanted term is laid out, and is then clicked. The notification is read back
 * from the shadow NotificationManager by tag (the term id string) with id 0. Its content intent is
 * sent and inspected through its saved intents: MainActivity, then ModifyTermActivity, whose
 * intent is then used to build the editor.
 */
package com.obdedor.wordlypersonaldictionary.notification;

import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The term list row's notify action: the term in a notification whose tap opens it in the editor. */
@RunWith(RobolectricTestRunner.class)
public class TermNotifierTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        resetData(context);
    }

    @Test
    public void termListRowNotify_eachNotificationOpensItsOwnTermInTheEditor() throws Exception {
        createCategory(context, "Food");
        FlaggedEntity apple = saveTerm(context, "apple", "Food");
        addDefinition(context, apple.getUid(), "noun", "a round fruit");
        FlaggedEntity pear = saveTerm(context, "pear", "Food");
        addDefinition(context, pear.getUid(), "noun", "a sweet fruit");
        MainActivity activity = launch().get();
        RecyclerView list = activity.findViewById(R.id.termsRecyclerView);
        notifyFromRow(list, "apple");
        notifyFromRow(list, "pear");

        // The older notification still opens its own term after the newer one was posted.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two entries prove the second post did not replace the first.
        assertEquals(2, shadowOf(nm).size());
        // The repository turns the uid into the string that serves both as the notification tag
        // and as the editor's termId extra.
        String termId = TermRepository2.getInstance(context).termIdToString(apple.getUid());
        Notification notification = shadowOf(nm).getNotification(termId, 0);
        // The notification is posted on the term channel, which is also the first channel
        // registered.
        assertEquals("notification_term_channel", notification.getChannelId());
        assertEquals("notification_term_channel", shadowOf(nm).getNotificationChannels().get(0).getId());
        assertEquals("apple", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("a round fruit", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The title is the term and the plain text the definition. The expanded text adds the part
        // of speech, as in "(noun): a round fruit", and the summary shows the category.
        assertEquals("(noun): a round fruit", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Food", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

        notification.contentIntent.send();
        // The pending intent holds an array of intents: index 0 is the launcher underneath, and
        // index 1 is the editor on top.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(new ComponentName(context, MainActivity.class), opened[0].getComponent());
        assertEquals(new ComponentName(context, ModifyTermActivity.class), opened[1].getComponent());
        assertEquals(termId, opened[1].getStringExtra("termId"));
        // Builds the editor from the saved intent and waits until its window shows the term text,
        // which proves the id resolves to the apple term.
        ModifyTermActivity editor = Robolectric.buildActivity(ModifyTermActivity.class, opened[1]).setup().get();
        waitFor(() -> findText(editor.getWindow().getDecorView(), "apple") != null);
    }

    /**
     * Polls, with a layout on each pass, until a row showing the term has been bound and its
     * notify view collected; rows that do not match are skipped. The first collected view is
     * clicked.
     */
    private void notifyFromRow(RecyclerView list, String term) {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (findText(row, term) != null) {
                    row.findViewsWithText(found, context.getString(R.string.notify_term),
                            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                }
            }
            return !found.isEmpty();
        });
        found.get(0).performClick();
    }
}
