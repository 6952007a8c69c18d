package com.obdedor.wordlypersonaldictionary.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obdedor.wordlypersonaldictionary.R;

/**
 * Subclasses should call 'setupAds()' in whenever ads will be needed during the lifecycle of
 * this activity.
 * Subclasses should also call 'removeAds' when ad support is no longer needed.
 * You can check 'adsRemoved()' to see if ads were removed or not.
 *
 * Subclasses should also make 'super' calls to the following functions so this class can
 * register/unregister itself from the preferences:
 *
 * <ol>
 *     <li>onCreate</li>
 *     <li>onDestroy</li>
 * </ol>
 *
 * The preference listener is registered whenever the activity gets created and unregistered
 * whenever it gets destroyed.
 */
public abstract class AdSupportActivity extends ThemedActivity {

    private AdView adView;
    private ViewGroup adContainer;

    /**
     * @return The id string that identifies your banner ad on AdMob.
     */
    protected abstract String getAdUnitId();

    /**
     * Places the adView in the layout.
     * @throws IllegalStateException - if the given layout doesn't contain the viewgroup with the id 'adViewLayout'
     */
    protected void setupAds()
    throws IllegalStateException {

        // ViewGroup
        adContainer = findViewById(R.id.adViewLayout);
        // Checked first so that removeAds and loadAd can use adContainer without null checks.
        // Every subclass layout must contain adViewLayout.
        if (adContainer == null) {
            throw new IllegalStateException("Could not find viewgroup with 'adViewLayout' id!");
        }

        // only free users get ads
        if (adsRemoved()) {
            removeAds();
        }
        else {
            loadAd();
        }
    }

    private void loadAd() {

        // Repeated calls reuse the existing AdView and send no second request; they only reattach
        // it if it was detached.
        if (adView == null) {

            // load the adView and assign ad request
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            String adUnitId = getAdUnitId();
            adView.setAdUnitId(adUnitId);
            // The view is kept GONE so a pending or failed request takes no space, and only the
            // listener below makes it VISIBLE.
            adView.setVisibility(View.GONE);

            // make request
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The "npa" = "1" network extra requests non-personalized ads and is added only when
            // consent does not allow personalized ones.
            if (!canShowPersonalizedAds()){
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            AdRequest adRequest = adRequestBuilder.build();

            // set listener
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Codes other than the four listed leave error empty.
                    String error = "";
                    switch(errorCode) {
                        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                            error = "internal error";
                            break;
                        case AdRequest.ERROR_CODE_INVALID_REQUEST:
                            error = "invalid request";
                            break;
                        case AdRequest.ERROR_CODE_NETWORK_ERROR:
                            error = "network error";
                            break;
                        case AdRequest.ERROR_CODE_NO_FILL:
                            error = "no fill";
                            break;
                    }
                    String logMessage = "error loading ad: " + error;
                }

                @Override
                public void onAdLoaded() {
                    // the ad has loaded, so show it
                    adView.setVisibility(View.VISIBLE);
                }
            });

            // load the ad
            adView.loadAd(adRequest);
        }

        // show it
        if (adView.getParent() == null) {
            // Adding a view that already has a parent throws IllegalStateException, hence the
            // parent check.
            adContainer.addView(adView);
        }
    }

    /**
     * Destroys the ad and hides it so that it doesn't show anymore.
     */
    public void removeAds() {

        // hide the ad container
        adContainer.setVisibility(View.GONE);

        if (adView != null) {
            adView.destroy();
            // The field is cleared so that a later loadAd builds a new AdView.
            adView = null;
        }
        adContainer.removeAllViews();
    }

    protected InterstitialAd createInterstitialAd(@StringRes int resourceId) {
        return createInterstitialAd(getString(resourceId));
    }

    /**
     * This returns null when ads are removed, so callers must check for null. The ad is not loaded
     * here.
     */
    protected InterstitialAd createInterstitialAd(String adUnitId) {

        if (adsRemoved()) {
            return null;
        }

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        return interstitialAd;
    }

    protected boolean canShowPersonalizedAds() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        ConsentStatus consentStatus = consentInformation.getConsentStatus();
        boolean canShow = !consentInformation.isRequestLocationInEeaOrUnknown() || consentStatus == ConsentStatus.PERSONALIZED;
        return canShow;
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

            if (key.equals(getString(R.string.pref_key_remove_ads_purchased))) {
                boolean removeAds = sharedPreferences.getBoolean(key, false);

                String logMessage = "shared preference ad removed updated! value = " + removeAds;

                if (removeAds) {

                    // stop listening, then remove the ad
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                    removeAds();
                }
            }
        }
    };

    protected boolean adsRemoved() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPreferences.getBoolean(getString(R.string.pref_key_remove_ads_purchased), false);
    }

    // <editor-fold desc="Lifecycle">
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The listener is registered only while ads are still shown. Unregistering first keeps a
        // single registration across repeated onCreate calls.
        if (!adsRemoved()) {
            PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
            PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // This always unregisters, even when onCreate skipped registration, because unregistering
        // an unknown listener has no effect.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }
    // </editor-fold>
}
