// Stands in for com.google.ads.consent.ConsentInformation (Google Mobile Ads Consent SDK). No
// consent server is asked: the request location is taken to be outside the EEA, so no consent is
// needed, and the status is UNKNOWN because no consent is ever recorded.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static ConsentInformation instance;

    private final ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }
}
