package com.obdedor.wordlypersonaldictionary.billing;

/**
 * An interface to provide a billing manager object to the client.
 */
public interface BillingProvider {

    /**
     * Returns the {@link BillingManager}.
     *
     * @return BillingManager
     */
    BillingManager getBillingManager();

}
