package com.obdedor.wordlypersonaldictionary.features.databaseconversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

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
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.SignInHelper;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.ListArrayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** After the first sign-in, the guest's dictionary is copied into the user's Firestore data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context));
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance(FirebaseRepository.getFirebaseApp(context));
    private final TermRepository2 terms = TermRepository2.getInstance(context);
    private final TermRepository definitions = TermRepository.getInstance(context);
    private final CategoryRepository categories = CategoryRepository.getInstance(context);

    @After
    public void tearDown() {
        FirebaseUser user = auth.getCurrentUser();
        auth.signOut();
        if (user != null) {
            DocumentReference data = firestore.collection("users").document(user.getUid());
            WriteBatch batch = firestore.batch();
            for (String collection : new String[]{"terms", "definitions", "categories"}) {
                for (DocumentSnapshot document : done(data.collection(collection).get())) {
                    batch.delete(document.getReference());
                }
            }
            done(batch.commit());
        }
        terms.release();
        definitions.release();
        categories.release();
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void firstSignIn_copiesTheGuestDictionaryIntoTheUsersFirestoreData() throws Exception {
        // The guest's dictionary, on this device.
        LabeledEntity food = categories.getCategory();
        food.setLabel("Food");
        AtomicReference<TaskResult> created = new AtomicReference<>();
        categories.deleteCategory(food, created::set);
        assertTrue(await(created::get).isSuccess());
        FlaggedEntity apple = terms.getTerm();
        apple.setTerm("apple");
        apple.setCategory("Food");
        AtomicReference<ListArrayTask.ListArrayResult> saved = new AtomicReference<>();
        terms.updateTermAsync(apple, saved::set);
        Object localUid = await(saved::get).lists[0];
        AtomicReference<TaskResult> added = new AtomicReference<>();
        definitions.deleteTerms(added::set, definition(localUid, "noun", "a round fruit"),
                definition(localUid, "noun", "a computer company"));
        assertTrue(await(added::get).isSuccess());

        // Sign in through the helper and the sign-in screen it opens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInHelper helper = new SignInHelper(host, 1, 2);
        helper.startSignIn();
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1, signIn.requestCode);
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        ((EditText) kickoff.findViewById(android.R.id.input)).setText("ann@example.com");
        kickoff.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(kickoff).getResultCode());
        assertEquals("ann@example.com", auth.getCurrentUser().getEmail());
        shadowOf(Looper.getMainLooper()).idle();

        // The host then starts the conversion.
        helper.startDatabaseConversion();
        ShadowActivity.IntentForResult convert = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, convert.requestCode);
        ActivityController<ConvertDatabaseActivity> controller =
                Robolectric.buildActivity(ConvertDatabaseActivity.class, convert.intent).setup();
        ConvertDatabaseActivity activity = controller.get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView progress = activity.findViewById(R.id.text_progress);
        // The first step, or already the next one when the categories were quick.
        String step = progress.getText().toString();
        assertTrue(step, step.equals(activity.getString(R.string.activity_conv_db_step_categories))
                || step.equals(activity.getString(R.string.activity_conv_db_step_terms)));

        String complete = activity.getString(R.string.activity_conv_db_conversion_complete);
        AlertDialog done = await(() -> {
            AlertDialog latest = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = latest.findViewById(android.R.id.message);
            return message != null && complete.contentEquals(message.getText()) ? latest : null;
        });
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_key_database_converted), false));

        DocumentReference data = firestore.collection("users").document(auth.getCurrentUser().getUid());
        assertEquals("Food", done(data.collection("categories").get()).getDocuments().get(0).get("name"));
        assertEquals(2, done(data.collection("definitions").get()).size());

        // The list now reads the same term from Firestore.
        LiveData<List<TermInfoBase>> list = TermRepository2.getInstance(context).getAllTermSummaries();
        AtomicReference<List<TermInfoBase>> shown = new AtomicReference<>();
        Observer<List<TermInfoBase>> observer = value -> {
            if (value != null && !value.isEmpty()) shown.set(value);
        };
        list.observeForever(observer);
        TermInfoBase row = await(shown::get).get(0);
        list.removeObserver(observer);
        assertEquals("apple", row.getTerm().getTerm());
        assertTrue(row.getTerm().getUid() instanceof String);
        assertEquals("Food", row.getTerm().getCategory());
        assertEquals("a round fruit", row.getCategory());
    }

    private BaseEntity definition(Object termId, String speechType, String text) {
        BaseEntity entity = definitions.getTerm();
        entity.setName(speechType);
        entity.setDescription(text);
        entity.setEnabled(true);
        entity.setSortOrder(termId);
        return entity;
    }

    // The Firestore stand-in's tasks are complete when handed out.
    private static <T> T done(Task<T> task) {
        assertTrue(task.isComplete());
        return task.getResult();
    }

    // Work runs on real threads and reports on the main looper.
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T value;
        while ((value = result.get()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no result in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull(value);
        return value;
    }
}
