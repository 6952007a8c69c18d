/*
 * Tests signing in from the navigation drawer header, the one-time copy of the local guest
 * dictionary into Firestore by ConvertDatabaseActivity, and the account screen opened from the
 * profile image. Each test builds MainActivity, drives the sign-in screen through signIn, then
 * replays captured intents and results into the next activity, since Robolectric only records
 * them. Asynchronous work is awaited by polling: await idles the main looper until a supplier
 * returns non-null, while done asserts that a Task is already complete. The repositories are
 * singletons, so they are released before and after each test. tearDown also signs out, deletes
 * the user's Firestore documents and removes the local database.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.features.databaseconversion.ConvertDatabaseActivity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.InsertTermsTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** Signing in from the drawer header, the first sign-in's conversion, and the account screen. */
@RunWith(RobolectricTestRunner.class)
public class SignedInTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both clients come from the app's own FirebaseApp, so the test reads and clears the same user
     * and data the activities use.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context));
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance(FirebaseRepository.getFirebaseApp(context));

    // Repositories left by another test may hold a database that test closed: start from fresh ones.
    @Before
    public void freshRepositories() {
        TermRepository2.getInstance(context).release();
        TermRepository.getInstance(context).release();
        CategoryRepository.getInstance(context).release();
    }

    @After
    public void tearDown() {
        // The user is read before signOut, because afterwards getCurrentUser no longer gives the
        // uid whose documents must be removed.
        FirebaseUser user = auth.getCurrentUser();
        auth.signOut();
        if (user != null) {
            DocumentReference data = firestore.collection("users").document(user.getUid());
            // The documents of all three collections are deleted in one batch committed at the
            // end, so the next test's user starts with empty collections.
            WriteBatch batch = firestore.batch();
            for (String collection : new String[]{"terms", "definitions", "categories"}) {
                for (DocumentSnapshot document : done(data.collection(collection).get())) {
                    batch.delete(document.getReference());
                }
            }
            done(batch.commit());
        }
        // The repositories are released again because this test may have opened them on the
        // database destroyed next; deleting the file then gives the next test an empty guest
        // dictionary.
        TermRepository2.getInstance(context).release();
        TermRepository.getInstance(context).release();
        CategoryRepository.getInstance(context).release();
        AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    @Test
    public void signInFromTheDrawerHeader_theHeaderShowsTheEmail() {
        // This device's dictionary was copied before, so no conversion follows.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_key_database_converted), true).apply();
        // The user is signed out here, so the header field that later shows the email still holds
        // the sign-in label.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TextView email = main.findViewById(R.id.user_email);
        assertEquals(main.getString(R.string.sign_in), email.getText().toString());

        // receiveResult hands the sign-in screen's RESULT_OK to MainActivity as the answer to the
        // request it started, and that result is what refreshes the header.
        ShadowActivity.IntentForResult signIn = signIn(main, "ann@example.com");
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        idle();

        assertEquals("ann@example.com", email.getText().toString());
        // With the converted flag set, sign-in starts nothing for a result; null here means no
        // conversion screen was opened.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void firstSignIn_copiesTheGuestDictionaryToFirestore_andTheListShowsIt() throws Exception {
        // The guest's dictionary, on this device.
        CategoryRepository categories = CategoryRepository.getInstance(context);
        TermRepository2 terms = TermRepository2.getInstance(context);
        TermRepository definitions = TermRepository.getInstance(context);
        // A category, a term in it and two definitions are written through the local repositories.
        // Each insert reports through a callback, so an AtomicReference holds the result until
        // await sees it non-null.
        LabeledEntity food = categories.getCategory();
        food.setLabel("Food");
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.insertCategory(food, created::set);
        assertTrue(await(created::get).isSuccess());
        FlaggedEntity apple = terms.getTerm();
        apple.setTerm("apple");
        apple.setCategory("Food");
        AtomicReference<InsertTermsTask.InsertTermsResult> saved = new AtomicReference<>();
        terms.insertTermAsync(apple, saved::set);
        // ids[0] is the new term's local uid, passed as each definition's termId, which the
        // definition helper stores through setSortOrder.
        Object localUid = await(saved::get).ids[0];
        AtomicReference<TaskResult> added = new AtomicReference<>();
        definitions.insertDefinitions(added::set, definition(definitions, localUid, "noun", "a round fruit"),
                definition(definitions, localUid, "noun", "a computer company"));
        assertTrue(await(added::get).isSuccess());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.termsRecyclerView);
        // await stops only on non-null, so the condition is mapped to true or null; here it waits
        // until the guest list shows apple.
        await(() -> listShows(list, "apple") ? true : null);

        ShadowActivity.IntentForResult signIn = signIn(main, "ann@example.com");
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        idle();
        // Signed in, the list reads the user's (still empty) Firestore data.
        await(() -> listShows(list, "apple") ? null : true);

        // The converted flag is unset in this test, so the first sign-in must start
        // ConvertDatabaseActivity for a result.
        ShadowActivity.IntentForResult convert = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ConvertDatabaseActivity.class.getName(), convert.intent.getComponent().getClassName());
        ConvertDatabaseActivity conversion =
                Robolectric.buildActivity(ConvertDatabaseActivity.class, convert.intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clicking the confirmation dialog's positive button starts the copy, and idle runs the
        // main-looper work it posted.
        idle();
        // The first step, or already the next one when the categories were quick.
        String step = ((TextView) conversion.findViewById(R.id.text_progress)).getText().toString();
        // The step text is the assertion message, so a failure shows which step was on screen.
        assertTrue(step, step.equals(conversion.getString(R.string.activity_conv_db_step_categories))
                || step.equals(conversion.getString(R.string.activity_conv_db_step_terms)));

        String complete = conversion.getString(R.string.activity_conv_db_conversion_complete);
        // The completion dialog is found by its message text, because an earlier dialog stays the
        // latest until it appears; findViewById may return null before a dialog's content exists,
        // hence the null check.
        AlertDialog done = await(() -> {
            AlertDialog latest = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = latest.findViewById(android.R.id.message);
            return message != null && complete.contentEquals(message.getText()) ? latest : null;
        });
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the completion dialog's OK, the screen must finish with RESULT_OK and store the
        // converted flag, the same flag the first test sets so that no conversion follows sign-in.
        assertTrue(conversion.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(conversion).getResultCode());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_key_database_converted), false));

        // The copy is read back under users/<uid>: one category named Food and one term apple in
        // Food. Exactly two definitions must carry termId equal to the term's Firestore document
        // id, not its local uid.
        DocumentReference data = firestore.collection("users").document(auth.getCurrentUser().getUid());
        assertEquals("Food", done(data.collection("categories").get()).getDocuments().get(0).get("name"));
        DocumentSnapshot term = done(data.collection("terms").get()).getDocuments().get(0);
        assertEquals("apple", term.get("term"));
        assertEquals("Food", term.get("category"));
        assertEquals(2, done(data.collection("definitions").whereEqualTo("termId", term.getId()).get()).size());

        // The list shows the same term again, now read from Firestore.
        await(() -> listShows(list, "apple") && listShows(list, "a round fruit") ? true : null);
    }

    @Test
    public void signedIn_theProfileImageOpensTheAccount() {
        // updateCurrentUser sets the current user directly, skipping the sign-in screen, before
        // MainActivity is built, so the header starts signed in.
        auth.updateCurrentUser(new FirebaseUser("account-test-user", "bob@example.com", "Bob"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // Signed in, the same profile image uses a plain start for AccountActivity instead of
        // starting the sign-in screen for a result.
        main.findViewById(R.id.user_profile_img).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        idle();
        assertEquals("Bob", ((TextView) account.findViewById(R.id.text_name)).getText().toString());
        assertEquals("bob@example.com", ((TextView) account.findViewById(R.id.text_email)).getText().toString());
        // No purchase reaches the app here, so the subscription is not held.
        assertEquals(account.getString(R.string.account_not_subscribed), premiumStatus(account).getText().toString());
    }

    // The status text under its header in the premium status row.
    private static TextView premiumStatus(Activity account) {
        // Index 1 takes the second child of the row as the status text; a reordered row layout
        // would break the cast or read the wrong view.
        ViewGroup layout = account.findViewById(R.id.layout_premium_status);
        return (TextView) layout.getChildAt(1);
    }

    /** Taps the profile image and signs in on the sign-in screen it opens. */
    private ShadowActivity.IntentForResult signIn(MainActivity main, String email) {
        // Signed out, the profile image starts KickoffActivity for a result; the record returned
        // holds that intent so the caller can hand the result back to MainActivity.
        main.findViewById(R.id.user_profile_img).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), signIn.intent.getComponent().getClassName());
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        ((EditText) kickoff.findViewById(android.R.id.input)).setText(email);
        // button1 is the framework's positive button id. The kickoff screen must finish with
        // RESULT_OK at once, and that is checked before the caller forwards the result.
        kickoff.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(kickoff).getResultCode());
        return signIn;
    }

    // The list is laid out by hand, as no window lays it out here.
    private static boolean listShows(RecyclerView list, String text) {
        // An exact 1080 by 1920 size gives the list a phone-sized viewport, so rows within that
        // height are bound as children; showsText only sees those rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return showsText(list, text);
    }

    /**
     * Searches the view tree depth-first and returns on the first TextView whose text equals text
     * exactly; contentEquals compares against the CharSequence, styled or not.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static BaseEntity definition(TermRepository definitions, Object termId, String speechType, String text) {
        // A definition is a BaseEntity from TermRepository: name holds the speech type,
        // description the text, enabled is true, and sortOrder holds the owning term's id.
        BaseEntity entity = definitions.getTerm();
        entity.setName(speechType);
        entity.setDescription(text);
        entity.setEnabled(true);
        entity.setSortOrder(termId);
        return entity;
    }

    // The Firestore stand-in's tasks are complete when handed out.
    private static <T> T done(Task<T> task) {
        // An incomplete task fails the assertion at once rather than letting getResult throw or
        // the test hang.
        assertTrue(task.isComplete());
        return task.getResult();
    }

    // Work runs on real threads and reports on the main looper.
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        // Polls for up to 10 seconds, where null means not yet. Between tries it idles the main
        // looper so posted callbacks run, and sleeps 5 ms so worker threads progress.
        long end = System.currentTimeMillis() + 10_000;
        T value;
        while ((value = result.get()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no result in time");
            idle();
            Thread.sleep(5);
        }
        return value;
    }
}
