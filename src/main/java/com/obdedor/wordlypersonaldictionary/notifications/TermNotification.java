/*
 * Builds and posts one ongoing notification for a term, showing its word as the title and its
 * primary definition as the body, with Shuffle and Memorize actions and a tap action that opens
 * the term for editing. notify(Context, TermSummary) assembles the text, turns the term's uid into
 * a string id, wraps that id in three PendingIntents and then hands the built notification to the
 * private notify. Every post and cancel uses the same tag and id 0, so a new post replaces the
 * previous term instead of stacking. On API 26 and above the channel is created right before
 * posting.
 */
package com.obdedor.wordlypersonaldictionary.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.services.NotificationActionIntentService;

public class TermNotification {

    /**
     * Tag plus the fixed id 0 identify the single term notification that both cancel and notify
     * address.
     */
    private static final String NOTIFICATION_TAG = "Term";

    /**
     * Separate request codes for the two service PendingIntents built below.
     */
    private static final int REQUEST_SHUFFLE = 0;
    private static final int REQUEST_MEMORIZE = 1;

    public static void cancel(final Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_TAG, 0);
    }

    /**
     * Uses the same channel id that the builder sets; re-creating an existing channel does not add
     * a second one, so calling this on every post is allowed.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(@NonNull Context context, @NonNull String channelId){
        CharSequence name = context.getString(R.string.channel_focused_term_name);
        String description = context.getString(R.string.channel_focused_term_description);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        notificationChannel.setDescription(description);

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private static PendingIntent generateContentPendingIntent(@NonNull Context context, @NonNull String termId){

        // MainActivity goes first in the array and ModifyTermActivity on top, so pressing back
        // from the editor lands on the main screen.
        Intent returnToMainIntent = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent openModifyTermActivityIntent = new Intent(context, ModifyTermActivity.class).putExtra("termId", termId);

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the tap
        // always carries the current termId.
        return PendingIntent.getActivities(
                context, 0,new Intent[]{returnToMainIntent, openModifyTermActivityIntent}, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static PendingIntent generateShufflePendingIntent(@NonNull Context context, @NonNull String termId){
        Intent intent = new Intent(context, NotificationActionIntentService.class)
                                .setAction("com.obdedor.wordlypersonaldictionary.services.action.SHUFFLE")
                                .putExtra("com.obdedor.wordlypersonaldictionary.services.extra.EXTRA_TERM_ID", termId);

        // FLAG_UPDATE_CURRENT keeps the existing PendingIntent but replaces its extras, so the
        // action targets the term now shown.
        return PendingIntent.getService(
                context,
                REQUEST_SHUFFLE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent generateMemorizePendingIntent(@NonNull Context context, @NonNull String termId){
        Intent intent = new Intent(context, NotificationActionIntentService.class)
                .setAction("com.obdedor.wordlypersonaldictionary.services.action.MEMORIZE")
                .putExtra("com.obdedor.wordlypersonaldictionary.services.extra.EXTRA_TERM_ID", termId);

        return PendingIntent.getService(
                context,
                REQUEST_MEMORIZE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void notify(@NonNull final Context context, @NonNull final Notification notification){
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_TAG, 0, notification);
    }

    /**
     * Expects the summary to hold a primary definition, since its speech type and text are read
     * without a null check.
     */
    public static void notify(@NonNull final Context context, @NonNull final TermSummary summary){
        final BaseDefinitionEntity primaryDefinition = summary.getPrimaryDefinition();

        final CharSequence titleText = new SpannableString(summary.getTerm().getTerm());
        // Example: speech type "noun" and definition "a round fruit" give the body "(noun): a
        // round fruit".
        final CharSequence bodyText = TextUtils.concat(
                new SpannableString(String.format("(%s)",primaryDefinition.getSpeechType())),
                ": ",
                new SpannableString(primaryDefinition.getDefinition()));


        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                                                        .setBigContentTitle(titleText)
                                                        .bigText(bodyText)
                                                        .setSummaryText(summary.getTerm().getCategory());

        // The channel id must match the one passed to createNotificationChannel. Ongoing means the
        // user cannot swipe it away, and only-alert-once keeps later replacements silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_term_channel")
                .setSmallIcon(R.drawable.ic_notification_notified_term)
                .setColor(ContextCompat.getColor(context, R.color.color_primary))
                .setContentTitle(summary.getTerm().getTerm())
                .setContentText(primaryDefinition.getDefinition())
                .setStyle(bigTextStyle)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // The uid is converted to a string so it can travel as an intent extra to the service and
        // the editor.
        final String termId = TermRepository.GET_INSTANCE(context).convertUidToString(summary.getTerm().getUid());

        // add actions.
        PendingIntent shufflePendingIntent = generateShufflePendingIntent(context, termId);
        builder.addAction(new NotificationCompat.Action(
                R.drawable.ic_check_circle_black_24dp,
                 "Shuffle",
                shufflePendingIntent));

        // add actions.
        PendingIntent memorizePendingIntent = generateMemorizePendingIntent(context, termId);
        builder.addAction(new NotificationCompat.Action(
                R.drawable.ic_check_circle_black_24dp,
                 "Memorize",
                memorizePendingIntent));

        // set default intent when user interacts with notification.
        builder.setContentIntent(generateContentPendingIntent(context, termId));

        // Channels exist only from API 26; on those versions a notification posted to a channel
        // that does not exist is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel(context, "notification_term_channel");
        }

        notify(context, builder.build());
    }


}
