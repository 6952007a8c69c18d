/*
 * Tests the term editor opened from MainActivity's speed dial, against a local Datamuse HTTP
 * server and the app's Firebase Auth, Firestore and Storage clients. One test picks a suggested
 * definition in the add-definition sheet. Another types in the term field and picks a suggested
 * word. A third signs in, saves a new term and checks that two images uploaded under it appear in
 * the editor's strip. The server starts once per class, and its address is passed through the
 * datamuse.base.url system property. tearDown undoes each test's state: the window-visibility
 * property, the sign-in, the images in stored and the user's Firestore terms.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import static com.obdedor.wordlypersonaldictionary.TestSupport.findOfType;
import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.StorageReference;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.repository2.TermImageStorage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.datamuse.DatamuseServer;

/**
 * The term editor, started from the launcher's list: word suggestions from the Datamuse stand-in, and
 * the images strip shown once a signed-in user's new term is saved. The premium gate, the strip of a
 * term opened from its row and the viewer are termimages/TermImagesTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class TermEditorExtrasTest {

    /**
     * The same uid names the storage path of the uploaded images and the Firestore terms that
     * tearDown deletes.
     */
    private static final String USER_ID = "editor-images-user";

    /**
     * Shared by all tests; start(0) lets the server pick a free port, and baseUrl reports the
     * address it ended up on.
     */
    private static DatamuseServer server;

    private final Context context = RuntimeEnvironment.getApplication();
    private final FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context));
    /**
     * store records every uploaded image here so tearDown can delete each one.
     */
    private final List<StorageReference> stored = new ArrayList<>();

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

    @After
    public void tearDown() {
        // Only one test sets this property; clearing it keeps windows from counting as shown in
        // later tests.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        auth.signOut();
        idle();
        // Each deletion is awaited so no image uploaded here is left when the next test starts.
        for (StorageReference image : stored) {
            Task<Void> deletion = image.delete();
            waitFor(deletion::isComplete);
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance(FirebaseRepository.getFirebaseApp(context));
        Task<QuerySnapshot> terms =
                firestore.collection("users").document(USER_ID).collection("terms").get();
        waitFor(terms::isComplete);
        // The term deletions are not awaited; resetData then clears the local data.
        for (DocumentSnapshot term : terms.getResult()) term.getReference().delete();
        resetData(context);
    }

    @Test
    public void addDefinitionSheet_listsTheTermsDefinitions_andPickingOneFillsTextAndSpeechType() {
        // The term is filled first; the definition sheet's text field is expected to offer that
        // term's definitions once its popup opens.
        ModifyTermActivity editor = newTermEditor();
        type(editor.findViewById(R.id.text_layout_term), "happy");

        // The add-definition action sits behind the expand button, so the expand button is tapped
        // first.
        tap(editor.findViewById(R.id.button_expand_actions));
        tap(editor.findViewById(R.id.add_definition));
        View sheet = dialog(editor, "ModifyDefinitionFragment").requireView();
        AutoCompleteTextView text = (AutoCompleteTextView)
                ((TextInputLayout) sheet.findViewById(R.id.textInputLayout)).getEditText();
        AutoCompleteTextView speechType = (AutoCompleteTextView)
                ((TextInputLayout) sheet.findViewById(R.id.layout_speech_type)).getEditText();
        waitFor(text::isPopupShowing);

        // Each suggestion row shows the speech type in text1 and the definition in text2, and the
        // speech type must be one of the default speech types in resources.
        View first = dropDown().getChildAt(0);
        String shownSpeechType = ((TextView) first.findViewById(R.id.text1)).getText().toString();
        String shownDefinition = ((TextView) first.findViewById(R.id.text2)).getText().toString();
        assertTrue(shownSpeechType, Arrays.asList(context.getResources()
                .getStringArray(R.array.string_array_default_speech_types)).contains(shownSpeechType));
        // Picking must fill both the text and speech type fields from the row; saving must then
        // add the definition to the editor's list, polled with layout so rows are bound.
        pick(first);

        assertEquals(shownDefinition, text.getText().toString());
        assertEquals(shownSpeechType, speechType.getText().toString());
        tap(sheet.findViewById(R.id.button_save));
        RecyclerView definitions = editor.findViewById(R.id.definitions_recycler_view);
        waitFor(() -> {
            layout(definitions);
            return findText(definitions, shownDefinition) != null;
        });
    }

    @Test
    public void termField_offersWordsStartingWithTheTextFromThreeLetters_andPickingOneAddsItsDefinition() {
        // Robolectric's windows count as shown, as on a device, so the drop-down opens as the text changes.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ModifyTermActivity editor = newTermEditor();
        TextInputLayout termLayout = editor.findViewById(R.id.text_layout_term);
        AutoCompleteTextView term = (AutoCompleteTextView) termLayout.getEditText();
        // Focus on the field, together with the window focus set in newTermEditorController, lets
        // the drop-down open.
        term.requestFocus();

        // A second of main-looper time passes after each change so any delayed lookup has run.
        // With "ha" no popup may show; with "hap" suggestions must appear.
        type(termLayout, "ha");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(term.isPopupShowing());

        type(termLayout, "hap");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(term::isPopupShowing);
        View first = dropDown().getChildAt(0);
        String word = ((TextView) first.findViewById(R.id.text1)).getText().toString();
        // The row's second line reads "<speech type>. <definition>".
        String[] definition = ((TextView) first.findViewById(R.id.text2)).getText().toString().split("\\. ", 2);
        assertTrue(word, word.startsWith("hap"));
        pick(first);

        assertEquals(word, term.getText().toString());
        RecyclerView definitions = editor.findViewById(R.id.definitions_recycler_view);
        // Picking the word must add exactly one definition row, and that row must show both halves
        // split above.
        waitFor(() -> definitions.getAdapter().getItemCount() == 1);
        layout(definitions);
        View row = definitions.getChildAt(0);
        assertNotNull(definition[0], findText(row, definition[0]));
        assertNotNull(definition[1], findText(row, definition[1]));
    }

    @Test
    public void signedIn_afterSaveTheEditorShowsTheStripOfTheTermsImages() throws IOException {
        // Signing in directly makes the save write the term for USER_ID, which the image path
        // below depends on.
        auth.updateCurrentUser(new FirebaseUser(USER_ID, "reader@example.com", "reader"));
        ActivityController<ModifyTermActivity> controller = newTermEditorController();
        ModifyTermActivity editor = controller.get();
        type(editor.findViewById(R.id.text_layout_term), "fig");

        // The save button is found by type in the bottom bar. After saving, TermImagesFragment
        // must be added, and the result intent carries the new term's id under
        // result_extra_term_id.
        tap(findOfType(editor.findViewById(R.id.layout_bottom_bar), MaterialButton.class));
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("TermImagesFragment") != null);
        String termId = shadowOf(editor).getResultIntent().getStringExtra("result_extra_term_id");

        // Images of the term arrive in storage (from another device); the user comes back to the editor.
        store(termId, "a.png");
        store(termId, "b.png");
        // pause then resume gives the editor the lifecycle of a user returning to it after the
        // images were uploaded.
        controller.pause().resume();

        // Each poll advances the main looper 20 ms. Both PhotoViews must hold a drawable, meaning
        // both 16x12 images loaded.
        RecyclerView strip = editor.findViewById(R.id.images_recycler);
        waitFor(() -> {
            // Frames pass, so the window lays the strip out and Glide gets the image views' sizes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return strip.getChildCount() == 2
                    && ((PhotoView) strip.getChildAt(0)).getDrawable() != null
                    && ((PhotoView) strip.getChildAt(1)).getDrawable() != null;
        });
        assertEquals(View.VISIBLE, editor.findViewById(R.id.placeholder_term_images).getVisibility());
    }

    // --- the screens, as a user drives them

    private ModifyTermActivity newTermEditor() {
        return newTermEditorController().get();
    }

    /** The list's speed dial "new term" action, and the editor it starts. */
    private ActivityController<ModifyTermActivity> newTermEditorController() {
        // The dial is opened and idled so the new-term action exists before its fab is tapped; the
        // started intent is then replayed into the editor.
        MainActivity main = launch().get();
        SpeedDialView dial = main.findViewById(R.id.speedDial);
        dial.open();
        idle();
        tap(((FabWithLabelView) main.findViewById(R.id.new_term)).getFab());
        Intent newTerm = shadowOf(main).getNextStartedActivity();
        // The editor's window has the focus, as on a device, so drop-downs may open.
        return Robolectric.buildActivity(ModifyTermActivity.class, newTerm).setup().windowFocusChanged(true);
    }

    /** The list of the drop-down that opened last, laid out. */
    private static ListView dropDown() {
        // Robolectric keeps the latest PopupWindow shown in the application; its ListView is found
        // and laid out so its rows exist as children.
        ListView list = findOfType(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        layout(list);
        return list;
    }

    /** A tap on a row of the drop-down list. */
    private static void pick(View row) {
        // performItemClick with the row's own position and id reaches the list's item click
        // listener as a real tap does, and idle runs what it posts.
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** A 16x12 PNG under the term's images folder in the Storage stand-in. */
    private StorageReference store(String termId, String name) throws IOException {
        // A blank 16x12 RGB image encoded as PNG in memory gives a real, decodable file without
        // any resource.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", png);
        StorageReference image = new TermImageStorage().termImageRef(USER_ID, termId).child(name);
        Task<?> upload = image.putStream(new ByteArrayInputStream(png.toByteArray()));
        stored.add(image);
        waitFor(upload::isComplete);
        return image;
    }

    /**
     * idle after setText lets work posted by text watchers run before the next step.
     */
    private static void type(TextInputLayout layout, String text) {
        layout.getEditText().setText(text);
        idle();
    }

    private static void tap(View view) {
        // Asserting enabled first means a tap never reaches a view a user could not press.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
        idle();
    }

    private static DialogFragment dialog(ModifyTermActivity editor, String tag) {
        // The fragment is looked up by tag in the editor's fragment manager; the tag is the
        // assertion message when no such dialog is shown.
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }
}
