/*
 * Exercises the word-of-the-day screen against Firestore. addWord writes documents into the
 * daily_word collection, and showDailyWord launches MainActivity and navigates there from the
 * drawer. The tests then page through the cards, check the offline dialog, the card's share, speak
 * and notification actions, and saving a word into the local dictionary. showDailyWord sets the
 * nav, binding and activity fields, so it must run before any view helper. waitFor alternates
 * looper idling with short sleeps because loading happens on other threads, and tearDown deletes
 * the documents and releases the repositories and the database.
 */
package com.obdedor.wordlypersonaldictionary.features.wordoftheday.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.binding.CardDailyWordBinding;
import com.obdedor.wordlypersonaldictionary.binding.DailyWordFragmentBinding;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Word of the day over daily_word documents written into the Firestore stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DailyWordFragmentTest {


    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Bound to the FirebaseApp that FirebaseRepository returns, so the documents written here are
     * the ones the screen reads.
     */
    private final FirebaseFirestore firestore =
            FirebaseFirestore.getInstance(FirebaseRepository.getFirebaseApp(context));
    /**
     * Both set by showDailyWord and read by the view helpers; they are null until it runs.
     */
    private NavController nav;
    private DailyWordFragmentBinding binding;

    @After
    public void tearDown() {
        // The stand-in's reads complete at once.
        for (DocumentSnapshot doc : firestore.collection("daily_word").get().getResult().getDocuments()) {
            // Removes every daily_word document so one test's words never appear in the next.
            doc.getReference().delete();
        }
        // Releases the repository singletons and destroys the database instance so the next test
        // builds fresh ones.
        TermRepository2.getInstance(context).release();
        TermRepository.getInstance(context).release();
        AppDatabase.getInstance(context).destroyInstance();
    }

    @Test
    public void pagesApprovedWordsNewestFirst_previousNextAndTheDateForTheNewest() {
        // Four documents on days 1 to 4; draft is unapproved, so only three pages load, newest
        // first, which puts cider at position 0.
        addWord("apple", "a round fruit", "noun", day(1), true);
        addWord("brook", "a small stream", "noun", day(2), true);
        addWord("cider", "a drink made from apples", "noun", day(3), true);
        addWord("draft", "not approved yet", "noun", day(4), false);
        showDailyWord();
        waitFor(() -> pager().getAdapter().getItemCount() == 3 && "cider".equals(shownWord()));
        // The date text shows the current word's day in the MM/dd/yyyy form that date() produces.
        assertEquals(date(3), binding.wordTextView.getText().toString());

        click(R.id.btn_previous);
        waitFor(() -> "brook".equals(shownWord()));
        assertEquals(date(2), binding.wordTextView.getText().toString());
        // Two more clicks move from brook to apple, so the pager ends at index 2, the oldest of
        // the three pages.
        click(R.id.btn_previous);
        click(R.id.btn_previous);
        waitFor(() -> "apple".equals(shownWord()));
        assertEquals(2, binding.wordPager.getCurrentItem());

        click(R.id.btn_next);
        waitFor(() -> "brook".equals(shownWord()));
        // Tapping the date jumps straight back to the newest word.
        click(R.id.text_date);
        waitFor(() -> "cider".equals(shownWord()));
        assertEquals(date(3), binding.wordTextView.getText().toString());
    }

    @Test
    public void withNoApprovedWord_nothingIsShown() {
        addWord("draft", "not approved yet", "noun", day(4), false);
        showDailyWord();
        // Waits for the paging adapter's first list, then idles a further 500 ms so late changes
        // would show, before asserting zero pages and an empty date.
        waitFor(() -> historyAdapter().getCurrentList() != null);
        idle(500);
        assertEquals(0, pager().getAdapter().getItemCount());
        assertEquals("", binding.wordTextView.getText().toString());
    }

    @Test
    public void offline_saysSoAndLeavesOnCancel() {
        addWord("apple", "a round fruit", "noun", day(1), true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        showDailyWord();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.daily_word_no_active_connection),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the offline dialog navigates back to the term list destination.
        dialog.cancel();
        idle(100);
        assertEquals(R.id.term_list_dest, nav.getCurrentDestination().getId());
    }

    @Test
    public void cardActions_shareSpeakAndShowInANotification() {
        // The returned document id is the notification tag checked below, with notification id 0.
        String id = addWord("apple", "a round fruit", "noun", day(1), true);
        showDailyWord();
        waitFor(() -> "apple".equals(shownWord()));
        CardDailyWordBinding card = card();

        // Share starts a chooser wrapping an intent whose text is share_term_string_full filled
        // with term, speech type and definition.
        card.shareImage.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.share_term_string_full, "apple", "noun", "a round fruit"),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Speak stays disabled until TextToSpeech reports SUCCESS; the 50 ms idle lets the
        // enabling step run.
        assertFalse(card.speakButton.isEnabled());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(50);
        assertTrue(card.speakButton.isEnabled());
        card.speakButton.performClick();
        assertEquals("apple", shadowOf(tts).getLastSpokenText());

        // Posts exactly one notification on notification_term_channel: the term as title, the
        // definition as text, "(speech type): definition" as big text, and no content intent.
        card.displayInNotificationView.performClick();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification notification = shadowOf(nm).getNotification(id, 0);
        assertEquals("notification_term_channel", notification.getChannelId());
        assertEquals("apple", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("a round fruit", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("(noun): a round fruit", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertNull(notification.contentIntent);
    }

    @Test
    public void saveToMyDictionary_savesTheTermAndItsDefinitions_thenViewOpensTheEditor() throws Exception {
        // Besides the main definition, two more are passed as speech type and definition pairs.
        addWord("apple", "a round fruit", "noun", day(1), true,
                "noun", "a round fruit", "noun", "a computer company");
        showDailyWord();
        waitFor(() -> "apple".equals(shownWord()));

        // The action button saves the word; the test then waits for a shown View action anywhere
        // under the activity's decor view.
        card().actionButton.performClick();
        AtomicReference<View> viewAction = new AtomicReference<>();
        waitFor(() -> {
            viewAction.set(findByText(activityRoot(), context.getString(R.string.action_view)));
            return viewAction.get() != null;
        });
        viewAction.get().performClick();

        // View starts ModifyTermActivity with the saved term's id in the termId extra.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName(context, ModifyTermActivity.class), editor.getComponent());
        String termId = editor.getStringExtra("termId");
        assertNotNull(termId);

        TermRepository2 terms = TermRepository2.getInstance(context);
        AtomicReference<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> loaded = new AtomicReference<>();
        // Loads the saved term back through TermRepository2, converting the string id with
        // parseTermId.
        terms.loadTermWithDefinitionsAsync(terms.parseTermId(termId), loaded::set);
        waitFor(() -> loaded.get() != null);
        TermRelationBase saved = loaded.get().list;
        assertEquals("apple", saved.getTerm().getTerm());
        List<String> definitions = new ArrayList<>();
        // The saved term's categories hold its definitions, with the speech type as name and the
        // definition as description; they are sorted because their order is not fixed.
        for (Object each : saved.getCategories()) {
            definitions.add(((BaseEntity) each).getName() + ": " + ((BaseEntity) each).getDescription());
        }
        definitions.sort(null);
        assertEquals(Arrays.asList("noun: a computer company", "noun: a round fruit"), definitions);
        // The enabled entry is the document's main definition.
        assertEquals("a round fruit", saved.getEnabledCategory().getDescription());

        // Building the editor from that intent and finding "apple" on screen shows that the id
        // resolves to the saved term.
        ModifyTermActivity opened = Robolectric.buildActivity(ModifyTermActivity.class, editor).setup().get();
        waitFor(() -> findByText(opened.getWindow().getDecorView(), "apple") != null);
    }

    // From the launcher: MainActivity, then the drawer's word of the day.
    private void showDailyWord() {
        // setup() takes the activity through create, start and resume.
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.google.android.material.navigation.NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Triggers the drawer item as if tapped, which navigates to the daily word destination;
        // the 50 ms idle lets the navigation run.
        drawer.getMenu().performIdentifierAction(R.id.daily_word_dest, 0);
        idle(50);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        // The primary navigation fragment is the destination now shown, and its data binding is
        // read back from its root view.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        binding = DataBindingUtil.getBinding(shown.requireView());
        this.activity = activity;
    }

    /**
     * The launched MainActivity, used by click and activityRoot.
     */
    private AppCompatActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private View activityRoot() {
        return activity.getWindow().getDecorView();
    }

    private RecyclerView pager() {
        // The pager's first child is the RecyclerView that holds the pages, and its adapter is the
        // paging adapter.
        return (RecyclerView) binding.wordPager.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private com.firebase.ui.firestore.paging.FirestorePagingAdapter<?, ?> historyAdapter() {
        // getCurrentList stays null until the adapter receives its first list.
        return (com.firebase.ui.firestore.paging.FirestorePagingAdapter<?, ?>) pager().getAdapter();
    }

    private CardDailyWordBinding card() {
        // Binding of the page at the pager's current item; null while that page is not laid out,
        // so callers poll through shownWord.
        RecyclerView.ViewHolder holder = pager().findViewHolderForAdapterPosition(binding.wordPager.getCurrentItem());
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    private String shownWord() {
        CardDailyWordBinding card = card();
        return card == null ? null : card.wordText.getText().toString();
    }

    private static View findByText(View view, String text) {
        // Depth-first search returning the first shown TextView whose text matches exactly; hidden
        // views never match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // definitions: pairs of speech type and definition
    private String addWord(String term, String definition, String speechType, Calendar day, boolean approved,
                           String... definitions) {
        // Fields as the screen reads them: term, definition, speechType, timeStamp, approved, and
        // an optional definitions list.
        Map<String, Object> doc = new HashMap<>();
        doc.put("term", term);
        doc.put("definition", definition);
        doc.put("speechType", speechType);
        doc.put("timeStamp", new Timestamp(day.getTime()));
        doc.put("approved", approved);
        if (definitions.length > 0) {
            List<Map<String, Object>> list = new ArrayList<>();
            // Walks the pairs two at a time: ("noun", "a round fruit", "noun", "a computer
            // company") yields two maps; an odd count overruns the array at i + 1.
            for (int i = 0; i < definitions.length; i += 2) {
                Map<String, Object> each = new HashMap<>();
                each.put("speechType", definitions[i]);
                each.put("definition", definitions[i + 1]);
                list.add(each);
            }
            doc.put("definitions", list);
        }
        // document() assigns a generated id; the set call is not waited on here.
        com.google.firebase.firestore.DocumentReference ref = firestore.collection("daily_word").document();
        ref.set(doc);
        return ref.getId();
    }

    private static Calendar day(int dayOfMonth) {
        // Same month and year at 9:00 for every word, so a later day of the month is a newer word.
        return new GregorianCalendar(2024, Calendar.MARCH, dayOfMonth, 9, 0);
    }

    private static String date(int dayOfMonth) {
        // Formats in the default time zone, the same way as the expected date text.
        return new SimpleDateFormat("MM/dd/yyyy").format(day(dayOfMonth).getTime());
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time, running whatever becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The paging source, the repositories and TextToSpeech work on real threads.
    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds; each round runs 20 ms of looper time and sleeps 5 ms of real
        // time, and an interrupt becomes a test failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            idle(20);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
