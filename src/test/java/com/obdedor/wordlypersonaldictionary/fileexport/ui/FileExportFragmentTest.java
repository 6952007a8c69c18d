/*
 * Checks the dictionary export screen. With an empty dictionary the export button only shows a
 * message; once a term with a category and a definition is saved, the same button writes a CSV
 * file under the app's files directory and offers it through a share chooser. TestSupport launches
 * the activity, opens the destination and seeds the data, and resetData in tearDown clears it.
 */
package com.obdedor.wordlypersonaldictionary.fileexport.ui;

import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileExportFragmentTest {

    /**
     * Application context used for strings, seeding, the files directory and resetData.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        resetData(context);
    }

    @Test
    public void exportSaysSoWhenEmptyAndOtherwiseSharesTheCsv() throws Exception {
        MainActivity activity = launch().get();
        FileExportFragment fragment = open(activity, R.id.file_export_dest);
        View exportButton = fragment.requireView().findViewById(R.id.button_export);

        // An empty dictionary gives the snackbar and nothing to share.
        exportButton.performClick();
        String message = context.getString(R.string.file_export_no_terms_to_export);
        // Polls until the no-terms message appears anywhere under the decor view.
        waitFor(() -> findText(activity.getWindow().getDecorView(), message) != null);

        // One term with a category and a definition: the CSV is shared through the FileProvider in
        // a chooser.
        createCategory(context, "Food");
        // The definition holds a comma and double quotes, so the file check also covers CSV
        // quoting.
        addDefinition(context, saveTerm(context, "apple", "Food").getUid(), "noun", "a round fruit, red or \"green\"");

        exportButton.performClick();
        Intent[] chooser = new Intent[1];
        // The one-element array carries the started intent out of the lambda; polling is needed
        // because the chooser is not started synchronously.
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/csv", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI goes through the app's FileProvider authority, and its path maps to
        // exports/dictionary.csv in the files directory, the file read below.
        assertEquals("com.obdedor.wordlypersonaldictionary.fileprovider", uri.getAuthority());
        assertEquals("/exports/dictionary.csv", uri.getPath());
        File csv = new File(context.getFilesDir(), "exports/dictionary.csv");
        // A header row, then one row per term, each ending in CRLF; the definition is wrapped in
        // quotes with every inner quote doubled.
        assertEquals("Term,Category,Part of speech,Definition\r\n"
                + "apple,Food,noun,\"a round fruit, red or \"\"green\"\"\"\r\n",
                new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8));
    }
}
