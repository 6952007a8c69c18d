/*
 * Robolectric tests that drive the term editor as a user would, from the launcher list, a row tap,
 * or the system's text-selection menu, and check the outcome on screen and in storage. Every test
 * starts offline and ends with the stored data reset. Screen helpers tap, type and look up dialogs
 * and rows, each followed by idle() so posted work runs first. Data helpers read back through
 * TermRepository2's async loader and poll with waitFor, because saves and loads finish off the
 * calling thread.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import static com.obdedor.wordlypersonaldictionary.TestSupport.createCategory;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findOfType;
import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.addDefinition;
import static com.obdedor.wordlypersonaldictionary.TestSupport.findText;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.model.TermRelationBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The term editor's jobs on the signed-out (Room) path, offline: it works without suggestions. */
@RunWith(RobolectricTestRunner.class)
public class ModifyTermActivityTest {

    /**
     * The application context shared by the setup, the teardown and every repository call in the
     * helpers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        // Runs before each test, so every activity built afterwards sees no active network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failing ones included, so each test starts from what
        // resetData leaves.
        resetData(context);
    }

    @Test
    public void newTermFromTheList_withDefinitionsPrimaryAndCategory_isSavedAndShown() {
        // Created before MainActivity is built so the picker can list it; the wait below expects
        // exactly one row, so this is the only category.
        createCategory(context, "Fruit");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The editor is started with the intent the speed dial really produces, not one built by
        // hand.
        Intent newTerm = speedDial(main, R.id.new_term);
        ModifyTermActivity editor = Robolectric.buildActivity(ModifyTermActivity.class, newTerm).setup().get();

        type(editor.findViewById(R.id.text_layout_term), "apple");
        addDefinitionInSheet(editor, "a round fruit");
        addDefinitionInSheet(editor, "a computer company");

        // The first definition came in primary; the second one's toggle makes it the primary.
        RecyclerView definitions = editor.findViewById(R.id.definitions_recycler_view);
        // One row per definition added through the sheet.
        assertEquals(2, definitions.getAdapter().getItemCount());
        tap(findOfType(row(definitions, "a computer company"), CheckBox.class));

        // The category image opens the picker; choosing "Fruit" and Done sets the category.
        tap(editor.findViewById(R.id.image_show_categories));
        DialogFragment picker = dialog(editor, "CategorySelectionFragment");
        ListView categories = picker.requireView().findViewById(R.id.list_categories);
        // The picker fills its list asynchronously; layout() forces rows to be created for the
        // current data before the count is checked.
        waitFor(() -> {
            layout(categories);
            return categories.getChildCount() == 1;
        });
        tap(categories.getChildAt(0));
        tap(picker.requireView().findViewById(R.id.button_done));

        tap(saveButton(editor));
        // Saving finishes asynchronously, and the result intent exists only once it has.
        waitFor(() -> shadowOf(editor).getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The id comes back as a string; parseTermId turns it into the uid form that loadTerm
        // passes to the repository.
        String termId = shadowOf(editor).getResultIntent().getStringExtra("result_extra_term_id");

        TermRelationBase saved = loadTerm(TermRepository2.getInstance(context).parseTermId(termId));
        assertEquals("apple", saved.getTerm().getTerm());
        assertEquals("Fruit", saved.getTerm().getCategory());
        // getCategories holds the term's definitions, here the two added in the sheet.
        assertEquals(2, saved.getCategories().size());
        assertEquals("a computer company", saved.getEnabledCategory().getDescription());
        // The speech type typed into the sheet is stored as the definition's name.
        assertEquals(speechType(), saved.getEnabledCategory().getName());

        // Back on the list, the new term shows with its primary definition and its category.
        shadowOf(main).receiveResult(newTerm, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        RecyclerView terms = main.findViewById(R.id.termsRecyclerView);
        // The list reloads after the result arrives, so the row appears later.
        waitFor(() -> findRow(terms, "apple") != null);
        assertNotNull(findText(findRow(terms, "apple"), "a computer company"));
        assertNotNull(findText(findRow(terms, "apple"), "Fruit"));
    }

    @Test
    public void termOpenedFromItsRow_isEdited_andUpAsksToSaveUnsavedChanges() {
        // The uid is kept as an opaque Object and only handed back to the repository helpers.
        Object uid = saveTerm(context, "bread", null).getUid();
        addDefinition(context, uid, speechType(), "money");
        addDefinition(context, uid, speechType(), "a baked food");
        // Builds MainActivity and captures the intent its row tap starts.
        Intent open = openFromItsRow("bread");
        ModifyTermActivity editor = Robolectric.buildActivity(ModifyTermActivity.class, open).setup().get();
        RecyclerView definitions = editor.findViewById(R.id.definitions_recycler_view);
        // Definitions load asynchronously; both must be rows before any is tapped.
        waitFor(() -> definitions.getAdapter().getItemCount() == 2);
        TextInputLayout term = editor.findViewById(R.id.text_layout_term);
        assertEquals("bread", term.getEditText().getText().toString());

        // Only the field changes here; storage is checked after the save button below.
        type(term, "sourdough");

        // A row click opens the definition sheet on that definition.
        tap(row(definitions, "a baked food"));
        DialogFragment sheet = dialog(editor, "ModifyDefinitionFragment");
        type(sheet.requireView().findViewById(R.id.textInputLayout), "a baked loaf");
        tap(sheet.requireView().findViewById(R.id.button_save));
        // The sheet's save updates the list asynchronously.
        waitFor(() -> findRow(definitions, "a baked loaf") != null);

        // The row's options popup deletes "money"; the snackbar's Undo brings it back.
        popupItem(row(definitions, "money"), R.id.action_delete);
        // The delete takes the row out straight away, from two rows to one, before the snackbar is
        // used.
        waitFor(() -> definitions.getAdapter().getItemCount() == 1);
        // The snackbar view appears after the delete; its action view is found by the Material
        // library's id.
        waitFor(() -> editor.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        tap(editor.findViewById(com.google.android.material.R.id.snackbar_action));
        waitFor(() -> definitions.getAdapter().getItemCount() == 2);

        tap(findOfType(row(definitions, "money"), CheckBox.class));
        // primaryOf reads storage, so the checkbox's change is waited for there before the save
        // button is pressed.
        waitFor(() -> "money".equals(primaryOf(uid)));

        tap(saveButton(editor));
        waitFor(() -> "sourdough".equals(loadTerm(uid).getTerm().getTerm()));

        // Unsaved changes: Up asks whether to save; Yes saves and closes.
        type(term, "rye");
        // Simulates the Up button.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        idle();
        // The confirmation is the most recently shown dialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(editor::isFinishing);

        TermRelationBase saved = loadTerm(uid);
        assertEquals("rye", saved.getTerm().getTerm());
        // descriptions() sorts, so the expected list is alphabetical, not in storage order.
        assertEquals(Arrays.asList("a baked loaf", "money"), descriptions(saved));
        assertEquals("money", saved.getEnabledCategory().getDescription());
    }

    @Test
    public void definitionSheetRestoredInANewProcess_keepsTheDefinitionsCreationDate() {
        Object uid = saveTerm(context, "bread", null).getUid();
        addDefinition(context, uid, speechType(), "money");
        addDefinition(context, uid, speechType(), "a baked food");
        // Read from storage before any editing, to compare after the restored sheet saves.
        Date created = definition(uid, "a baked food").getCreatedAt();
        assertNotNull(created);
        Intent open = openFromItsRow("bread");
        // The controller is kept so the lifecycle can be driven step by step.
        ActivityController<ModifyTermActivity> first = Robolectric.buildActivity(ModifyTermActivity.class, open).setup();
        RecyclerView definitions = first.get().findViewById(R.id.definitions_recycler_view);
        waitFor(() -> definitions.getAdapter().getItemCount() == 2);
        tap(row(definitions, "a baked food"));
        // Asserts the sheet is open before its state is saved.
        dialog(first.get(), "ModifyDefinitionFragment");

        // The process is killed with the sheet open: its state comes back through a Parcel.
        Bundle state = new Bundle();
        // Pause and stop come before saving state, as on a device.
        first.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // A round trip through a Parcel makes every saved value go through parceling, as it would
        // across processes.
        state.writeToParcel(parcel, 0);
        // Reading must start from the beginning of what was written.
        parcel.setDataPosition(0);
        Bundle restoredState = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // A fresh activity with the same intent and the restored state; the sheet has to come back
        // from that state.
        ModifyTermActivity editor = Robolectric.buildActivity(ModifyTermActivity.class, open).setup(restoredState).get();
        DialogFragment sheet = dialog(editor, "ModifyDefinitionFragment");
        type(sheet.requireView().findViewById(R.id.textInputLayout), "a baked loaf");
        tap(sheet.requireView().findViewById(R.id.button_save));
        // The edit is saved asynchronously; only then is the creation date compared.
        waitFor(() -> descriptions(loadTerm(uid)).contains("a baked loaf"));
        assertEquals(created, definition(uid, "a baked loaf").getCreatedAt());
    }

    @Test
    public void termIsSharedWithItsText_andDeletedAfterConfirming() {
        Object uid = saveTerm(context, "lime", null).getUid();
        addDefinition(context, uid, speechType(), "a green citrus fruit");
        // open() returns once the definition has loaded.
        ModifyTermActivity editor = open(uid);

        shadowOf(editor).clickMenuItem(R.id.action_share);
        // The chooser may be started after the click returns, so it is polled for.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the resource string formatted with the term and its definition.
        assertEquals(context.getString(R.string.share_term_string, "lime", "a green citrus fruit"),
                send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(editor).clickMenuItem(R.id.action_delete);
        idle();
        // Confirms the deletion through the dialog's positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(editor::isFinishing);
        // getIntExtra falls back to 0 when the extra is missing, so the check fails unless the
        // editor set the action to 1.
        assertEquals(1, shadowOf(editor).getResultIntent().getIntExtra("RESULT_KEY_ACTION", 0));
        // After the delete, the loader gives back no term.
        assertNull(loadTerm(uid));
    }

    @Test
    public void speakSaysTheTermThenTheSelectedDefinition() {
        Object uid = saveTerm(context, "kiwi", null).getUid();
        addDefinition(context, uid, speechType(), "a small bird");
        addDefinition(context, uid, speechType(), "a furry fruit");
        ModifyTermActivity editor = open(uid);
        View speak = editor.findViewById(R.id.button_speak);
        // The button becomes enabled later, so the test waits before tapping.
        waitFor(speak::isEnabled);

        tap(speak);

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Expected order: the term, then the definition's speech type, then its text, here "a
        // furry fruit" rather than the first-added "a small bird".
        assertEquals(Arrays.asList("kiwi", speechType(), "a furry fruit"), tts.getSpokenTextList());
    }

    @Test
    public void processText_opensTheSavedTermIgnoringCase_orANewTermFilledWithTheWord() {
        Object uid = saveTerm(context, "apple", null).getUid();

        // The saved term is lower case, so this checks the lookup ignores case.
        Intent existing = processText("APPLE");
        assertEquals(ModifyTermActivity.class.getName(), existing.getComponent().getClassName());
        // The forwarded intent carries the saved term's id in string form.
        assertEquals(TermRepository2.getInstance(context).termIdToString(uid), existing.getStringExtra("termId"));
        ModifyTermActivity opened = Robolectric.buildActivity(ModifyTermActivity.class, existing).setup().get();
        TextInputLayout term = opened.findViewById(R.id.text_layout_term);
        waitFor(() -> "apple".equals(term.getEditText().getText().toString()));

        Intent fresh = processText("pear");
        // A word with no saved term is forwarded as the default term instead of an id.
        assertEquals("pear", fresh.getStringExtra("extra_default_term"));
        ModifyTermActivity created = Robolectric.buildActivity(ModifyTermActivity.class, fresh).setup().get();
        TextInputLayout newTerm = created.findViewById(R.id.text_layout_term);
        // The field is filled directly after setup, with no wait.
        assertEquals("pear", newTerm.getEditText().getText().toString());
    }

    // --- the screens, as a user drives them

    private Intent speedDial(MainActivity main, int actionId) {
        // The dial is opened and idled so its action buttons exist before one is tapped.
        SpeedDialView dial = main.findViewById(R.id.speedDial);
        dial.open();
        idle();
        // The click goes to the action's inner FAB; the label view itself is not tapped.
        tap(((FabWithLabelView) main.findViewById(actionId)).getFab());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /**
     * Opens a term by id and waits for at least one definition row, so it suits only terms that
     * have a definition.
     */
    private ModifyTermActivity open(Object uid) {
        Intent intent = new Intent(context, ModifyTermActivity.class)
                .putExtra("termId", TermRepository2.getInstance(context).termIdToString(uid));
        ModifyTermActivity editor = Robolectric.buildActivity(ModifyTermActivity.class, intent).setup().get();
        RecyclerView definitions = editor.findViewById(R.id.definitions_recycler_view);
        waitFor(() -> definitions.getAdapter().getItemCount() > 0);
        return editor;
    }

    private Intent processText(String text) {
        // The system's text-selection menu finds the activity through its manifest filter.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text);
        // Resolution goes through the package manager, so the manifest filter is what is tested.
        ResolveInfo handler = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ProcessTermActivity.class.getName(), handler.activityInfo.name);
        // Makes the intent explicit so Robolectric builds the resolved activity.
        intent.setClassName(context, handler.activityInfo.name);
        ProcessTermActivity activity = Robolectric.buildActivity(ProcessTermActivity.class, intent).setup().get();
        // ProcessTermActivity only forwards: it starts another activity and finishes, which is
        // checked below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private void addDefinitionInSheet(ModifyTermActivity editor, String text) {
        // The add-definition action is reachable only after the bottom bar's actions are expanded.
        tap(editor.findViewById(R.id.button_expand_actions));
        tap(editor.findViewById(R.id.add_definition));
        DialogFragment sheet = dialog(editor, "ModifyDefinitionFragment");
        type(sheet.requireView().findViewById(R.id.textInputLayout), text);
        // The speech type is typed into the field rather than picked.
        type(sheet.requireView().findViewById(R.id.layout_speech_type), speechType());
        tap(sheet.requireView().findViewById(R.id.button_save));
    }

    private void popupItem(View row, int itemId) {
        // The row's first ImageButton opens its options popup.
        tap(findOfType(row, ImageButton.class));
        // The popup is taken from the application shadow as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findOfType(popup.getContentView(), ListView.class);
        // Items are matched by menu id, not position; performItemClick passes the position as both
        // position and id.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Fails the test when the popup lacks the item.
        throw new AssertionError("no popup item " + itemId);
    }

    /** The first definition of the list of speech types the definition sheet offers. */
    private String speechType() {
        // Index 0 of the resource array; tests use it both to add definitions and in expected
        // values.
        return context.getResources().getStringArray(R.array.string_array_default_speech_types)[0];
    }

    private static void type(TextInputLayout layout, String text) {
        // idle() after setText lets any work posted by the change run before the next step.
        layout.getEditText().setText(text);
        idle();
    }

    private static void tap(View view) {
        // Asserting enabled first makes a tap fail where a user could not tap.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
        idle();
    }

    /** From the launcher's term list, the intent that a tap on the term's row starts. */
    private static Intent openFromItsRow(String text) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView terms = main.findViewById(R.id.termsRecyclerView);
        waitFor(() -> findRow(terms, text) != null);
        findRow(terms, text).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static View saveButton(ModifyTermActivity editor) {
        ViewGroup bar = editor.findViewById(R.id.layout_bottom_bar);
        // The save button is the bar's first child other than the expand button, so this depends
        // on the bar's child order.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() != R.id.button_expand_actions) return bar.getChildAt(i);
        }
        throw new AssertionError("no save button");
    }

    private static View findRow(RecyclerView list, String text) {
        // Laying out first gives the RecyclerView children for its current data; only those
        // attached children are searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        // Null when no laid-out row shows the text; row() turns this into a failure.
        return null;
    }

    private static View row(RecyclerView list, String text) {
        View row = findRow(list, text);
        assertNotNull(text, row);
        return row;
    }

    private static DialogFragment dialog(ModifyTermActivity editor, String tag) {
        // Dialogs are found by their fragment tag in the activity's fragment manager.
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    // --- the data, through the app's repositories

    private TermRelationBase loadTerm(Object uid) {
        // The callback's result is held in an AtomicReference so the polling lambda can see when
        // it has been set.
        AtomicReference<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> loaded = new AtomicReference<>();
        TermRepository2.getInstance(context).loadTermWithDefinitionsAsync(uid, loaded::set);
        waitFor(() -> loaded.get() != null);
        // The list field is the loaded term, which is null once the term has been deleted.
        return loaded.get().list;
    }

    private String primaryOf(Object uid) {
        BaseEntity primary = loadTerm(uid).getEnabledCategory();
        // Null when the term has no primary definition.
        return primary == null ? null : primary.getDescription();
    }

    private BaseEntity definition(Object uid, String text) {
        for (BaseEntity each : loadTerm(uid).getCategories()) {
            if (text.equals(each.getDescription())) return each;
        }
        // Fails when no definition has that text.
        throw new AssertionError("no definition " + text);
    }

    private static List<String> descriptions(TermRelationBase term) {
        List<String> texts = new ArrayList<>();
        for (BaseEntity each : term.getCategories()) texts.add(each.getDescription());
        // A null comparator sorts by natural String order, so comparisons do not depend on storage
        // order.
        texts.sort(null);
        return texts;
    }
}
