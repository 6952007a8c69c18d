/*
 * Drives the notification action, listener and process-text services directly under Robolectric
 * and checks what they leave behind in the Room database, the shadow NotificationManager, toasts
 * and started activities. Every database read and write goes through onWorker on one background
 * thread. The services finish their work asynchronously, so awaitIdle drains the main looper and
 * polls until a condition holds. Each test seeds terms with addTerm, which stores them focused
 * with a primary noun definition, then posts or triggers a notification and hands the service the
 * intent it would receive. The tables are cleared before and after each test, and the worker is
 * shut down only after that last clear.
 */
package com.obdedor.wordlypersonaldictionary.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.daos.RoomDefinitionDao_Impl;
import com.obdedor.core.daos.RoomTermDao_Impl;
import com.obdedor.core.entities.RoomDefinitionEntity;
import com.obdedor.core.entities.RoomTermEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.notifications.TermNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The handlers of the older notification: its Shuffle and Memorize actions, the service that keeps
 * it in step with the stored notification term, and the process-text service. Each gets the intent
 * the system would deliver and is checked against the stored terms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHandlersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One thread, so database tasks run one at a time and in the order they are submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * The tests read posted notifications through the shadow of this manager, not through the
     * manager's own API.
     */
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void emptyDatabase() throws Exception {
        // Clearing runs on the worker like every other database call; each test then starts with
        // no terms, so the only candidates are the ones it adds.
        onWorker(() -> {
            AppDatabase.getInstance(context).clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        emptyDatabase();
        // The worker must still be running for the clear above to finish, so it is shut down last.
        worker.shutdown();
    }

    @Test
    public void memorizeAction_marksTheShownTermMemorized_andRemovesTheNotification() throws Exception {
        RoomTermEntity apple = addTerm("apple", "a round fruit");
        // Posting the apple summary makes apple the term whose actions the intent below carries.
        TermNotification.notify(context, summaryOf(apple.getUid()));

        // Index 1 picks the second action button; this test relies on it being Memorize, as the
        // shuffle test relies on index 0 being Shuffle.
        handle(actionIntent(1));

        RoomTermEntity stored = awaitTerm(apple.getUid(), t -> t.isMemorized());
        // Memorizing also clears the focused flag that addTerm set on the term.
        assertFalse(stored.isFocused());
        awaitIdle(() -> shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("Term marked as memorized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shuffleAction_showsAnotherFocusedTerm() throws Exception {
        RoomTermEntity apple = addTerm("apple", "a round fruit");
        RoomTermEntity pear = addTerm("pear", "a sweet fruit");
        // Apple becomes the displayed term, so shuffle has a current term to move away from; with
        // only apple and pear focused, the new one must be pear.
        apple.setDisplayedInNotification(true);
        onWorker(() -> {
            termDao().update(apple);
            return null;
        });
        TermNotification.notify(context, summaryOf(apple.getUid()));

        handle(actionIntent(0));

        awaitTerm(pear.getUid(), t -> t.isDisplayedInNotification());
        // Both flags are checked, so the displayed flag must move to pear and not simply be set on
        // it as well.
        awaitTerm(apple.getUid(), t -> !t.isDisplayedInNotification());
        awaitIdle(() -> "pear".equals(shownTitle()));
    }

    @Test
    public void listenerService_showsTheStoredNotificationTerm() throws Exception {
        RoomTermEntity apple = addTerm("apple", "a round fruit");
        apple.setDisplayedInNotification(true);
        onWorker(() -> {
            termDao().update(apple);
            return null;
        });

        // No notification was posted beforehand, so a notification titled apple can only come from
        // the service reading the stored flag; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(NotificationTermListenerService.class).create().startCommand(0, 1);

        awaitIdle(() -> "apple".equals(shownTitle()));
    }

    @Test
    public void processTextService_opensTheStoredTerm_ignoringCase() throws Exception {
        RoomTermEntity apple = addTerm("apple", "a round fruit");
        Intent intent = new Intent(context, ProcessTermService.class)
                .setAction(Intent.ACTION_PROCESS_TEXT)
                .putExtra(ProcessTermService.EXTRA_TERM, "Apple");

        Robolectric.setupService(ProcessTermService.class).onHandleIntent(intent);

        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null result is
        // kept in the array, which also lets the lambda assign it.
        awaitIdle(() -> (started[0] = shadowOf((Application) context).getNextStartedActivity()) != null);
        assertEquals(ModifyTermActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(String.valueOf(apple.getUid()), started[0].getStringExtra("termId"));
        // An existing term was found, so it is opened by termId and extra_default_term stays
        // absent.
        assertNull(started[0].getStringExtra("extra_default_term"));
    }

    // ---- the intent the notification's action button carries, as the system would deliver it

    private Intent actionIntent(int index) {
        // Only the first posted notification is read; each test posts at most one.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // getSavedIntent gives the intent wrapped in the button's PendingIntent; the check below
        // ensures it targets the service that handle() runs.
        Intent intent = shadowOf(shown.actions[index].actionIntent).getSavedIntent();
        assertEquals(NotificationActionIntentService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void handle(Intent intent) {
        // onHandleIntent is called straight on the test thread instead of through a start command,
        // so the intent from actionIntent reaches the handler unchanged.
        Robolectric.setupService(NotificationActionIntentService.class).onHandleIntent(intent);
    }

    private String shownTitle() {
        // Returning null while nothing is shown lets awaitIdle keep polling instead of failing on
        // get(0).
        if (shadowOf(notifications).getAllNotifications().isEmpty()) return null;
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // String.valueOf turns a missing title into the text "null" instead of throwing, so the
        // equals checks simply fail and polling goes on.
        return String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    // ---- stored data, read and written off the main thread as Room requires

    private RoomTermDao_Impl termDao() {
        return new RoomTermDao_Impl(AppDatabase.getInstance(context));
    }

    private RoomTermEntity addTerm(String text, String primaryDefinition) throws Exception {
        return onWorker(() -> {
            RoomTermEntity term = new RoomTermEntity();
            term.setTerm(text);
            term.setFocused(true);
            // insert returns the new row ids; the first one is narrowed to int and copied into the
            // entity, so the caller gets the id the database chose.
            term.setUid(termDao().insert(term)[0].intValue());
            RoomDefinitionEntity definition = new RoomDefinitionEntity();
            definition.setTermId(term.getUid());
            definition.setSpeechType("noun");
            definition.setDefinition(primaryDefinition);
            definition.setPrimaryDefinition(true);
            new RoomDefinitionDao_Impl(AppDatabase.getInstance(context)).insert(definition);
            return term;
        });
    }

    private TermSummary summaryOf(Integer uid) throws Exception {
        return onWorker(() -> {
            // A linear scan of all summaries; an unknown uid yields null.
            for (TermSummary summary : termDao().getAllTermSummariesSync()) {
                if (uid.equals(summary.getTerm().getUid())) return summary;
            }
            return null;
        });
    }

    private interface Check<T> {
        boolean holds(T value);
    }

    private RoomTermEntity awaitTerm(Integer uid, Check<RoomTermEntity> check) throws Exception {
        RoomTermEntity[] term = new RoomTermEntity[1];
        awaitIdle(() -> {
            // The term is read again on every poll, and the last read, which passed the check, is
            // what awaitTerm returns.
            term[0] = onWorker(() -> termDao().getTermByIdSync(uid));
            return term[0] != null && check.holds(term[0]);
        });
        return term[0];
    }

    private interface Condition {
        boolean met() throws Exception;
    }

    // Runs the main looper until the condition holds; tasks run on real background threads.
    private void awaitIdle(Condition condition) throws Exception {
        // A ten-second deadline with 20 ms pauses gives roughly five hundred polls before the
        // assertion below fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.met()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks queued on the main looper, such as results that background work posts
            // back, before the condition is tested again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get();
    }
}
