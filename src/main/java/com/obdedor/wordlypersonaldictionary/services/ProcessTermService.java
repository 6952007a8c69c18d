/*
 * Turns text handed in through a process-text intent into an opened term editor. The static
 * starter packs the text as an extra and starts the service. IntentService runs onHandleIntent on
 * its worker thread, one queued request at a time, and it forwards only process-text actions. The
 * handler asks the repository for stored terms equal to the text, ignoring case, then launches
 * ModifyTermActivity with either the first match's id or the raw text.
 */
package com.obdedor.wordlypersonaldictionary.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;

import java.util.List;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class ProcessTermService extends IntentService {
    /**
     * Intent extra key that carries the text to process.
     */
    public static final String EXTRA_TERM = "extra.extra_term";

    /**
     * Starts this service to process the given term. If the service is
     * already performing a task this action will be queued.
     */
    public static void startActionProcessTerm(Context context, String processedTermString) {
        Intent intent = new Intent(context, ProcessTermService.class);
        // The action must be ACTION_PROCESS_TEXT, because onHandleIntent silently drops any other
        // action.
        intent.setAction(Intent.ACTION_PROCESS_TEXT)
                .putExtra(EXTRA_TERM, processedTermString);
        context.startService(intent);
    }

    public ProcessTermService() {
        super("ProcessTermService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (Intent.ACTION_PROCESS_TEXT.equals(action)) {
                handleProcessText(intent);
            }
        }
    }

    private void handleProcessText(Intent intent) {
        // ACTION_PROCESS_TEXT exists from API 23 (M) onward; on older versions the request is only
        // logged and nothing opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String processedTermString = intent.getStringExtra(EXTRA_TERM);

            // Null or empty text ends the request here, with no lookup and no activity.
            if (Extensions.StringIsNullOrEmpty(processedTermString)) {
                Log.d(getClass().getSimpleName(), "constraint null or empty -- not performing any actions.");
            } else {
                // A stored term matches when it equals the text, ignoring case.
                TermRepository.GET_INSTANCE(this).getMatchingTermsSync(new Function<BaseTermEntity, Boolean>() {
                    @Override
                    public Boolean apply(BaseTermEntity term) {
                        // Example: the text "Apple" matches a stored "apple"; a term whose
                        // getTerm() is null never matches.
                        return processedTermString.equalsIgnoreCase(term.getTerm());
                    }
                }, new AsyncTaskCompletedCallback<TaskResult<List<BaseTermEntity>>>() {
                    @Override
                    public void onComplete(TaskResult<List<BaseTermEntity>> result) {
                        Bundle bundle = new Bundle();

                        // With several matches only the first is used, and its uid is converted to
                        // a string under "termId". With no match, or a null list, the original
                        // text goes under "extra_default_term" instead.
                        if (result.result != null && result.result.size() > 0) {
                            final Object uid = result.result.get(0).getUid();
                            bundle.putString("termId", TermRepository.GET_INSTANCE(ProcessTermService.this).convertUidToString(uid));
                        } else {
                            bundle.putString("extra_default_term", processedTermString);
                        }

                        startModifyTermActivity(bundle);
                    }
                });
            }
        } else {
            Log.d(getClass().getSimpleName(), "android version too low!");
        }
    }

    private void startModifyTermActivity(Bundle bundle) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context
        // rather than from an activity.
        startActivity(new Intent(this, ModifyTermActivity.class).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
