package com.obdedor.wordlypersonaldictionary.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;

import java.util.Arrays;
import java.util.List;

/**
 * A final set of constants for SKUs that will be used for in-app billing.
 */
public final class BillingConstants {

    private BillingConstants() {
    }

    /**
     * SKU for our subscription for remove ads feature.
     */
    public static final String SKU_REMOVE_ADS_SUBSCRIPTION = "wordly.remove_ads_subscription";

    /**
     * SKU for the one-time in-app purchase of the remove ads feature.
     */
    public static final String SKU_REMOVE_ADS = "wordly.remove_ads";
    private static final String[] IN_APP_SKUS = {SKU_REMOVE_ADS};
    private static final String[] SUB_SKUS = {SKU_REMOVE_ADS_SUBSCRIPTION};

    /**
     * Return a list of valid SKUs for the passed in SKU type.
     *
     * @param itemType {@link BillingClient.SkuType#INAPP} or {@link BillingClient.SkuType#SUBS}
     * @return list of SKUs
     */
    @Nullable
    public static final List<String> getSkuList(String itemType) {
        // Any itemType other than INAPP, even an unknown one, gets the subscription SKUs, and a
        // null itemType throws. Each list is a fixed-size view backed by its private array.
        return itemType.equals(BillingClient.SkuType.INAPP)
                ? Arrays.asList(IN_APP_SKUS) : Arrays.asList(SUB_SKUS);
    }

}
