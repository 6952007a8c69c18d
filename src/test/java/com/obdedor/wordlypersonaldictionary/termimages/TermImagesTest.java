/*
 * Runs the term editor end to end under Robolectric, reaching it as a user would: MainActivity is
 * launched and the single row of its term list is tapped. One test checks that the image button,
 * without premium, opens PremiumRequiredDialog, and that its subscribe button is refused by
 * billing, which is seen through BillingManager log lines. The other signs a user in, uploads
 * small PNG files to that user's Storage folders for the term and for a different term, and
 * follows the strip, the full-screen viewer and a delete through to the one file left in storage.
 * Each upload is recorded in stored, so tearDown can delete it after signing out and before the
 * local data is reset.
 */
package com.obdedor.wordlypersonaldictionary.termimages;

import static com.obdedor.wordlypersonaldictionary.TestSupport.idle;
import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.layout;
import static com.obdedor.wordlypersonaldictionary.TestSupport.resetData;
import static com.obdedor.wordlypersonaldictionary.TestSupport.saveTerm;
import static com.obdedor.wordlypersonaldictionary.TestSupport.started;
import static com.obdedor.wordlypersonaldictionary.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.billing.PremiumRequiredDialog;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.repository2.TermImageStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Term images in the term editor, opened from the launcher's term list, for a signed-in user on the
 * Storage stand-in: the premium gate, the strip drawn by Glide, and the full-screen viewer with delete.
 * (Signed in, the repositories still use the local database.)
 */
@RunWith(RobolectricTestRunner.class)
public class TermImagesTest {

    /**
     * The same id is used to sign in and to build storage paths, so the files that store() uploads
     * land in the folder the editor lists for this user.
     */
    private static final String USER_ID = "reader-uid";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every uploaded reference, including the one the viewer deletes; tearDown deletes them all
     * again.
     */
    private final List<StorageReference> stored = new ArrayList<>();

    @After
    public void tearDown() {
        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context)).signOut();
        idle();
        for (StorageReference reference : stored) {
            Task<Void> deletion = reference.delete();
            // Only completion is awaited, not success, so deleting a file the test already removed
            // does not fail the teardown.
            waitFor(deletion::isComplete);
        }
        resetData(context);
    }

    @Test
    public void premiumButtonShowsTheOfferAndItsUpgradeGoesToBilling() {
        saveTerm(context, "apple", null);
        ModifyTermActivity editor = openEditor();
        // The actions are expanded before the image button is clicked, in the order a user would
        // tap them.
        editor.findViewById(R.id.button_expand_actions).performClick();
        editor.findViewById(R.id.choose_image).performClick();
        // Lets the dialog fragment's transaction run, so the lookup by tag below finds it.
        idle();
        PremiumRequiredDialog dialog = (PremiumRequiredDialog) editor.getSupportFragmentManager().findFragmentByTag("PremiumRequiredFragment");
        View root = dialog.requireView();
        assertEquals(editor.getString(R.string.premium_required_title), ((TextView) root.findViewById(R.id.text_title)).getText().toString());
        assertEquals(editor.getString(R.string.premium_required_message), ((TextView) root.findViewById(R.id.text_message)).getText().toString());

        // The purchase goes to Play Billing, which is not there: billing refuses it, the dialog closes.
        long refused = refusals();
        // The count taken just before the click means only a refusal caused by this click ends the
        // wait below.
        root.findViewById(R.id.button_subscribe).performClick();
        waitFor(() -> refusals() > refused);
        idle();
        // The dialog fragment is gone once billing has refused the purchase.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("PremiumRequiredFragment"));
    }

    @Test
    public void stripShowsTheSignedInUsersImagesOfTheTerm_theViewerPagesAndDeletesThem() throws IOException {
        signIn();
        FlaggedEntity term = saveTerm(context, "apple", null);
        // The uid is converted the same way the app converts it for storage paths, so the uploads
        // sit under the folder the editor reads.
        String termId = TermRepository2.getInstance(context).termIdToString(term.getUid());
        store(termId, "a.png");
        StorageReference second = store(termId, "b.png");
        // An image under another term must not appear, so the strip below must hold exactly two
        // views.
        store("other-term", "c.png");

        ModifyTermActivity editor = openEditor();
        RecyclerView strip = editor.findViewById(R.id.images_recycler);
        // Glide loads asynchronously, so the wait lasts until both views exist and both have a
        // drawable set.
        waitFor(() -> strip.getChildCount() == 2
                && ((PhotoView) strip.getChildAt(0)).getDrawable() != null
                && ((PhotoView) strip.getChildAt(1)).getDrawable() != null);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.placeholder_term_images).getVisibility());

        // A tap on the second image opens the viewer on it.
        strip.getChildAt(1).performClick();
        TermImagesFullScreenActivity viewer = started(editor, TermImagesFullScreenActivity.class);
        // The title counts from one: tapping position 1 of two images gives "2 of 2".
        waitFor(() -> "2 of 2".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));

        RecyclerView pages = viewer.findViewById(R.id.term_images_recycler);
        pages.scrollToPosition(0);
        // After scrolling back to position 0, the delete below applies to a.png, the first image.
        waitFor(() -> "1 of 2".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));

        shadowOf(viewer).clickMenuItem(R.id.action_delete_image);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With one image left, the title becomes "1 of 1".
        waitFor(() -> "1 of 1".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));

        Task<ListResult> listing = new TermImageStorage().termImageRef(USER_ID, termId).listAll();
        waitFor(listing::isComplete);
        // Listing storage directly shows that a.png was removed from storage and not only from the
        // view, and that the file under other-term is not listed here.
        assertEquals(Collections.singletonList(second), listing.getResult().getItems());
    }

    /** Starts the launcher and opens the term in the editor from its row in the term list. */
    private ModifyTermActivity openEditor() {
        MainActivity main = launch().get();
        RecyclerView list = main.findViewById(R.id.termsRecyclerView);
        waitFor(() -> {
            // Lays the list out again on every poll, so rows appear once the terms load.
            layout(list);
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).performClick();
        return started(main, ModifyTermActivity.class);
    }

    private static long refusals() {
        // Counts BillingManager log lines that begin with "billing request failed"; the count only
        // grows, so callers compare it before and after an action.
        return ShadowLog.getLogsForTag("BillingManager").stream()
                .filter(item -> item.msg.startsWith("billing request failed")).count();
    }

    // Signs in a local user the way the sign-in screen does.
    private void signIn() {
        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context))
                .updateCurrentUser(new FirebaseUser(USER_ID, "reader@example.com", "reader"));
        // Lets sign-in callbacks on the main looper run before the test uses the user.
        idle();
    }

    private StorageReference store(String termId, String name) throws IOException {
        // A 16 by 12 RGB image, encoded in memory as PNG, so every upload is a small, valid image.
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        StorageReference reference = new TermImageStorage().termImageRef(USER_ID, termId).child(name);
        Task<?> upload = reference.putStream(new ByteArrayInputStream(png.toByteArray()));
        // The reference is recorded before the wait, so tearDown deletes it even if the upload
        // never completes.
        stored.add(reference);
        waitFor(upload::isComplete);
        return reference;
    }
}
