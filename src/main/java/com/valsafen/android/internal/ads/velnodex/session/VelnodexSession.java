/*
 * Base for the ad-analytics sessions tied to one player and source. create picks the subtype,
 * createSession asks the library for a session, and SessionCreatedCallback then stores it,
 * attaches the player-state source and registers PLAYING, PAUSE and ENDED processors. PLAYING
 * publishes the current time and then starts a 250 ms playhead poll; PAUSE and ENDED stop the poll
 * and publish their state. Every state goes out through playerStateSource as a PlayerState
 * carrying the time in milliseconds. stop sets a flag that blocks later timer starts, shuts down
 * the session and removes the processors.
 */
package com.valsafen.android.internal.ads.velnodex.session;

import com.valsafen.android.api.event.player.EndedEvent;
import com.valsafen.android.api.event.player.PauseEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.PlayingEvent;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.api.source.ssai.VelnoDexDescription;
import com.valsafen.android.api.source.ssai.velnodex.VelnoDexLogLevelConfiguration;
import com.valsafen.android.internal.ads.velnodex.VelnoDexUiBridge;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.player.PlayerImpl;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.event.EventSourceImpl;
import json.JsonReader;

import java.util.Timer;

public abstract class VelnodexSession<T extends Session> {

    protected static final String TAG = "VelnodexSession";
    protected final PlayerImpl player;
    final VelnoDexUiBridge uiBridge;
    /**
     * Notified by PlayerStateCallback; attachSession hands it to the session.
     */
    final EventSourceImpl<PlayerState> playerStateSource = new EventSourceImpl<>();
    private final TypedSource velnodexTypedSource;
    /**
     * Null until SessionCreatedCallback sets it, which stop checks for.
     */
    protected T session;
    /**
     * Null whenever no poll is running; only startPlayheadTimer and stopPlayheadTimer change it.
     */
    private Timer playheadTimer;
    /**
     * Set only by stop and never cleared, so polling cannot restart after stop.
     */
    private boolean stopped;
    private EventProcessor<PlayingEvent> playingEventProcessor = new EventProcessor<PlayingEvent>() {
        @Override
        public void handle(PlayingEvent event, JsonReader context) {
            // When the time arrives the PLAYING state is published, and only then is
            // PlayheadStartTask posted to the main thread to start polling.
            player.requestCurrentTime(new PlayerStateCallback(VelnodexSession.this, PlaybackState.PLAYING, new PlayheadStartTask(VelnodexSession.this)));
        }
    };

    private EventProcessor<PauseEvent> pauseEventProcessor = new EventProcessor<PauseEvent>() {
        @Override
        public void handle(PauseEvent event, JsonReader context) {
            // Polling is stopped first, so the timer schedules no further PLAYHEAD_UPDATE runs
            // once PAUSED is requested.
            stopPlayheadTimer(VelnodexSession.this);
            publishPlaybackState(VelnodexSession.this, PlaybackState.PAUSED);
        }
    };

    private EventProcessor<EndedEvent> endedEventProcessor = new EventProcessor<EndedEvent>() {
        @Override
        public void handle(EndedEvent event, JsonReader context) {
            stopPlayheadTimer(VelnodexSession.this);
            publishPlaybackState(VelnodexSession.this, PlaybackState.STOPPED);
        }
    };

    protected VelnodexSession(PlayerImpl player, TypedSource velnodexTypedSource, VelnoDexUiBridge uiBridge) {
        this.player = player;
        this.velnodexTypedSource = velnodexTypedSource;
        this.uiBridge = uiBridge;
    }

    /**
     * VOD sources get a non-linear session; every other stream type gets a live one. The source's
     * SSAI description must be a VelnoDexDescription or the cast throws.
     */
    public static VelnodexSession create(PlayerImpl player, TypedSource typedSource, VelnoDexUiBridge uiBridge) {
        StreamType type = (((VelnoDexDescription) typedSource.getSsai()).getStreamType());
        if (type == StreamType.VOD) {
            return new NonLinearVelnodexSession(player, typedSource, uiBridge);
        } else {
            return new LiveVelnodexSession(player, typedSource, uiBridge);
        }
    }

    /**
     * Any running timer is cancelled first, so repeated PLAYING events leave only one timer
     * polling. A start that arrives after stop starts none.
     */
    static void startPlayheadTimer(VelnodexSession velnodexSession) {
        stopPlayheadTimer(velnodexSession);
        if (velnodexSession.stopped) {
            return;
        }
        // A new Timer is created each time, since a cancelled java.util.Timer cannot schedule
        // further tasks.
        velnodexSession.playheadTimer = new Timer();
        // Report the playhead every 250 ms
        velnodexSession.playheadTimer.schedule(new PlayheadPollTask(velnodexSession), 0L, 250L);
    }

    /** Pause, end and stop end the polling. */
    static void stopPlayheadTimer(VelnodexSession velnodexSession) {
        if (velnodexSession.playheadTimer != null) {
            // Cancelling discards tasks not yet run; a run already in progress still finishes.
            velnodexSession.playheadTimer.cancel();
            velnodexSession.playheadTimer = null;
        }
    }

    /**
     * Both subclasses route success through SessionCreatedCallback, which attaches the session and
     * registers listeners before doneCallback runs.
     */
    public abstract void createSession(RequestCallback<T> callback, RequestCallback<Session.State> errorCallback);

    /**
     * Run by SessionCreatedCallback after attachSession; these processor instances are the same
     * ones stop removes.
     */
    protected void registerListeners() {
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.PLAYING, playingEventProcessor);
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.PAUSE, pauseEventProcessor);
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.ENDED, endedEventProcessor);
    }

    protected void attachSession() {
        // Requires session to be set; SessionCreatedCallback calls this right after assigning it.
        session.setPlayerStateSource(playerStateSource);

        // Attach listeners
        VelnodexAnalyticListener listener = new VelnodexAnalyticListener(uiBridge);
        session.addAnalyticListener(listener);
    }

    public void stop() {
        // Set before anything else so a PlayheadStartTask still queued on the main thread starts
        // no timer.
        stopped = true;
        stopPlayheadTimer(this);
        if (uiBridge != null) {
            uiBridge.removeAllAds();
        }

        // session is still null if stop runs before creation succeeded.
        if (session != null) {
            session.shutdown();
        }

        player.getPlayerEventDispatcher().removeEventProcessor(player, PlayerEventTypes.PLAYING, playingEventProcessor);
        player.getPlayerEventDispatcher().removeEventProcessor(player, PlayerEventTypes.PAUSE, pauseEventProcessor);
        player.getPlayerEventDispatcher().removeEventProcessor(player, PlayerEventTypes.ENDED, endedEventProcessor);
    }

    /**
     * Built from the source URL. One debug flag is added per enabled log category. Requires a
     * VelnoDexDescription with a log level configuration.
     */
    Session.SessionProperties buildSessionProperties() {
        Session.SessionProperties properties = new Session.SessionProperties(velnodexTypedSource.getSrc());
        VelnoDexLogLevelConfiguration debugConfig = ((VelnoDexDescription) velnodexTypedSource.getSsai()).getLogLevel();
        // Each category is checked independently, so any combination of debug flags may be added.
        if (debugConfig.isPollingEnabled()) {
            properties.addDebugFlags(4);
        }
        if (debugConfig.isId3TagsEnabled()) {
            properties.addDebugFlags(32);
        }
        if (debugConfig.isParsingEnabled()) {
            properties.addDebugFlags(64);
        }
        if (debugConfig.isReportsEnabled()) {
            properties.addDebugFlags(16);
        }
        if (debugConfig.isHttpEnabled()) {
            properties.addDebugFlags(2048);
        }
        if (debugConfig.isRawXmlEnabled()) {
            properties.addDebugFlags(8);
        }
        return properties;
    }

    /**
     * Returns null until SessionCreatedCallback has stored the session; stop does not clear it.
     */
    public T getSession() {
        return session;
    }

    /**
     * Requests the current time and publishes the given state when it arrives, with no follow-up
     * task; used by the pause and ended processors and by each playhead poll.
     */
    static void publishPlaybackState(VelnodexSession velnodexSession, PlaybackState playbackState) {
        velnodexSession.player.requestCurrentTime(new PlayerStateCallback(velnodexSession, playbackState, null));
    }

}
