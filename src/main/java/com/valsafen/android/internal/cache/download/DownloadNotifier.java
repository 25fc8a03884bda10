/*
 * Posts and cancels Android notifications for a CachingTask's download progress and final status,
 * handing the built Notification objects to a NotificationSender on its single channel.
 * Notification ids come from a counter kept in the cache SharedPreferences file, so fresh ids keep
 * rising across app restarts. Each task carries two ids, one for progress and one for status, and
 * the show and cancel methods address the system notification by those ids. A progress
 * notification's display time is saved under its id the first time it is built, so later rebuilds
 * with new percentages show the same start time.
 */
package com.valsafen.android.internal.cache.download;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.cache.CachingTaskStatus;

import ar.radio.redaleluya.R;

/**
 * Service to post progress and status notifications for a caching task
 */
public class DownloadNotifier {

    /**
     * Full key is this prefix plus the progress notification id, e.g. id 556 gives
     * "progressNotificationTimestamp556".
     */
    private static final String PROGRESS_NOTIFICATION_TIMESTAMP_PREFIX = "progressNotificationTimestamp";
    private static final String NEXT_NOTIFICATION_ID_KEY = "nextNotificationId";
    /**
     * First id handed out when no counter is stored yet: the first call returns 555 and stores
     * 556.
     */
    private static final int NOTIFICATION_ID_INITIALIZER = 555;

    private Context context;
    private NotificationSender notificationSender;
    private SharedPreferences sharedPref;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.notificationSender = new NotificationSender(context);

        this.sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.cache_pref_key), Context.MODE_PRIVATE);
    }

    /**
     * Read, increment and write back under the instance lock so two calls on this object cannot
     * return the same id; apply updates the in-memory preferences at once, so the next getInt
     * already sees the new value even before the disk write ends.
     */
    public synchronized int allocateNotificationId() {
        int notificationId = sharedPref.getInt(NEXT_NOTIFICATION_ID_KEY, NOTIFICATION_ID_INITIALIZER);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putInt(NEXT_NOTIFICATION_ID_KEY, notificationId + 1);
        sharedPrefEditor.apply();

        return notificationId;
    }

    public Notification buildProgressNotification(CachingTask task) {
        // Scales the cached fraction to a whole percent, e.g. 0.456 gives 45.6, rounded to 46.
        int percentage = (int)Math.round(100 * task.getPercentageCached());
        long timestamp = sharedPref.getLong(PROGRESS_NOTIFICATION_TIMESTAMP_PREFIX + task.getProgressNotificationId(), -1);
        // -1 is the default for a missing key and marks that this progress id has no saved start
        // time yet.
        if (timestamp < 0) {
            // no timestamp has been saved yet, so create it now
            timestamp = System.currentTimeMillis();

            SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
            sharedPrefEditor.putLong(PROGRESS_NOTIFICATION_TIMESTAMP_PREFIX + task.getProgressNotificationId(), timestamp);
            sharedPrefEditor.apply();
        }

        // Ongoing keeps the user from swiping it away while downloading, and only-alert-once stops
        // each percentage update under the same id from sounding again.
        return new NotificationCompat.Builder(context, NotificationSender.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_cloud_download)
                .setContentTitle("Downloading video")
                .setContentText(percentage + "%")
                .setProgress(100, percentage, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setWhen(timestamp)
                .build();
    }

    public void showProgressNotification(CachingTask task) {
        Notification notification = buildProgressNotification(task);
        notificationSender.showNotification(task.getProgressNotificationId(), notification);
    }

    /**
     * Uses the status id, not the progress id, so the progress notification stays until
     * cancelProgressNotification is called.
     */
    public void showStatusNotification(CachingTask task) {
        // no notification for LOADING status
        if (task.getStatus() == CachingTaskStatus.LOADING) {
            return;
        }

        // ERROR gets the error icon; DONE, INCOMPLETE and STOPPED all get the done icon.
        int iconId = task.getStatus() == CachingTaskStatus.ERROR ? R.drawable.ic_stat_error : R.drawable.ic_stat_cloud_done;

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationSender.CHANNEL_ID)
                .setSmallIcon(iconId)
                .setContentTitle("Download " + getTextForStatus(task.getStatus()))
                .setOngoing(false);

        Notification notification = notificationBuilder.build();
        notificationSender.showNotification(task.getStatusNotificationId(), notification);
    }

    /**
     * Gives the word appended to "Download ", e.g. INCOMPLETE yields "Download paused"; a null
     * status throws NullPointerException at the switch.
     */
    private String getTextForStatus(CachingTaskStatus status) {
        switch (status) {
            case ERROR:
                return "failed";
            case DONE:
                return "finished";
            case INCOMPLETE:
                return "paused";
            case LOADING:
                return "";
            case STOPPED:
                return "stopped";
        }

        // Reached for any enum value not listed above.
        return "";
    }

    public void cancelProgressNotification(CachingTask task) {
        notificationSender.cancelNotification(task.getProgressNotificationId());
    }

    public void cancelStatusNotification(CachingTask task) {
        notificationSender.cancelNotification(task.getStatusNotificationId());
    }
}
