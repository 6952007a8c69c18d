package com.obdedor.wordlypersonaldictionary.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdedor.wordlypersonaldictionary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.dictionary.Definition;
import stubs.datamuse.DatamuseServer;

/** The editor's drop-downs, filled by the Datamuse stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordSuggestionsTest {

    private static DatamuseServer server;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = DatamuseServer.start(0);
        System.setProperty("datamuse.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("datamuse.base.url");
    }

    @Test
    public void definitionSuggestions_listTheDefinitionsOfTheTerm() throws Exception {
        SuggestionAdapter adapter = new SuggestionAdapter(app, "happy");
        int count = filter(adapter.getFilter(), "");

        assertTrue(count > 0 && count <= 5);
        List<String> speechTypes = Arrays.asList(app.getResources().getStringArray(R.array.string_array_default_speech_types));
        Definition first = adapter.getItem(0);
        assertTrue(first.partOfSpeech, speechTypes.contains(first.partOfSpeech));
        assertFalse(first.definition.isEmpty());

        View row = adapter.getView(0, null, new FrameLayout(app));
        assertEquals(first.partOfSpeech, ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals(first.definition, ((TextView) row.findViewById(R.id.text2)).getText().toString());
    }

    @Test
    public void termSuggestions_offerWordsStartingWithTheText_withADefinition() throws Exception {
        TermSuggestionAdapter adapter = new TermSuggestionAdapter(app);
        int count = filter(adapter.getFilter(), "happ");

        assertTrue(count > 0 && count <= 5);
        for (int i = 0; i < count; i++) {
            TermSuggestionAdapter.TermSuggestion suggestion = adapter.getItem(i);
            assertTrue(suggestion.text, suggestion.text.startsWith("happ"));
            assertTrue(suggestion.text, suggestion.hasDefinition());
        }
        TermSuggestionAdapter.TermSuggestion first = adapter.getItem(0);
        View row = adapter.getView(0, null, new FrameLayout(app));
        assertEquals(first.text, ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals(first.name + ". " + first.description, ((TextView) row.findViewById(R.id.text2)).getText().toString());
    }

    /** The filter fetches on its own thread and publishes on the main looper. */
    private static int filter(android.widget.Filter filter, String text) throws InterruptedException {
        AtomicInteger count = new AtomicInteger(-1);
        filter.filter(text, count::set);
        long end = System.currentTimeMillis() + 20_000;
        while (count.get() < 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no suggestions in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return count.get();
    }
}
