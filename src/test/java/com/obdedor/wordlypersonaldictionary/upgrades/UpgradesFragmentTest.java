/*
 * Opens UpgradesFragment from MainActivity where Google Play Billing cannot connect, and checks
 * that the screen still works. The purchase button keeps its default text, a purchase is refused
 * by the billing client without starting any activity, and the feature pager shows its first page.
 * Billing failures are seen only through BillingClient log lines saying the service is
 * unavailable, counted before and after each step.
 */
package com.obdedor.wordlypersonaldictionary.upgrades;

import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static com.obdedor.wordlypersonaldictionary.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpgradesFragmentTest {

    /**
     * The count covers every such line logged so far in the test, so a rise between two calls
     * shows a new failure.
     */
    private static int billingUnavailableLogs() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.contains("Billing service unavailable on device")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void withoutPlayBillingThePriceStaysOpenAndThePurchaseIsRefused() {
        // The billing client logs its own setup steps at VERBOSE.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        MainActivity activity = launch().get();
        UpgradesFragment fragment = open(activity, R.id.upgrades_dest);
        View root = fragment.requireView();

        // The connection made on resume fails, so the price query gets billing's error and the
        // button keeps its own text.
        assertTrue(billingUnavailableLogs() > 0);
        TextView purchaseButton = root.findViewById(R.id.button_purchase);
        assertEquals(activity.getString(R.string.upgrades_purchase_button_text), purchaseButton.getText().toString());

        // The purchase goes to the billing client, which refuses it; no browser is opened.
        int before = billingUnavailableLogs();
        purchaseButton.performClick();
        // Runs what the click queued on the main looper before the log lines are counted again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billingUnavailableLogs() > before);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The feature pager shows the first premium feature with its title and description.
        ViewPager pager = root.findViewById(R.id.pager_features);
        // Four premium feature pages.
        assertEquals(4, pager.getAdapter().getCount());
        PremiumFeatureFragment page = null;
        // The child in the resumed state is taken as the page in view; if several match, the last
        // one found is kept.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof PremiumFeatureFragment && child.isResumed()) {
                page = (PremiumFeatureFragment) child;
            }
        }
        TextView title = page.requireView().findViewById(R.id.text_title);
        TextView description = page.requireView().findViewById(R.id.text_description);
        assertEquals(activity.getString(R.string.upgrades_premium_feature_image_storage_title), title.getText().toString());
        assertEquals(activity.getString(R.string.upgrades_premium_feature_image_storage_description), description.getText().toString());
    }
}
