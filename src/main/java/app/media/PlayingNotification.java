package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import ar.radio.redaleluya.R;

import com.garbeno.abssstations.service.StreamService;

import app.attrs.PlayerActivityHolder;
import app.model.Logger;
import radioapp.ThemeUtils;

/**
 * Represents the notification shown when music is playing.
 */
public class PlayingNotification {

    private static final String TAG = Logger.tagFor(PlayingNotification.class);

    private final StreamService service;

    private final NotificationManagerCompat notificationManager;
    private final int accentColor;
    private final PendingIntent stopIntent;

    private Bitmap artwork;

    /**
     * Constructor
     *
     * @param service The parent.
     */
    public PlayingNotification(final StreamService service) {
        this.service = service;
        // Falls back to light gray when the theme does not define colorPrimary.
        this.accentColor = ThemeUtils.resolveColor(service, R.attr.colorPrimary, Color.LTGRAY);
        this.notificationManager = NotificationManagerCompat.from(service.getApplicationContext());

        Context applicationContext = service.getApplicationContext();
        Intent stopIntent = new Intent(applicationContext, StreamService.class);
        stopIntent.setAction(StreamService.ACTION_PLAYER_COMMAND);
        stopIntent.putExtra(StreamService.COMMAND, StreamService.CMD_STOP);
        stopIntent.putExtra("from_notif", true);
        // FLAG_CANCEL_CURRENT replaces any earlier stop intent with this request code, so stop
        // buttons on older notifications stop working. FLAG_IMMUTABLE is required on Android 12
        // and up.
        this.stopIntent = PendingIntent.getService(applicationContext, 100, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        // Cancel all notifications previously posted by this app.
        notificationManager.cancelAll();
    }

    /**
     * Adds stop action
     *
     * @param builder The builder to which the action will be added.
     */
    private void addStopAction(NotificationCompat.Builder builder) {
        String stopText = service.getString(R.string.label_stop);
        builder.addAction(
                new NotificationCompat.Action(
                        R.drawable.ic_pause_white_24dp,
                        stopText,
                        stopIntent
                )
        );
    }

    /**
     * Creates a content intent for the notification.
     *
     * @return A new content intent.
     */
    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(service, PlayerActivityHolder.getActivityClass());
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Shares request code 100 with the stop intent without clashing, because one is an
        // activity intent and the other a service intent.
        return PendingIntent.getActivity(service, 100, openUI, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Creates the notification.
     *
     * @param title The text to show as title.
     * @param text  The text to show in the text field.
     * @param token The media session token.
     * @return The notification.
     */
    private Notification buildNotification(String title, String text, MediaSessionCompat token) {

        // Must match the channel id registered in createChannel, or the notification is not shown
        // on Android 8 and up.
        String channelId = "playing_channel";
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId);

        addStopAction(builder);

        // Compact view index 0 is the stop action added just above. Adding an action before it
        // changes which button the compact view shows.
        builder.setStyle(
                new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token.getSessionToken())
                        .setShowActionsInCompactView(0))
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setColor(accentColor)
                .setSmallIcon(R.drawable.ic_play_arrow_white_24dp)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false)
                .setContentIntent(createContentIntent())
                .setContentTitle(title)
                .setContentText(text)
                .setShowWhen(true)
                .setDefaults(0);

        final Resources res = service.getApplicationContext().getResources();
        // Decoded again on every build, so getArtwork() returns the bitmap from the latest build.
        artwork = BitmapFactory.decodeResource(res, R.drawable.image_radio);
        builder.setLargeIcon(artwork);

        return builder.build();
    }

    /**
     * Create notification channel
     */
    public static void createChannel(Context context) {
        // NotificationChannel exists only from Android 8 (API 26). Older versions use the
        // builder's priority instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        String channelId = "playing_channel";
        String channelName = "Playing";
        // Importance is lowered to LOW before registering, so the HIGH value given here never
        // takes effect.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(Color.BLUE);// Set notification LED color (if supported)
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);// Set visibility on lock screen
        notificationChannel.setShowBadge(false);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
        getNotificationManager(context).createNotificationChannel(notificationChannel);
    }

    /**
     * Builds the notification as a foreground service notification and displays it.
     *
     * @param title   The text to use as the song title.
     * @param text    The text to use as the other song data.
     * @param session The media session.
     */
    public void showNotification(
            final String title, final String text, final MediaSessionCompat session) {

        final Notification notification = buildNotification(title, text, session);
        if (notification != null) {
            // The same id 412 is used for startForeground and notify, so notify updates the
            // foreground notification instead of posting a second one.
            service.startForeground(412, notification);
            final NotificationManager notificationManager =
                    getNotificationManager(service);
            notificationManager.notify(412, notification);
        }
    }

    /**
     * Retrieves the notification manager service.
     *
     * @param context The context.
     * @return The notification manager service.
     */
    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Null until showNotification has run at least once.
     */
    public Bitmap getArtwork() {
        return artwork;
    }

    public void stopForeground() {
        // This also removes the notification posted with id 412.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }
}
