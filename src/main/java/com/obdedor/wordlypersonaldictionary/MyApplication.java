/*
 * At process start, decides whether ads are needed. If AdUtils reports the ad removal as already
 * purchased, it only logs. Otherwise it starts the mobile ads SDK and subscribes to billing
 * updates, so that a later ad-removal purchase is recorded in the default shared preferences.
 */
package com.obdedor.wordlypersonaldictionary;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;

import java.util.List;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        checkForAds();
        super.onCreate();
    }

    private void initializeTheme() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Looks up the stored theme under its preference key, falling back to the default
            // theme string when none is saved.
            prefs.getString(
                    getString(R.string.pref_key_theme),
                    getString(R.string.pref_theme_default));
    }

    private void checkForAds() {
        if(AdUtils.userHasPurchasedAdRemoval(this)) {
            Log.d(getClass().getSimpleName(),"user purchased ad removal.");
        } else {
            //initialize ads and listen for an ad removal purchase
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The ads SDK is started with the app id taken from string resources.
            MobileAds.initialize(this,getString(R.string.admob_app_id));
            BillingManager.getInstance(this).addBillingUpdateListener(new BillingManager.BillingUpdatesListener() {
                @Override
                public void onBillingClientSetupFinished() {
                    Log.d(getClass().getSimpleName(),"billing client setup complete.");
                }

                @Override
                public void onConsumeFinished(String token, int result) {}

                @Override
                public void onPurchasesUpdated(List<Purchase> purchases) {
                    Log.d(getClass().getSimpleName(),"checking for ad removal purchase...");
                    // Checks every purchase in the update. Any purchase whose SKU list contains
                    // wordly.remove_ads sets the flag to true, asynchronously through apply(), and
                    // shows a toast. The flag is only ever set to true here, so an update without
                    // that SKU leaves an earlier true in place.
                    for(Purchase purchase : purchases) {
                        if(purchase.getSkus().contains("wordly.remove_ads")) {
                            Log.d(getClass().getSimpleName(),"user purchased ad removal");
                            sharedPrefs.edit().putBoolean(getString(R.string.pref_key_remove_ads_purchased),true).apply();
                            Toast.makeText(MyApplication.this, R.string.purchased_ad_removal, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
