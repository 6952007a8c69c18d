// Stands in for com.google.ads.consent.ConsentStatus (Google Mobile Ads Consent SDK).
package com.google.ads.consent;

/**
 * Lacks the SDK's NON_PERSONALIZED value.
 */
public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED
}
