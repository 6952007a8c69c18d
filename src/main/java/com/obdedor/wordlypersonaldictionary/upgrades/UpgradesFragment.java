/*
 * Runs the premium upgrade screen: a pager of feature pages and one purchase button whose label
 * and action depend on whether the user already holds the monthly subscription. onActivityCreated
 * builds the pager and a BillingManager that reports purchases to SubscriptionStateListener. That
 * listener sets the subscribed flag and either shows the manage text or asks for the subscription
 * price, which loadSubscriptionPrice writes onto the button. A click on the button then opens the
 * manage-subscription page or starts a purchase, depending on the same flag, while onResume
 * reconnects the manager and onDestroy disconnects it.
 */
package com.obdedor.wordlypersonaldictionary.upgrades;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;
import com.obdedor.wordlypersonaldictionary.binding.FragmentUpgradesBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpgradesFragment extends Fragment implements View.OnClickListener {

    private FragmentUpgradesBinding binding;
    private BillingManager billingManager;
    /**
     * False until the first purchase update arrives, so a click before then starts a purchase
     * flow.
     */
    private boolean subscribed;

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upgrades, container, false);
        binding = FragmentUpgradesBinding.bind(view);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // billingManager is created in onActivityCreated, so it can still be null here.
        if (this.billingManager != null) {
            this.billingManager.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before onActivityCreated; connect is called only when the
        // manager reports connection state 0.
        if (this.billingManager != null &&
                this.billingManager.getConnectionState() == 0) {
            this.billingManager.connect();
        }
    }

    private void loadSubscriptionPrice() {
        // Requests details for the single monthly subscription SKU with the subs product type, and
        // fills in the button asynchronously from the callback.
        billingManager.querySkuDetails(
                "subs",
                Arrays.asList("wordly.premium_subscription_1month"),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Any non-zero response code ends here and the button keeps its current
                        // text; a null or empty list does the same.
                        if (billingResult.getResponseCode() != 0) {
                            return;
                        }
                        if (skuDetailsList == null || skuDetailsList.size() <= 0) {
                            return;
                        }
                        // Only the first returned entry is used, since just one SKU was requested.
                        SkuDetails details = skuDetailsList.get(0);
                        String price = details.getPrice();
                        String periodCode = details.getSubscriptionPeriod();
                        final int WEEKLY = 0;
                        final int MONTHLY = 1;
                        final int TRIMONTHLY = 2;
                        final int HALFYEARLY = 3;
                        final int YEARLY = 4;
                        int period = -1;
                        // The period arrives as an ISO 8601 duration; for example P3M maps to
                        // TRIMONTHLY and then to the three-month string. A code not listed leaves
                        // period at -1 and periodText empty, so the label shows the price with no
                        // period.
                        switch (periodCode) {
                            case "P1W":
                                period = WEEKLY;
                                break;
                            case "P1M":
                                period = MONTHLY;
                                break;
                            case "P3M":
                                period = TRIMONTHLY;
                                break;
                            case "P6M":
                                period = HALFYEARLY;
                                break;
                            case "P1Y":
                                period = YEARLY;
                                break;
                        }
                        String periodText = "";
                        switch (period) {
                            case WEEKLY:
                                periodText = getString(R.string.upgrades_sub_period_1week);
                                break;
                            case MONTHLY:
                                periodText = getString(R.string.upgrades_sub_period_1month);
                                break;
                            case TRIMONTHLY:
                                periodText = getString(R.string.upgrades_sub_period_3months);
                                break;
                            case HALFYEARLY:
                                periodText = getString(R.string.upgrades_sub_period_6months);
                                break;
                            case YEARLY:
                                periodText = getString(R.string.upgrades_sub_period_1year);
                                break;
                        }
                        // The purchase text format receives the price string from the store first
                        // and the period text second.
                        String priceText = getString(R.string.upgrades_purchase_text, price, periodText);
                        binding.purchaseButton.setText(priceText);
                    }
                }
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself handles clicks, and onClick filters them by view ID.
        binding.purchaseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.binding.purchaseButton.getId()) {
            this.onUpgradeClicked();
        }
    }

    private void onUpgradeClicked() {
        if (subscribed) {
            // Subscribed users are sent to the manage-subscription address stored in resources,
            // opened by whatever app handles ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.manage_subscription_url))));
        } else {
            // Unsubscribed users start the purchase of the same monthly SKU that the price query
            // and the purchase check use.
            billingManager.launchPurchase("wordly.premium_subscription_1month",
                                          "subs");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The manager is tied to the hosting activity and reports to a listener that writes this
        // fragment's subscribed flag and button.
        setupFeaturePager();
        this.billingManager = new BillingManager(requireActivity(), new SubscriptionStateListener());
    }

    private void setupFeaturePager() {
        FeaturePagerAdapter pagerAdapter = new FeaturePagerAdapter(getChildFragmentManager());
        ViewPager featurePager = binding.getRoot().findViewById(R.id.pager_features);
        featurePager.setAdapter(pagerAdapter);
    }

    private class SubscriptionStateListener implements BillingManager.BillingCallbacks {

        /**
         * Nothing happens on setup; the button changes only once a purchase update arrives.
         */
        @Override
        public void onBillingSetup() {}

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // The flag is reset on every update, so a null or empty list, or one without the
            // monthly SKU, turns a subscribed user back to unsubscribed.
            subscribed = false;
            if (purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    // Any purchase whose SKUs include the monthly SKU ID marks the user as
                    // subscribed.
                    if (purchase.getSkus().contains("wordly.premium_subscription_1month")) {
                        subscribed = true;
                    }
                }
            }
            if (subscribed) {
                binding.purchaseButton.setText(R.string.upgrades_manage_subscription_text);
            } else {
                // When not subscribed, the button is relabelled with the price and period once the
                // query returns.
                loadSubscriptionPrice();
            }
        }

        /**
         * Acknowledgement and error events leave the screen unchanged.
         */
        @Override
        public void onPurchaseAcknowledged(Purchase purchase) {

        }

        @Override
        public void onPurchaseError(Purchase purchase, BillingResult responseCode) {

        }
    }

    /**
     * Supplies one PremiumFeatureFragment per entry of a fixed list of four features, in the order
     * image storage, file export, night mode and no ads.
     */
    private class FeaturePagerAdapter extends FragmentStatePagerAdapter {

        private final List<FeatureItem> features = new ArrayList<>();

        public FeaturePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
            addFeatures();
        }

        private void addFeatures() {
            features.clear();
            FeatureItem item = new FeatureItem(R.string.upgrades_premium_feature_image_storage_title,
                    R.string.upgrades_premium_feature_image_storage_description);
            features.add(item);
            item = new FeatureItem(R.string.upgrades_premium_feature_file_export_title,
                    R.string.upgrades_premium_feature_file_export_description);
            features.add(item);
            item = new FeatureItem(R.string.upgrades_premium_feature_night_mode_title,
                    R.string.upgrades_premium_feature_night_mode_description);
            features.add(item);
            item = new FeatureItem(R.string.upgrades_premium_feature_no_ads_title,
                    R.string.upgrades_premium_feature_no_ads_description);
            features.add(item);
        }

        @Override
        public int getCount() {
            return features.size();
        }

        @Override
        public Fragment getItem(int position) {
            FeatureItem item = features.get(position);
            // getItem is called only when the pager needs a page it does not already hold, and the
            // two IDs reach the fragment through its arguments.
            return PremiumFeatureFragment.newInstance(item.titleResId, item.descriptionResId);
        }

        private class FeatureItem {

            private int titleResId;
            private int descriptionResId;

            FeatureItem(@StringRes int titleResId, @StringRes int descriptionResId) {
                this.titleResId = titleResId;
                this.descriptionResId = descriptionResId;
            }
        }
    }
}
