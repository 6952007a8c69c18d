/*
 * Checks that the main activity shows a banner ad until billing reports the ad-removal purchase.
 * It also checks that once the purchase is recorded in the default shared preferences, a restarted
 * application starts neither ads nor billing setup. Both tests observe the app only through views,
 * preferences, toasts and captured log lines.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import static com.obdedor.wordlypersonaldictionary.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdSupportActivityTest {

    /**
     * Counts the captured log entries under tag whose message contains text; ShadowLog keeps the
     * entries logged so far in the test.
     */
    private static int logsContaining(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void bannerShowsUntilTheAdRemovalPurchaseArrives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MyApplication started the ads SDK and, through billing, listens for the purchase.
        assertNotNull(MobileAds.getInitializationStatus());

        MainActivity activity = launch().get();
        ViewGroup adViewLayout = activity.findViewById(R.id.adViewLayout);
        // Before any purchase, the layout holds exactly one child, the AdView.
        assertEquals(1, adViewLayout.getChildCount());
        assertTrue(adViewLayout.getChildAt(0) instanceof AdView);

        // Play reports the ad removal purchase.
        Purchase removeAds = new Purchase("{\"orderId\":\"GPA.0000\",\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"wordly.remove_ads\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "");
        // Calling onPurchasesUpdated directly takes the place of the billing library's listener
        // callback, here with an OK response.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        BillingManager.getInstance(app).onPurchasesUpdated(ok, Collections.singletonList(removeAds));
        // Idling runs what the purchase handling posted to the main looper, such as the toast and
        // the banner removal, before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(app.getString(R.string.pref_key_remove_ads_purchased), false));
        assertEquals(app.getString(R.string.purchased_ad_removal), ShadowToast.getTextOfLatestToast());
        // The banner is removed from the layout, and the container is also hidden.
        assertEquals(0, adViewLayout.getChildCount());
        assertEquals(View.GONE, adViewLayout.getVisibility());
    }

    @Test
    public void noAdsOnceRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the onCreate call below reads the flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_remove_ads_purchased), true).commit();
        // Makes BillingClient's verbose lines capturable, so a zero count below means billing
        // setup never logged, not that the log level hid it.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        // The next start of the application skips ads and billing.
        app.onCreate();
        assertEquals(1, logsContaining("MyApplication", "user purchased ad removal"));
        assertEquals(0, logsContaining("BillingClient", "Starting in-app billing setup"));

        MainActivity activity = launch().get();
        ViewGroup adViewLayout = activity.findViewById(R.id.adViewLayout);
        assertEquals(0, adViewLayout.getChildCount());
        assertEquals(View.GONE, adViewLayout.getVisibility());
    }
}
