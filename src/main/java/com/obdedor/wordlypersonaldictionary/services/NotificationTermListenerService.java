/*
 * Keeps a term notification in step with the repository's notification term summary. Once the
 * service is created, it observes that summary for its own lifecycle. Each change posts the
 * notification when the summary has both a term and a primary definition, and cancels it
 * otherwise.
 */
package com.obdedor.wordlypersonaldictionary.services;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.notifications.TermNotification;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;

public class NotificationTermListenerService extends LifecycleService {

    public NotificationTermListenerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        observeNotificationTerm();
    }

    private void observeNotificationTerm() {
        Log.d(getClass().getSimpleName(), "observing notification term.");
        // Passing the service as lifecycle owner ties the observer to the service, so callbacks
        // stop once it is destroyed.
        TermRepository.GET_INSTANCE(this).getNotificationTermSummary().observe(this, new Observer<TermSummary>() {
            @Override
            public void onChanged(@Nullable TermSummary termSummary) {
                Log.d(getClass().getSimpleName(), "notification term changed...");

                if (isValidNotificationItem(termSummary)) {
                    Log.d(getClass().getSimpleName(), "valid notification term -- notifying!");
                    TermNotification.notify(NotificationTermListenerService.this, termSummary);
                } else {
                    Log.d(getClass().getSimpleName(), "invalid notification term -- cancelling notification.");
                    TermNotification.cancel(NotificationTermListenerService.this);
                }
            }
        });
    }

    /**
     * A null summary, or one missing its term or primary definition, counts as invalid and leads
     * to cancelling rather than notifying.
     */
    private boolean isValidNotificationItem(@Nullable TermSummary termSummary) {
        return termSummary != null
                && termSummary.getTerm() != null
                && termSummary.getPrimaryDefinition() != null;

    }
}
