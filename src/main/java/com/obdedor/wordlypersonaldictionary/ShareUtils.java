/*
 * Builds plain-text ACTION_SEND intents for sharing terms, and holds small checks for
 * connectivity, Firebase sign-in and default preferences. The two term-share builders return null
 * when a required piece is missing, so callers must null-check before starting an activity. Share
 * text comes from string resources filled by String.format, so argument order must match the
 * placeholders.
 */
package com.obdedor.wordlypersonaldictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.common.base.Strings;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.core.model.TermRelationBase;

public abstract class ShareUtils {
    public static Intent createTermShareIntent(TermRelationBase termRelation, Context context) {
        Intent result = null;

        BaseEntity category = termRelation.getEnabledCategory();
        // Requires non-blank term text and an enabled category with a non-blank description;
        // trimming happens only after these checks, so blank values never reach the format.
        if (termRelation.getTerm() != null
                && !StringUtils.isNullOrBlank(termRelation.getTerm().getTerm())
                && category != null
                && !StringUtils.isNullOrBlank(category.getDescription())) {
            String term = termRelation.getTerm().getTerm().trim();
            // getEnabledCategory is called a second time here, so it must return the same non-null
            // category checked above.
            String definition = termRelation.getEnabledCategory().getDescription().trim();

            // Example: term "  run " and description "to move fast" become the arguments "run" and
            // "to move fast".
            String string = String.format(context.getString(R.string.share_term_string), term, definition);
            result = new Intent();
            result.setAction(Intent.ACTION_SEND);
            result.putExtra(Intent.EXTRA_TEXT, string);
            result.setType("text/plain");
        }

        return result;
    }

    /**
     * Returns null unless the term name is non-blank and both getDefinition() and getCategory()
     * are non-empty. The second format argument is the trimmed category.
     * effectiveSessionTermInfo must be non-null.
     */
    public static Intent createDetailedShareIntent(TermInfoBase effectiveSessionTermInfo, Context context) {
        Intent result = null;

        if (effectiveSessionTermInfo.getTerm() != null
                && !StringUtils.isNullOrBlank(effectiveSessionTermInfo.getTerm().getTerm())
                && !Strings.isNullOrEmpty(effectiveSessionTermInfo.getDefinition())
                && !Strings.isNullOrEmpty(effectiveSessionTermInfo.getCategory())) {
            String term = effectiveSessionTermInfo.getTerm().getTerm().trim();
            String definition = effectiveSessionTermInfo.getCategory().trim();

            String string = String.format(context.getString(R.string.share_term_string), term, definition);
            result = new Intent();
            result.setAction(Intent.ACTION_SEND);
            result.putExtra(Intent.EXTRA_TEXT, string);
            result.setType("text/plain");
        }

        return result;
    }

    /**
     * Performs no checks and always returns an intent; arguments go to share_term_string_full in
     * the order term, speech type, definition.
     */
    public static Intent createFullShareIntent(Context context, String term, String definition, String speechType) {
        String string = String.format(context.getString(R.string.share_term_string_full), term, speechType, definition);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, string);
        intent.setType("text/plain");

        return intent;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    public static boolean isUserSignedIn(FirebaseApp defaultFirebaseApp) {
        // The user counts as signed in only when the auth instance for this app has a current
        // user.
        return FirebaseAuth.getInstance(defaultFirebaseApp).getCurrentUser() != null;
    }

    /**
     * With false, defaults from user_preferences are applied only if they were never applied
     * before, so repeated calls keep the user's choices.
     */
    public static void setDefaultPreferences(Activity context) {
        androidx.preference.PreferenceManager.setDefaultValues(context, R.xml.user_preferences, false);
    }
}
