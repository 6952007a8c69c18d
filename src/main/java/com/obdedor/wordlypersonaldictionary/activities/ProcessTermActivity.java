package com.obdedor.wordlypersonaldictionary.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.arch.core.util.Function;

import com.google.common.base.Strings;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;

import java.util.List;
import java.util.Objects;

/**
 * An activity that processes text passed to it using "ACTION_PROCESS_TEXT". This
 * is only available on Android 6.0 (23) and higher.
 *
 * The incoming text is looked-up in the database and a toast tells the user if the entry is new
 * or already exists in the database. It then launches the ModifyTermActivity
 * to create it or view it further.
 *
 */
public class ProcessTermActivity extends Activity {

    /**
     * Search the database for an existing term (ignoring case).
     * If it exists: launch ModifyTermActivity with the id of the existing entry.
     * Else:
     * launch ModifyTermActivity with the term passed in the extras.
     */
    private void findExistingTerm(final String term) {

        Callback<Result<List<FlaggedEntity>>> callback = new Callback<Result<List<FlaggedEntity>>>() {
            @Override
            public void onResult(Result<List<FlaggedEntity>> result) {
                Bundle args = new Bundle();
                // Only the first match is used when several entries match, and a null or empty
                // result list falls through to opening a new entry.
                if (result.value != null && result.value.size() > 0) {
                    Toast.makeText(ProcessTermActivity.this, R.string.process_term_opening_existing_entry, Toast.LENGTH_SHORT).show();
                    // The key "termId" is the one ModifyTermArgs reads, and it receives the matched
                    // uid as a string.
                    args.putString("termId", TermRepository2.getInstance(ProcessTermActivity.this).termIdToString(result.value.get(0).getUid()));
                } else {
                    Toast.makeText(ProcessTermActivity.this, R.string.process_term_processing, Toast.LENGTH_SHORT).show();
                    args.putString("extra_default_term", term);
                }
                launchModifyTerm(args);
                // Both branches close this activity after launching, so it never stays on the back
                // stack.
                finish();
            }
        };

        Function<FlaggedEntity, Boolean> filter = new Function<FlaggedEntity, Boolean>() {
            @Override
            public Boolean apply(FlaggedEntity entity) {
                // Entries with a null or empty term never match, and both sides are uppercased so
                // "Word" and "WORD" are treated as the same entry.
                return (entity != null
                        && !Strings.isNullOrEmpty(entity.getTerm())
                        && Objects.equals(entity.getTerm().toUpperCase(), term.toUpperCase()));
            }
        };
        // The lookup runs asynchronously, so onCreate returns first and the callback decides what
        // to open and when to finish.
        TermRepository2.getInstance(this).filterTermsAsync(filter, callback);
    }

    private void launchModifyTerm(Bundle args) {
        Intent modifyTermActivity = new Intent(this, ModifyTermActivity.class);
        modifyTermActivity.putExtras(args);
        startActivity(modifyTermActivity);
    }

    private boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // <editor-fold desc="Lifecycle">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_term);

        // EXTRA_PROCESS_TEXT and the process-text action exist only from API 23 (M).
        if (isAtLeastMarshmallow()) {

            // Process the text passed into this activity.
            CharSequence text = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
            // A null or empty selection closes at once with a toast and never reaches the lookup.
            if (text != null && text.length() > 0) {
                findExistingTerm(text.toString());
            }
            else {
                Toast.makeText(this, R.string.process_term_empty, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Not supported on pre marshmallow
        else {
            Toast.makeText(this, R.string.process_term_version_too_low, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // </editor-fold>
}
