package com.obdedor.wordlypersonaldictionary.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;

import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermActivity;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;

/**
 * Builds and posts term notifications on the "notification_term_channel" channel. Every
 * notification uses id 0, so the tag alone tells them apart.
 */
public class TermNotifier {

    /**
     * The term's id, as text, becomes the notification tag. A later notification for the same
     * term replaces the earlier one instead of adding a second. The summary's getCategory() is the
     * definition text and getDefinition() its speech type; the term's category is the summary line.
     */
    public static void showTermNotification(Context context, TermInfoBase termInfo) {
        String termId = TermRepository2.getInstance(context).termIdToString(termInfo.getTerm().getUid());
        showNotification(context, termId, true, termInfo.getTerm().getTerm(),
                termInfo.getCategory(), termInfo.getDefinition(), termInfo.getTerm().getCategory());
    }

    /**
     * notifyTag is both the tag passed to notify() and, when showActionIntent is true, the
     * "termId" extra handed to ModifyTermActivity.
     */
    public static void showNotification(Context context, String notifyTag, boolean showActionIntent, String title, String category, String definition, String description) {
        // Example: definition "noun" (the speech type) and category "a round fruit" (the definition
        // text) give the subtext "(noun): a round fruit".
        SpannableString subTitle = new SpannableString(String.format("(%s)", definition));
        CharSequence subText = TextUtils.concat(subTitle, ": ", new SpannableString(category));
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(new SpannableString(title));
        style.bigText(subText);
        style.setSummaryText(description);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, a reference to a color resource is followed, so data holds the
        // color value itself.
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        int color = typedValue.data;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "notification_term_channel").setSmallIcon(R.drawable.ic_notification_notified_term)
                .setColor(color)
                .setContentTitle(title)
                .setContentText(category)
                .setStyle(style)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (showActionIntent)
            builder.setContentIntent(createPendingIntent(context, notifyTag));

        // Channels exist only from API 26 (O). Creating a channel whose id already exists does not
        // add a second one, so this runs before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createChannel(context, "notification_term_channel");
        postNotification(context, builder.build(), notifyTag);
    }

    private static PendingIntent createPendingIntent(Context context, String notifyTag) {
        // MainActivity sits under ModifyTermActivity in the new task, so leaving the editor
        // returns to the main screen.
        Intent[] intents = new Intent[2];
        int index = 0;
        intents[index++] = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intents[index] = new Intent(context, ModifyTermActivity.class).putExtra("termId", notifyTag);
        // Each term gets its own request code, so FLAG_CANCEL_CURRENT replaces only the intent of
        // an earlier notification for the same term.
        return PendingIntent.getActivities(context, notifyTag.hashCode(), intents, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static void createChannel(Context context, String channelId) {
        // Create the NotificationChannel
        CharSequence name = context.getString(R.string.channel_notified_terms);
        String description = context.getString(R.string.channel_notified_terms_desc);
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);

        // Register the channel with the system
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If getSystemService returns null, the channel is not created and no error is raised.
        if (notificationManager != null)
            notificationManager.createNotificationChannel(channel);
    }

    private static void postNotification(Context context, Notification notification, String notifyTag) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notifyTag, 0, notification);
        }
    }
}
