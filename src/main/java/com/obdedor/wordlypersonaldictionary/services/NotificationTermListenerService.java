package com.obdedor.wordlypersonaldictionary.services;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.obdedor.wordlypersonaldictionary.models.TermAndDefinitions;
import com.obdedor.wordlypersonaldictionary.notifications.TermNotification;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;

/**
 * Keeps the term notification in step with the repository's notification term for as long as this
 * service is alive.
 */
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
        // The service is the lifecycle owner, so updates stop when the service is destroyed.
        TermRepository.GET_INSTANCE(this).getNotificationTermAndDefinitions().observe(this, new Observer<TermAndDefinitions>() {
            @Override
            public void onChanged(@Nullable TermAndDefinitions termAndDefinitions) {
                Log.d(getClass().getSimpleName(), "notification term changed...");

                // Anything failing the check, null included, cancels the notification so an
                // outdated term is not left on screen.
                if (isValidNotificationItem(termAndDefinitions)) {
                    Log.d(getClass().getSimpleName(), "valid notification term -- notifying!");
                    TermNotification.notify(NotificationTermListenerService.this, termAndDefinitions);
                } else {
                    Log.d(getClass().getSimpleName(), "invalid notification term -- cancelling notification.");
                    TermNotification.cancel(NotificationTermListenerService.this);
                }
            }
        });
    }

    /**
     * True only when the item, its term and its primary definition are all non-null.
     */
    private boolean isValidNotificationItem(@Nullable TermAndDefinitions termAndDefinitions) {
        return termAndDefinitions != null
                && termAndDefinitions.term != null
                && termAndDefinitions.getPrimaryDefinition() != null;

    }
}
