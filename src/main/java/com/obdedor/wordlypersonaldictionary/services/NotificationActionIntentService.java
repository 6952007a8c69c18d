/*
 * Runs the two actions offered on the term notification on the IntentService worker thread, one
 * intent at a time. The static start methods pack an action and a term id string into an intent,
 * and onHandleIntent turns that string into a repository uid and dispatches on the action.
 * Memorize loads the term, flags it memorized, saves it, then cancels the notification and shows a
 * toast. Shuffle loads all term summaries, keeps the eligible ones other than the given term,
 * picks one at random, stores it as the notification term and only then posts the new
 * notification.
 */
package com.obdedor.wordlypersonaldictionary.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.EntityHelper;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.notifications.TermNotification;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetTermByIdAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.SetNotificationTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.UpdateTermAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class NotificationActionIntentService extends IntentService {
    /**
     * Carries the term id as a string; it is converted back to the repository's uid type when the
     * intent is handled.
     */
    public static final String EXTRA_TERM_ID = "com.obdedor.wordlypersonaldictionary.services.extra.EXTRA_TERM_ID";

    public static final String ACTION_SHUFFLE = "com.obdedor.wordlypersonaldictionary.services.action.SHUFFLE";
    public static final String ACTION_MEMORIZE = "com.obdedor.wordlypersonaldictionary.services.action.MEMORIZE";

    public NotificationActionIntentService() {
        super("NotificationActionIntentService");
    }

    /**
     * Starts this service to mark the given term as memorized. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionMemorize(Context context, String termStringId) {
        Intent intent = new Intent(context, NotificationActionIntentService.class);
        intent.setAction(ACTION_MEMORIZE);
        intent.putExtra(EXTRA_TERM_ID, termStringId);
        context.startService(intent);
    }

    /**
     * Queues a shuffle; the term id passed here is excluded from the random pick.
     */
    public static void startActionShuffle(Context context, String termStringId) {
        Intent intent = new Intent(context, NotificationActionIntentService.class);
        intent.setAction(ACTION_SHUFFLE);
        intent.putExtra(EXTRA_TERM_ID, termStringId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            String termStringID = intent.getStringExtra(EXTRA_TERM_ID);
            Object termId = TermRepository.GET_INSTANCE(this).convertStringToUid(termStringID);

            if (ACTION_SHUFFLE.equals(action)) {
                selectRandomNotificationTerm(termId);
            }else if (ACTION_MEMORIZE.equals(action)) {
                handleMemorizeAction(termId);
            }
        }
    }

    private void handleMemorizeAction(Object termId) {
        final TermRepository termRepository = TermRepository.GET_INSTANCE(this);

        termRepository.getTermByIdSync(termId, new AsyncTaskCompletedCallback<GetTermByIdAsyncTask.GetTermByIdResult>() {
            @Override
            public void onComplete(GetTermByIdAsyncTask.GetTermByIdResult termResult) {
                // A missing result or term ends the action silently: nothing is saved and the
                // notification stays up.
                if(termResult != null && termResult.term != null) {
                    termResult.term.setMemorized(true);

                    termRepository.updateTerm(termResult.term, new AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult>() {
                        @Override
                        public void onComplete(UpdateTermAsyncTask.UpdateTermResult termResult) {
                            // Cancelling waits for the update callback, so the notification is
                            // dismissed only after the save step reports back.
                            cancelNotification();

                            Toast.makeText(NotificationActionIntentService.this, R.string.message_term_memorized, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private void cancelNotification() {
        TermNotification.cancel(NotificationActionIntentService.this);
    }

    private void selectRandomNotificationTerm(Object excludedTermId) {
        final TermRepository termRepository = TermRepository.GET_INSTANCE(this);

        termRepository.getAllTermSummariesSync(new AsyncTaskCompletedCallback<TaskResult<List<TermSummary>>>() {
            @Override
            public void onComplete(TaskResult<List<TermSummary>> result) {
                // A failed load is only logged, and no notification is changed.
                if(result.errorOccurred()) {
                    Log.w("NotifActnIntentService", "error occurred when retrieving all terms and definitions: " + result.error.getMessage());
                } else if (result.result != null && result.result.size() > 0) {
                    List<TermSummary> validNotificationTerms = new ArrayList<>();

                    for (TermSummary termSummary : result.result) {
                        // A term qualifies only if it is focused, passes EntityHelper's
                        // notification check and is not the excluded term; Objects.equals
                        // tolerates null on either side, so a null excluded id excludes nothing
                        // unless a uid is also null.
                        if (termSummary.getTerm().isFocused() && EntityHelper.isValidNotificationTerm(termSummary) && !Objects.equals(termSummary.getTerm().getUid(), excludedTermId)) {
                            validNotificationTerms.add(termSummary);
                        }
                    }
                    Log.d(getClass().getSimpleName(), String.format("%d valid notification term(s) found.", validNotificationTerms.size()));

                    // With no candidates the shuffle does nothing, and the existing notification
                    // is left as it was.
                    if(validNotificationTerms.size() > 0) {
                        // nextInt(n) returns 0 to n-1, so each candidate is equally likely; for
                        // example, with three candidates a draw of 2 picks the last one, and with
                        // a single candidate it is always picked.
                        final TermSummary randomTermSummary = validNotificationTerms.get(new Random().nextInt(validNotificationTerms.size()));

                        // The term is saved as the notification term before the notification is
                        // posted, so the stored choice and the displayed one agree.
                        termRepository.setNotificationTermSync(randomTermSummary.getTerm(), new AsyncTaskCompletedCallback<SetNotificationTermAsyncTask.SetNotificationTermResult>() {
                            @Override
                            public void onComplete(SetNotificationTermAsyncTask.SetNotificationTermResult result) {
                                TermNotification.notify(NotificationActionIntentService.this, randomTermSummary);
                            }
                        });
                    }
                } else {
                    Log.d(getClass().getSimpleName(), "No terms!");
                }
            }
        });
    }
}
