/*
 * Plays one internet audio stream in the background with ExoPlayer and reports its state to the
 * app. Start and stop requests arrive as intents from startPlayback and stopPlayback, pass through
 * onStartCommand and handleIntent, and end in play or stopPlayer. play takes audio focus, builds
 * the media source and attaches a listener that turns player states into ACTION_PLAYER_UPDATE
 * broadcasts, media session updates and the foreground notification. It also schedules a timed
 * check that ends the service if the stream is not ready. Focus changes flow through
 * onAudioFocusChange into configMediaPlayerState, which uses the shared streamUrl and
 * resumeAfterFocusLoss fields to stop, lower the volume or restart.
 */
package com.garbeno.abssstations.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import ar.radio.redaleluya.R;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import app.media.AudioFocusHelper;
import app.media.LocalizedStrings;
import app.media.PlayingNotification;
import app.attrs.ServiceLocator;
import app.model.Logger;
import app.model.Radio;

import com.garbeno.abssstations.ui.main.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/**
 * Runs as a started service that cannot be bound; clients drive it only through intents. It
 * reports through broadcasts whose KEY_PLAYBACK int is 0 when stopped, 1 while buffering, 2 when
 * ready and 3 when the ready check fails.
 */
public class StreamService extends Service implements AudioFocusHelper.AudioFocusListener {

    private static final String TAG = Logger.tagOf(StreamService.class);

    // Whether the becoming-noisy receiver is registered.
    private volatile boolean receiverRegistered;

    /**
     * Built once in onCreate and reused for every stream; it is released only in onDestroy.
     */
    private ExoPlayer player;
    // The listener the last play() added, removed before the next one is added.
    private Player.Listener playerListener;
    /**
     * Owns the foreground notification. showNotification is called when the stream becomes ready,
     * and stopForeground is called whenever playback stops.
     */
    private PlayingNotification playingNotification;

    // Wi-Fi lock that we hold when streaming files from the internet, in order
    // to prevent the device from shutting off the Wi-Fi radio.
    private WifiManager.WifiLock wifiLock;

    private MediaSessionCallback mediaSessionCallback;
    /**
     * Its callback turns system and notification controls into play and stop calls. The session is
     * active from play until playback stops.
     */
    private MediaSessionCompat mediaSession;

    // AudioFocus helper.
    private AudioFocusHelper audioFocusHelper;

    /**
     * Set only when focus is lost for a while (a transient loss that does not allow ducking, such
     * as a call) while the player is ready. configMediaPlayerState then stops only the player, and
     * clears it after trying one restart from the saved streamUrl.
     */
    private boolean resumeAfterFocusLoss;

    /**
     * Volume restored when focus comes back. It is taken once in onCreate and is never below 3.
     */
    private int savedVolume;

    private Handler handler;

    /**
     * Refreshed from the player controller each time the stream becomes ready.
     */
    private Radio station;
    // Stream url
    private String streamUrl;
    // Service Commands
    public static final String ACTION_PLAYER_COMMAND = "com.garbeno.abssstations.RED_ALELUYA_ARGENTINA";
    public static final String ACTION_PLAYER_UPDATE = "com.garbeno.abssstations.UPDATES_RED_ALELUYA_ARGENTINA";
    // Label to check the command
    public static final String COMMAND = "CMD_NAME";
    // Intent extra towards launch the service
    public static final String KEY_URL = "key_url";
    /**
     * Extra name for the int state sent in each ACTION_PLAYER_UPDATE broadcast.
     */
    public static final String KEY_PLAYBACK = "key_playback";
    /**
     * Values of the COMMAND extra. handleIntent compares them with equals, so they must match
     * exactly.
     */
    public static final String CMD_START = "CMD_START";
    public static final String CMD_STOP = "CMD_STOP";

    /**
     * Only a stream that is ready is stopped. The stop goes through stopPlayback, so it arrives as
     * a CMD_STOP intent through onStartCommand instead of running inline.
     */
    @Override
    public void onBecomingNoisy(Context context) {
        if (player != null && player.getPlaybackState() == Player.STATE_READY) {
            stopPlayback(context);
        }

    }

    /**
     * Every change, including gains that the switch ignores, ends in configMediaPlayerState, which
     * reads the helper's focus state to decide. Example: AUDIOFOCUS_LOSS_TRANSIENT while ready
     * sets resumeAfterFocusLoss; if the focus state is then 0, only the player stops, and a later
     * call restarts streamUrl once.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking keeps the stream playing at a lower volume, so it never marks a resume.
                boolean canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
                // A permanent loss gives no gain back, so it is not resumed.
                if (player != null && player.getPlaybackState() == Player.STATE_READY && !canDuck
                        && focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    resumeAfterFocusLoss = true;
                }
                break;
            // Gains land here. They still reach configMediaPlayerState below, which is where a
            // pending resume is acted on.
            default:
                Logger.warn(TAG, "onAudioFocusChange: Ignoring unsupported focusChange: ", focusChange);
                break;
        }
        configMediaPlayerState();
    }

    /**
     * Play restarts from streamUrl, while pause and stop both go through stopPlayer, which also
     * ends the service.
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            Logger.debug(TAG, "MediaSessionCallback onPlay");
            resumePlayback();
        }

        @Override
        public void onPause() {
            Logger.debug(TAG, "MediaSessionCallback onPause");
            pausePlayback();
        }

        @Override
        public void onStop() {
            Logger.debug(TAG, "MediaSessionCallback onStop");
            pausePlayback();
        }
    }

    /**
     * Sets up everything play uses. play does not check these fields for null, so it depends on
     * onCreate having run first, which the service lifecycle ensures before onStartCommand.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        player = new ExoPlayer.Builder(getApplicationContext()).build();

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "stream_lock");
        // Not reference counted, so the single release in onDestroy frees the lock however many
        // times play acquired it.
        wifiLock.setReferenceCounted(false);

        mediaSessionCallback = new MediaSessionCallback();

        audioFocusHelper = new AudioFocusHelper(getApplicationContext());
        audioFocusHelper.setListener(this);
        // Example: a music volume of 1 is saved as 3 and a volume of 10 stays 10, so restoring
        // focus never leaves the stream quieter than the ducked level.
        savedVolume = Math.max(audioFocusHelper.getVolume(AudioManager.STREAM_MUSIC), 3);

        mediaSession = new MediaSessionCompat(this, "StreamService");
        mediaSession.setCallback(mediaSessionCallback);
        // Set an intent to open the activity
        Context context = getApplicationContext();
        Intent intent = new Intent(context, MainActivity.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Tapping the session opens MainActivity. FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent with request code 99 and updates its extras instead of creating a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 99, intent, flags);
        mediaSession.setSessionActivity(pendingIntent);

        playingNotification = new PlayingNotification(this);
        // A Handler built with no arguments uses the calling thread's looper, here the main
        // thread, so delayed checks run there.
        handler = new Handler();
    }

    /**
     * Pending stop checks are removed before the player is released, so none can run against it.
     * The Wi-Fi lock is released only here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.info(TAG, "On Destroy");
        if (handler != null) handler.removeCallbacksAndMessages(null);
        releasePlayer();
        playingNotification.stopForeground();

        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
        }

        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Acts on the helper's focus state after any focus change. Example: with resumeAfterFocusLoss
     * set and state 0, a ready player is stopped alone; on the next call with state 2 the volume
     * goes back to savedVolume, play(streamUrl) runs if the player is idle, and the flag is
     * cleared.
     */
    private void configMediaPlayerState() {
        Logger.info(TAG, "configMediaPlayerState. mAudioFocus=", audioFocusHelper.getFocusState());

        // Focus state 0 stops the stream, 1 plays at a low volume, anything else at the saved volume.
        // A transient loss stops only the player, so the service is still there to restart it.
        if (audioFocusHelper.getFocusState() == 0) {
            if (player != null) {
                if (player.getPlaybackState() == Player.STATE_READY) {
                    if (resumeAfterFocusLoss) player.stop();
                    else stopPlayer();
                }
            }
        } else {
            if (audioFocusHelper.getFocusState() == 1) {
                // 3 is the same floor that savedVolume is clamped to in onCreate.
                audioFocusHelper.setVolume(AudioManager.STREAM_MUSIC, 3, 0);
            } else {
                audioFocusHelper.setVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            }
            // If we were playing when we lost focus, we need to resume playing.
            if (resumeAfterFocusLoss) {
                if (player != null) {
                    // A player that is still ready was never stopped, so it is left alone. The
                    // flag is cleared either way, so the restart is tried only once.
                    if (player.getPlaybackState() == Player.STATE_IDLE) play(streamUrl);
                }
                resumeAfterFocusLoss = false;
            }
        }
    }

    /**
     * A null intent comes from the system recreating this sticky service and is ignored. Otherwise
     * streamUrl takes the intent's KEY_URL extra before the command is read, and CMD_START without
     * a url does nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String cmdName = intent.getStringExtra(COMMAND);
        streamUrl = intent.getStringExtra(KEY_URL);
        if (action != null) {
            if (action.equals(ACTION_PLAYER_COMMAND)) {
                if (cmdName.equals(CMD_START)) {
                    if (streamUrl != null) play(streamUrl);
                }
                if (cmdName.equals(CMD_STOP)) {
                    stopPlayer();
                }
            }
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The recreated
     * service may get a null intent, which handleIntent drops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return Service.START_STICKY;
    }

    /**
     * Binding is not supported; the service is controlled only through started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs when a stream fails to become ready in time. It sends state 3, removes the foreground
     * notification and ends the service.
     */
    private void stopService() {
        broadcastState(3);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Runs each time the player reports ready. With no current station it returns before any
     * broadcast, notification or session update. The description is localized by the station's
     * language, falling back to "es" when that is empty. The media id joins the station id and the
     * app name, so id 7 gives "7_" followed by the app name.
     */
    private void publishReadyState() {
        station = ServiceLocator.INSTANCE.getPlayerController().getStation();
        if (station == null) return;
        String lang;
        if (!station.getLang().isEmpty()) {
            lang = station.getLang();
        } else {
            lang = "es";
        }
        String appName = getString(R.string.app_name);
        String description = LocalizedStrings.getInstance(lang).openAppHint();
        playingNotification.showNotification(appName, description, mediaSession);
        broadcastState(2);
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, station.getId() + "_" + appName)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, appName)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "")
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, playingNotification.getArtwork())
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, station.getIconUrl())
                .build();
        mediaSession.setMetadata(metadata);
        // Reports playing at position 0 and speed 1, and offers controllers only play/pause and
        // stop.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP)
                .build();
        mediaSession.setPlaybackState(state);
        mediaSession.setActive(true);
    }

    /**
     * Broadcasts 1 and leaves the notification and session unchanged.
     */
    private void onBuffering() {
        broadcastState(1);
    }

    /**
     * Undoes everything play set up except the Wi-Fi lock. It can run twice for one stop: once
     * from stopPlayer, and again from the listener when player.stop moves the player to idle. Each
     * step must therefore tolerate repeats, and the receiver flag covers the unregister.
     */
    private void onPlaybackStopped() {
        audioFocusHelper.abandonFocus();
        unregisterNoisyReceiver();
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_STOPPED, 0, 1).build();
        mediaSession.setPlaybackState(state);
        mediaSession.setActive(false);
        playingNotification.stopForeground();
        // STATE_NONE is 0, the stopped code in the broadcasts.
        broadcastState(PlaybackStateCompat.STATE_NONE);
    }

    /**
     * Focus and the noisy receiver come first, and nothing is prepared unless the focus state is
     * then 2; otherwise the player is stopped and the service ends. When focus is held, a
     * progressive source is built for the url, one listener maps player states to broadcasts and
     * session updates, and a check is scheduled for six seconds later.
     */
    private void play(String streamUrl) {
        audioFocusHelper.requestFocus();
        registerNoisyReceiver();
        // Playback only starts with focus state 2; otherwise the player is stopped.
        if (audioFocusHelper.getFocusState() != 2) {
            stopPlayer();
            return;
        }

        // Kept until onDestroy, the only place it is released.
        wifiLock.acquire();

        // Set the data source for the media player!
        Uri uri = Uri.parse(streamUrl);
        // Create a default data source factory.
        Context context = getApplicationContext();
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context);
        // This is the MediaSource representing the media to be played.
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        // ProgressiveMediaSource reads the url as a single continuous media stream, not as an
        // adaptive format.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
        // ExoPlayer also pauses on its own when audio becomes noisy, alongside the receiver
        // registered above.
        player.setHandleAudioBecomingNoisy(true);
        // Without this removal, each play would stack another listener, and every state change
        // would be reported once per earlier call.
        if (playerListener != null) player.removeListener(playerListener);
        player.addListener(playerListener = new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean loading) {
                Logger.debug(TAG, "onLoadingChanged: " + loading);
                // Called for both true and false, so the end of loading also broadcasts 1.
                onBuffering();
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        Logger.debug(TAG, "onPlayerStateChanged playbackState: PREPARING: " +
                                playbackState);
                        onBuffering();
                        break;
                    case Player.STATE_READY:
                        Logger.debug(TAG, "onPlayerStateChanged playbackState: READY: " +
                                playbackState);
                        publishReadyState();
                        break;
                    case Player.STATE_ENDED:
                        Logger.debug(TAG, "onPlayerStateChanged playbackState: ENDED: " +
                                playbackState);
                        onPlaybackStopped();
                        break;
                    // IDLE follows both player.stop and playback errors, so both reach the same
                    // cleanup as ENDED.
                    case Player.STATE_IDLE:
                        Logger.debug(TAG, "onPlayerStateChanged playbackState: IDLE: " +
                                playbackState);
                        onPlaybackStopped();
                        break;
                    default:
                        Logger.debug(TAG, "onPlayerStateChanged default: " + playbackState);
                }
            }
        });
        mediaSession.setActive(true);
        // Set before prepare so playback starts as soon as the source is ready, with no separate
        // play call.
        player.setPlayWhenReady(true);
        player.setMediaSource(mediaSource);
        // prepare loads asynchronously, which is why readiness is checked only later by the
        // delayed stopIfNotPlaying. Each play posts its own check, and only onDestroy cancels
        // pending ones.
        player.prepare();
        // Wait a while before verify if the player is initialized or not
        handler.postDelayed(() -> stopIfNotPlaying(), 6000);
    }

    /**
     * Ends the whole service, not just the player, when the player is anything but ready at the
     * moment the check runs.
     */
    private void stopIfNotPlaying() {
        if (player != null && player.getPlaybackState() != Player.STATE_READY) {
            stopService();
        }
    }

    /**
     * Restarts from the last url stored by handleIntent.
     */
    private void resumePlayback() {
        play(streamUrl);
    }

    /**
     * A pause is a full stop here: focus is dropped, the notification is removed and the service
     * ends.
     */
    private void pausePlayback() {
        stopPlayer();
    }

    /**
     * Called only from onDestroy; after release the player cannot be used again.
     */
    private void releasePlayer() {
        // Stop and release the media player, since it's no longer doing any work:
        if (player != null) {
            Logger.info(TAG, "Stop ExoPlayer != null");
            player.stop();
            player.release();
        }
    }

    /**
     * Sent as a broadcast with no target component, carrying only the int state.
     */
    private void broadcastState(int state) {
        Intent intent = new Intent(ACTION_PLAYER_UPDATE);
        intent.putExtra(KEY_PLAYBACK, state);
        sendBroadcast(intent);
    }

    /**
     * Starts the service if it is not running and delivers CMD_START with the url. Repeated calls
     * reach the same instance through onStartCommand.
     */
    public static void startPlayback(Context context, String streamUrl) {
        Intent intent = new Intent(context, StreamService.class);
        intent.setAction(ACTION_PLAYER_COMMAND);
        intent.putExtra(COMMAND, CMD_START);
        intent.putExtra(KEY_URL, streamUrl);
        context.startService(intent);

    }

    /**
     * Session and focus cleanup run first, then the player is stopped, then stopSelf. The IDLE
     * callback from player.stop repeats the cleanup.
     */
    private void stopPlayer() {
        Logger.info(TAG, "Stop ExoPlayer");
        onPlaybackStopped();
        player.stop();
        stopSelf();
    }

    /**
     * Delivers CMD_STOP. Like startPlayback, it starts the service if it is not running, and the
     * service then stops itself.
     */
    public static void stopPlayback(Context context) {
        Intent intent = new Intent(context, StreamService.class);
        intent.setAction(ACTION_PLAYER_COMMAND);
        intent.putExtra(COMMAND, CMD_STOP);
        context.startService(intent);
    }

    /**
     * The flag keeps the receiver from being registered twice when play runs again while already
     * playing.
     */
    private void registerNoisyReceiver() {
        //register after getting audio focus
        if (!receiverRegistered) {
            getApplicationContext().registerReceiver(audioFocusHelper, AudioFocusHelper.BECOMING_NOISY_FILTER);
            receiverRegistered = true;
        }
    }

    private void unregisterNoisyReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, and
        // this can run more than once for a single stop.
        if (receiverRegistered) {
            getApplicationContext().unregisterReceiver(audioFocusHelper);
            receiverRegistered = false;
        }
    }
}
