package com.obdedor.wordlypersonaldictionary.termimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;
import com.obdedor.wordlypersonaldictionary.billing.PremiumRequiredDialog;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.repository2.TermImageStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Term images for a signed-in user on the Storage stand-in: the premium gate, the strip drawn by
 * Glide, and the full-screen viewer with delete. The editor that hosts them is stood in for by
 * {@link Host}, which answers the fragment's and the dialog's listeners as the editor does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermImagesTest {

    private static final String USER_ID = "reader-uid";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<StorageReference> stored = new ArrayList<>();

    /** The editor's side: buys through BillingManager and records what the fragment reports. */
    public static class Host extends AppCompatActivity
            implements TermImagesFragment.ImageListListener, PremiumRequiredDialog.PremiumRequiredListener {

        BillingManager billingManager;
        BillingResult purchaseError;
        Integer imagesLoaded;
        StorageReference selected;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            billingManager = new BillingManager(this, new BillingManager.BillingCallbacks() {
                @Override
                public void onBillingSetup() {
                }

                @Override
                public void onPurchasesUpdated(List<Purchase> purchases) {
                }

                @Override
                public void onPurchaseError(Purchase purchase, BillingResult result) {
                    purchaseError = result;
                }

                @Override
                public void onPurchaseAcknowledged(Purchase purchase) {
                }
            });
        }

        @Override
        public void onPremiumUpgradeRequested(PremiumRequiredDialog dialog) {
            dialog.dismissDialog();
            billingManager.launchPurchase("wordly.premium_subscription_1month", "subs");
        }

        @Override
        public void onImagesLoaded(boolean success, int count) {
            imagesLoaded = success ? count : -1;
        }

        @Override
        public void onImageSelected(int index, StorageReference pictureUrl) {
            selected = pictureUrl;
        }
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context)).signOut();
        idle();
        for (StorageReference reference : stored) {
            Task<Void> deletion = reference.delete();
            await(deletion::isComplete);
        }
    }

    @Test
    public void premiumDialogShowsTheOfferAndItsUpgradeButtonGoesToBilling() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        new PremiumRequiredDialog().show(host.getSupportFragmentManager(), "PremiumRequiredFragment");
        idle();
        PremiumRequiredDialog dialog = (PremiumRequiredDialog) host.getSupportFragmentManager().findFragmentByTag("PremiumRequiredFragment");
        View root = dialog.requireView();
        assertEquals(host.getString(R.string.premium_required_title), ((TextView) root.findViewById(R.id.text_title)).getText().toString());
        assertEquals(host.getString(R.string.premium_required_message), ((TextView) root.findViewById(R.id.text_message)).getText().toString());

        // The purchase goes to Play Billing, which is not there: the dialog closes and the editor
        // hears of billing's error; nothing is unlocked.
        root.findViewById(R.id.button_subscribe).performClick();
        await(() -> host.purchaseError != null);
        assertNotEquals(BillingClient.BillingResponseCode.OK, host.purchaseError.getResponseCode());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PremiumRequiredFragment"));
    }

    @Test
    public void stripShowsTheSignedInUsersImagesOfTheTermDrawnByGlide() throws IOException {
        signIn();
        StorageReference first = store("strip-term", "a.png");
        store("strip-term", "b.png");
        store("other-term", "c.png");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TermImagesFragment.newInstance("strip-term"), "TermImagesFragment").commitNow();
        await(() -> host.imagesLoaded != null);
        assertEquals(Integer.valueOf(2), host.imagesLoaded);

        RecyclerView strip = host.findViewById(R.id.images_recycler);
        await(() -> strip.getChildCount() == 2
                && ((PhotoView) strip.getChildAt(0)).getDrawable() != null
                && ((PhotoView) strip.getChildAt(1)).getDrawable() != null);

        // A tap hands the image to the editor, which opens the viewer with it.
        strip.getChildAt(0).performClick();
        assertEquals(first, host.selected);
    }

    @Test
    public void viewerShowsThePositionPagesAndDeletesTheShownImage() throws IOException {
        signIn();
        store("viewer-term", "a.png");
        StorageReference second = store("viewer-term", "b.png");

        Intent intent = new Intent(context, TermImagesFullScreenActivity.class)
                .putExtra("termId", "viewer-term")
                .putExtra("defaultReferencePath", second.toString());
        TermImagesFullScreenActivity viewer = Robolectric.buildActivity(TermImagesFullScreenActivity.class, intent).setup().get();
        await(() -> "2 of 2".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));

        RecyclerView pages = viewer.findViewById(R.id.term_images_recycler);
        pages.scrollToPosition(0);
        await(() -> "1 of 2".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));

        shadowOf(viewer).clickMenuItem(R.id.action_delete_image);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1 of 1".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));

        Task<ListResult> listing = new TermImageStorage().termImageRef(USER_ID, "viewer-term").listAll();
        await(listing::isComplete);
        List<StorageReference> left = listing.getResult().getItems();
        assertEquals(1, left.size());
        assertEquals(second, left.get(0));
    }

    // Signs in a local user the way the sign-in screen does.
    private void signIn() {
        FirebaseAuth.getInstance(FirebaseRepository.getFirebaseApp(context))
                .updateCurrentUser(new FirebaseUser(USER_ID, "reader@example.com", "reader"));
        idle();
    }

    private StorageReference store(String termId, String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        StorageReference reference = new TermImageStorage().termImageRef(USER_ID, termId).child(name);
        Task<?> upload = reference.putStream(new ByteArrayInputStream(png.toByteArray()));
        stored.add(reference);
        await(upload::isComplete);
        return reference;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
