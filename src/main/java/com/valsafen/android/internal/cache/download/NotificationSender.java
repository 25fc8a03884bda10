package com.valsafen.android.internal.cache.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Abstracts the API difference between NotificationManager (API version 26 or later)
 * and NotificationManagerCompat (API version 25 or lower) to post notifications
 */
public class NotificationSender {

    static final String CHANNEL_ID = "valsafen_mediadownloader";
    private static final String CHANNEL_NAME = "Media downloader";
    private static final String CHANNEL_DESCRIPTION = "Downloads media to make it available for offline playback";

    /**
     * NotificationManager to post notifications for API version 26 or higher
     */
    private NotificationManager notificationManager;

    /**
     * NotificationManager to post notifications for API version 25 or less
     */
    private NotificationManagerCompat notificationManagerCompat;

    /**
     * Picks one of the two managers once; SDK_INT cannot change at runtime, so the later calls
     * always use the field that was set here.
     */
    NotificationSender(Context context) {
        // Notification channels only exist from API 26, so older devices go through the compat
        // manager and create no channel.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            notificationManagerCompat = NotificationManagerCompat.from(context);
        } else {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // create the notification channel (this is a no-operation if the channel already exists)
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // From API 26 a notification must name an existing channel; CHANNEL_ID must match the
            // id DownloadNotifier passes to its builders.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(CHANNEL_DESCRIPTION);
            notificationManager.createNotificationChannel(channel);
        }
    }

    void cancelNotification(int id) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            notificationManagerCompat.cancel(id);
        } else {
            notificationManager.cancel(id);
        }
    }


    public void showNotification(int id, Notification notification) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            notificationManagerCompat.notify(id, notification);
        } else {
            notificationManager.notify(id, notification);
        }
    }
}
