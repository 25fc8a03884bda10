/*
 * Mirrors a JavaScript player object inside a web view as the Java Player API. Setters build
 * script strings and send them through the JavaScriptBridge. Most getters return fields cached
 * from the web player's events, which the processors registered in the constructor keep up to
 * date. The request methods evaluate script asynchronously and parse the returned string into Java
 * values for a callback. A new source first passes through a chain of source mutators and is then
 * handed to the page as JSON. Native integrations are reset on each setSource and torn down by
 * destroy().
 */
package com.valsafen.android.internal.player;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import org.json.JSONObject;

import agama.bridge.BridgeHolder;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.abr.Abr;
import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.DurationChangeEvent;
import com.valsafen.android.api.event.player.ErrorEvent;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.RateChangeEvent;
import com.valsafen.android.api.event.player.ReadyStateChangeEvent;
import com.valsafen.android.api.event.player.VolumeChangeEvent;
import com.valsafen.android.api.metrics.Metrics;
import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.api.player.PreloadType;
import com.valsafen.android.api.player.ReadyState;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.api.valsatec.ValsaTec;
import com.valsafen.android.api.vr.VR;
import com.valsafen.android.api.velnodex.Velnodex;
import com.valsafen.android.internal.FullScreenException;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.contentprotection.ContentProtectionDownwardBridge;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.ads2.ImaIntegration;
import com.valsafen.android.internal.integrations.Integration;
import com.valsafen.android.internal.metrics.MetricsCollector;
import com.valsafen.android.internal.source.moat.MoatAnalyticsIntegration;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.webinterceptor.WebRequestInterceptor;
import com.valsafen.android.internal.valsatec.ValsaTecController;
import com.valsafen.android.internal.webview.CustomWebView;

import abr.AbrImpl;
import app.drm2.ContentProtectionRegistry;
import drmintegration.ContentProtectionIntegrationFactory;
import json.JsonArrayReader;
import json.JsonReader;
import mediatrack.AudioTrackListImpl;
import mediatrack.MediaTrackListImpl;
import mediatrack.VideoTrackListImpl;
import json.serializer.JsonHelper;
import app.track.text.TextTrackListImpl;
import app.timerange.TimeRangeJsonParser;
import vr.VRImpl;
import velnodex.VelnodexImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

/**
 * Passes itself as the owner on every addEventProcessor, addEventListener and removeEventListener
 * call to the shared event manager, so both internal processors and public listeners are
 * registered against this player.
 */
public class PlayerImpl implements Player, InternalEventDispatcher<PlayerEvent> {

    /**
     * getJsRef returns this script-side name, but several setters and request methods spell
     * "player" literally, so renaming the script object means changing both.
     */
    protected static final String JS_OBJECT_NAME = "player";
    private static final String TAG = "ValsaFen";
    private final AdsImpl ads;
    private final AbrImpl abr;
    private final MediaTrackListImpl<VideoQuality> videoTracks;
    private final MediaTrackListImpl<AudioQuality> audioTracks;
    private final TextTrackListImpl textTracks;
    private final JavaScriptBridge javaScript;
    private final ValsaFenConfig playerConfig;
    /**
     * When true, setSource and setSrc call play() right after handing the new source to the page.
     */
    private boolean autoplay = false;
    /**
     * Stays 0 until the first DURATIONCHANGE event arrives; nothing else writes it.
     */
    private double duration = 0;
    private SourceDescription source = null;
    /**
     * Starts at 1, is overwritten by syncMutedAndVolume and by each VOLUMECHANGE, and is not
     * touched by setVolume.
     */
    private double volume = 1;
    private boolean ended = false;
    private boolean paused = true;
    private boolean muted = false;
    private PreloadType preload = PreloadType.AUTO;
    private ReadyState readyState = ReadyState.HAVE_NOTHING;
    private boolean seeking = false;
    /**
     * Starts at 0 rather than 1 and changes only on RATECHANGE, so getPlaybackRate reads 0 until
     * the page reports a rate.
     */
    private double playbackRate = 0;
    /**
     * Null until the first ERROR event and never cleared afterwards, not even by a source change.
     */
    private String error;
    private final AbstractJsEventManager playerEventDispatcher;
    private MetricsCollector metricsCollector;
    /**
     * Stays null when the factory throws FullScreenException, which is why destroy() checks it.
     */
    private ContentProtectionDownwardBridge contentProtectionIntegrationBridge;
    /**
     * Order matters: setSource copies this list onto a stack and pops from the end, so the mutator
     * added last runs first.
     */
    private List<AsyncSourceChangePreProcessor> sourceMutators = new ArrayList<>();
    /**
     * Holds the native IMA integration only when the ads configuration asks for it; otherwise it
     * stays empty, and reset, destroy and shouldResumeAfterBackground loop over nothing.
     */
    private List<Integration> integrations = new ArrayList<>();
    private VelnodexImpl velnodex;
    private BridgeHolder agamaAnalytics;
    private MoatAnalyticsIntegration moatAnalytics;
    private ValsaTecController valsaTec;
    private final VRImpl vr;

    /**
     * The bridge, dispatcher and config are assigned first because the init calls below use them.
     * initMetrics must come before initMoat: with the list [metrics, moat], setSource pops Moat
     * first and the metrics collector last.
     */
    public PlayerImpl(
            final CustomWebView view,
            final JavaScriptBridge javaScript,
            AbstractJsEventManager playerEventDispatcher,
            final ValsaFenConfig playerConfig,
            final WebRequestInterceptor webRequestInterceptor) {
        this.javaScript = javaScript;
        this.playerEventDispatcher = playerEventDispatcher;
        this.playerConfig = playerConfig;

        this.videoTracks = new VideoTrackListImpl(this.playerEventDispatcher);
        this.audioTracks = new AudioTrackListImpl(this.playerEventDispatcher);
        this.textTracks = new TextTrackListImpl(this.playerEventDispatcher, javaScript);
        this.ads = new AdsImpl(javaScript, playerEventDispatcher);
        this.abr = new AbrImpl(javaScript);
        // These features stay null. getVR, getVelnodex and getValsaTec log and return null, and
        // stop() skips Velnodex while it is null.
        this.vr = null;
        this.velnodex = null;
        this.valsaTec = null;

        initMetrics();
        registerEventListeners();
        syncMutedAndVolume();
        initContentProtection(view);
        initNativeIntegrations(playerConfig, view);
        initMoat(view);
    }

    private void registerEventListeners() {
        // Each processor below copies one part of an event into a cached field. SOURCECHANGE also
        // empties all three track lists and clears ended, so a new source never reports itself as
        // finished.
        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.SOURCECHANGE,
                new EventProcessor() {

                    public void onSourceChange() {
                        clearTracks(PlayerImpl.this);
                        ended = false;
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        onSourceChange();
                    }
                });

        // The cast to DurationChangeEvent assumes the dispatcher delivers the subclass that
        // matches the registered type, and the same holds for the other casts below.
        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.DURATIONCHANGE,
                new EventProcessor() {

                    public void updateDuration(DurationChangeEvent durationChangeEvent) {
                        duration = durationChangeEvent.getDuration();
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        updateDuration((DurationChangeEvent) event);
                    }
                });

        // The typed event supplies only the volume, so the muted flag is read from the raw JSON
        // payload of the same event.
        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.VOLUMECHANGE,
                new EventProcessor() {

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        VolumeChangeEvent volumeChangeEvent = (VolumeChangeEvent) event;
                        volume = volumeChangeEvent.getVolume();
                        // Overwrites a value set earlier by setMuted, so the page's report is what
                        // isMuted returns.
                        muted = jsonReader.getBoolean("muted");
                    }
                });

        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.ENDED,
                new EventProcessor() {

                    public void onEnded() {
                        ended = true;
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        onEnded();
                    }
                });

        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.PAUSE,
                new EventProcessor() {

                    public void onPause() {
                        paused = true;
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        onPause();
                    }
                });

        // Playing again clears ended as well as paused, so isEnded turns false as soon as playback
        // restarts after the end.
        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.PLAY,
                new EventProcessor() {

                    public void onPlay() {
                        paused = false;
                        ended = false;
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        onPlay();
                    }
                });

        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.READYSTATECHANGE,
                new EventProcessor() {

                    public void updateReadyState(ReadyStateChangeEvent readyStateChangeEvent) {
                        readyState = readyStateChangeEvent.getReadyState();
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        updateReadyState((ReadyStateChangeEvent) event);
                    }
                });

        // Seeking also clears ended, so seeking back from the end makes isEnded false before
        // playback resumes.
        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.SEEKING,
                new EventProcessor() {

                    public void onSeeking() {
                        seeking = true;
                        ended = false;
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        onSeeking();
                    }
                });

        // Only SEEKED sets seeking back to false; a seek that never completes leaves isSeeking
        // true.
        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.SEEKED,
                new EventProcessor() {

                    public void onSeeked() {
                        seeking = false;
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        onSeeked();
                    }
                });

        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.RATECHANGE,
                new EventProcessor() {

                    public void updatePlaybackRate(RateChangeEvent event) {
                        playbackRate = event.getPlaybackRate();
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        updatePlaybackRate((RateChangeEvent) event);
                    }
                });

        this.playerEventDispatcher.addEventProcessor(
                this,
                PlayerEventTypes.ERROR,
                new EventProcessor() {

                    public void updateError(ErrorEvent event) {
                        error = event.getError();
                    }

                    @Override
                    public void handle(Event event, JsonReader jsonReader) {
                        updateError((ErrorEvent) event);
                    }
                });
    }

    private void initNativeIntegrations(ValsaFenConfig playerConfig, CustomWebView view) {
        // All three conditions must hold, and the null checks short-circuit, so a config without
        // ads or without IMA settings skips the integration.
        if (playerConfig.getAds() != null && playerConfig.getAds().googleImaConfiguration() != null
                && playerConfig.getAds().googleImaConfiguration().usingNativeIma()) {
            try {
                // The web view's parent is passed on as a ViewGroup. If building the integration
                // throws FullScreenException, nothing is added and the player runs without native
                // IMA.
                ImaIntegration imaIntegration = new ImaIntegration(
                        this,
                        (ViewGroup) view.getAsView().getParent()
                );
                this.integrations.add(imaIntegration);
            } catch (FullScreenException e) {
                // continue without the native IMA integration
            }
        }
    }

    private void initContentProtection(CustomWebView view) {
        try {
            // The registry is taken from the factory instance for the web view's context, and the
            // bridge links it to the page's JavaScript.
            ContentProtectionRegistry registry = ContentProtectionIntegrationFactory.getInstance(view.getAsView().getContext()).getRegistry();
            this.contentProtectionIntegrationBridge = new ContentProtectionDownwardBridge(this.javaScript, registry);
        } catch (FullScreenException e) {
            // continue without the content protection bridge
        }
    }

    /**
     * Like the metrics collector, the Moat integration is a source mutator, so every source passes
     * through it. On FullScreenException the player runs without it.
     */
    private void initMoat(CustomWebView view) {
        try {
            View webView = view.getAsView();
            this.moatAnalytics = new MoatAnalyticsIntegration(
                    this, ContentProtectionIntegrationFactory.getInstance(webView.getContext()), (View) webView.getParent());
            // Added after the metrics collector, so setSource's stack hands each new source to
            // Moat first.
            this.sourceMutators.add(this.moatAnalytics);
        } catch (FullScreenException e) {
            // continue without Moat
        }
    }

    /**
     * Static and given the player explicitly because the SOURCECHANGE processor calls it from
     * inside an anonymous class.
     */
    static void clearTracks(PlayerImpl player) {
        player.textTracks.clear();
        player.audioTracks.clear();
        player.videoTracks.clear();
    }

    private void initMetrics() {
        this.metricsCollector = new MetricsCollector(this);
        this.sourceMutators.add(this.metricsCollector);
    }

    private void syncMutedAndVolume() {
        // Both reads are asynchronous, so until they return, isMuted and getVolume report the
        // defaults false and 1. Boolean.parseBoolean turns anything other than "true" (ignoring
        // case) into false.
        this.javaScript.evaluate("player.muted", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                PlayerImpl.this.muted = Boolean.parseBoolean(result);
            }
        });
        this.javaScript.evaluate("player.volume", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                try {
                    // Non-numeric text throws NumberFormatException, which is swallowed so the
                    // previous volume stays.
                    PlayerImpl.this.volume = Double.parseDouble(result);
                } catch (NumberFormatException e) {
                    /* ignore */
                }
            }
        });
    }

    public void destroy() {
        // Stops the metrics timer, detaches the content protection listener when a bridge was
        // built, then destroys each integration in list order.
        this.metricsCollector.stopMetricsTimer();
        if (this.contentProtectionIntegrationBridge != null) {
            this.contentProtectionIntegrationBridge.removeInitListener();
        }
        for (Integration integration : this.integrations) {
            integration.destroy();
        }
    }

    @Override
    public void pause() {
        pause(null);
    }

    @Override
    public void play() {
        play(null);
    }

    @Override
    public void requestMetrics(RequestCallback<Metrics> callback) {
        // Rejected before any work is done, so a null callback fails at once instead of inside the
        // asynchronous metrics fetch.
        if (callback == null) {
            throw new IllegalArgumentException("The given callback cannot be null.");
        }
        this.metricsCollector.fetchMetrics(callback);
    }

    @Override
    public void setAutoplay(boolean autoplay) {
        setAutoplay(autoplay, null);
    }

    @Override
    public void setCurrentProgramDateTime(Date currentProgramDateTime) {
        setCurrentProgramDateTime(currentProgramDateTime, null);
    }

    @Override
    public void setCurrentTime(double currentTime) {
        setCurrentTime(currentTime, null);
    }

    @Override
    public void setMuted(boolean muted) {
        setMuted(muted, null);
    }

    @Override
    public void setPlaybackRate(double playbackRate) {
        setPlaybackRate(playbackRate, null);
    }

    @Override
    public void setPreload(final PreloadType preload) {
        setPreload(preload, null);
    }

    @Override
    public void setSource(SourceDescription source) {
        setSource(source, null);
    }

    @Override
    public void setSrc(String src) {
        setSrc(src, null);
    }

    @Override
    public void setVolume(double volume) {
        setVolume(volume, null);
    }

    @Override
    public void stop() {
        stop(null);
    }

    /**
     * Returns true as soon as any integration asks for it and false when there are no
     * integrations.
     */
    public boolean shouldResumeAfterBackground() {
        for (Integration integration : this.integrations) {
            if (integration.shouldResumeAfterBackground()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void pause(DoneCallback callback) {
        this.javaScript.execute(JS_OBJECT_NAME + ".pause()", null);
    }

    @Override
    public void play(DoneCallback callback) {
        this.javaScript.execute(JS_OBJECT_NAME + ".play()", null);
    }

    @Override
    public void setAutoplay(boolean autoplay, DoneCallback callback) {
        this.autoplay = autoplay;
        // Concatenating a boolean writes the literal true or false into the script; the cached
        // field is set first, so isAutoplay changes before the page sees it.
        this.javaScript.execute("player.autoplay = " + autoplay, null);
    }

    @Override
    public void setCurrentProgramDateTime(Date currentProgramDateTime, DoneCallback callback) {
        // Sends epoch milliseconds, so a Date whose getTime() is 1000 becomes
        // "player.currentProgramDateTime = new Date(1000)". The argument must not be null because
        // getTime is called on it.
        this.javaScript.execute(JS_OBJECT_NAME + ".currentProgramDateTime = " + "new Date(" + currentProgramDateTime.getTime() + ")", null);
    }

    @Override
    public void setCurrentTime(double currentTime, final DoneCallback callback) {
        // Uses evaluate instead of execute so there is a completion hook: the callback runs once
        // the script result comes back, and the returned string itself is not read. A value of
        // 12.5 becomes "player.currentTime = 12.5".
        this.javaScript.evaluate("player.currentTime = " + currentTime, new ValueCallback<String>() {
            public void handleDone() {
                if (callback != null) {
                    callback.handleResult();
                }
            }

            @Override
            public void onReceiveValue(String value) {
                handleDone();
            }
        });
    }

    @Override
    public void setMuted(boolean muted, DoneCallback callback) {
        // Cached at once so isMuted changes immediately; a later VOLUMECHANGE event overwrites it
        // with the page's value.
        this.muted = muted;
        this.javaScript.execute("player.muted = " + muted, null);
    }

    @Override
    public void setPlaybackRate(double playbackRate, DoneCallback callback) {
        // The cached playbackRate is not changed here; getPlaybackRate follows only after the page
        // raises RATECHANGE.
        this.javaScript.execute("player.playbackRate = " + playbackRate, null);
    }

    @Override
    public void setPreload(final PreloadType preload, DoneCallback callback) {
        // The preload type string goes inside single quotes, and the cached field is updated only
        // after the script has been queued.
        this.javaScript.execute("player.preload = '" + preload.getType() + "'", null);
        this.preload = preload;
    }

    /**
     * Integrations are reset first. The source then passes through every mutator in turn, and each
     * may finish asynchronously. Only after the last one does applySource serialize the result to
     * JSON and hand it to valsafenSdkUtils.setSource. Until then getSource() returns the
     * previous source.
     */
    @Override
    public void setSource(SourceDescription source, final DoneCallback callback) {
        // A fresh stack per call keeps overlapping setSource calls from sharing mutator state;
        // each chain applies its own result, and whichever finishes last sets the source field.
        Stack<AsyncSourceChangePreProcessor> sortedSourceMutators = new Stack<>();
        sortedSourceMutators.addAll(this.sourceMutators);
        // Every integration is reset before the mutators start, so they are cleared even while the
        // new source is still being processed.
        for (Integration integration : this.integrations) {
            integration.reset();
        }
        RequestCallback<SourceDescription> applySource = new RequestCallback<SourceDescription>() {
            @Override
            public void handleResult(SourceDescription result) {
                // The result is serialized only here, after the last mutator, so changes made by
                // any mutator reach the page.
                String jsonString = JsonHelper.toJsonString(result);
                PlayerImpl.this.javaScript.execute("valsafenSdkUtils.setSource(" + jsonString + ")", null);
                if (PlayerImpl.this.autoplay) {
                    PlayerImpl.this.play();
                }
                // Assigned after play() is called, so code that runs during that play() call still
                // sees the previous source through getSource.
                PlayerImpl.this.source = result;
            }
        };
        // With no mutators the source is applied synchronously; otherwise the top of the stack
        // runs first and a SourceMutatorCallback passes the rest of the stack along.
        if (sortedSourceMutators.empty()) {
            applySource.handleResult(source);
        } else {
            sortedSourceMutators.pop().handleNewSource(source, new SourceMutatorCallback(this, sortedSourceMutators, applySource));
        }
    }

    @Override
    public void setSrc(String src, DoneCallback callback) {
        // quoted as a JSON string literal so the source cannot break out of the script
        this.javaScript.execute("player.src = " + JSONObject.quote(src), null);
        // Unlike setSource, this path skips both the mutators and the integration resets and
        // replaces the cached source at once with a single-source description.
        this.source = new SourceDescription(src);
        if (this.autoplay) {
            play();
        }
    }

    @Override
    public void setVolume(double volume, DoneCallback callback) {
        // The cached volume is not updated here; getVolume changes only when the page raises
        // VOLUMECHANGE.
        this.javaScript.execute("player.volume = " + volume, null);
    }

    @Override
    public void stop(DoneCallback callback) {
        this.javaScript.execute(JS_OBJECT_NAME + ".stop()", null);
        // The constructor leaves velnodex null, so only the web player is stopped unless it is
        // assigned.
        if (this.velnodex != null) {
            this.velnodex.stop();
        }
    }

    @Override
    public <T extends PlayerEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        this.playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public Abr getAbr() {
        return this.abr;
    }

    @Override
    public Ads getAds() {
        return this.ads;
    }

    @Override
    public MediaTrackList getAudioTracks() {
        return this.audioTracks;
    }

    @Override
    public double getDuration() {
        return this.duration;
    }

    @Override
    public String getError() {
        return this.error;
    }

    @Override
    public String getJsRef() {
        return JS_OBJECT_NAME;
    }

    @Override
    public Metrics getMetrics() {
        return this.metricsCollector.getMetrics();
    }

    @Override
    public double getPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return this.playerEventDispatcher;
    }

    @Override
    public PreloadType getPreload() {
        return this.preload;
    }

    @Override
    public ReadyState getReadyState() {
        return this.readyState;
    }

    @Override
    public SourceDescription getSource() {
        return this.source;
    }

    @Override
    public String getSrc() {
        try {
            // Before any source has been set, source is null and the caught NullPointerException
            // turns into an empty string.
            return this.source.getSources().get(0).getSrc();
        } catch (NullPointerException e) {
            return "";
        }
    }

    @Override
    public TextTrackList getTextTracks() {
        return this.textTracks;
    }

    /**
     * This feature is not enabled here, so callers always get null after an error log entry. The
     * same holds for getValsaTec and getVelnodex.
     */
    @Override
    public VR getVR() {
        String message = "trying to do getVR(), but vr feature is not enabled in this build. Returning null.";
        Log.e(TAG, message);
        return null;
    }

    @Override
    public ValsaTec getValsaTec() {
        String message = "trying to do getValsaTec(), but ValsaTec feature is not enabled in this build. Returning null.";
        Log.e(TAG, message);
        return null;
    }

    @Override
    public MediaTrackList getVideoTracks() {
        return this.videoTracks;
    }

    @Override
    public double getVolume() {
        return this.volume;
    }

    @Override
    public Velnodex getVelnodex() {
        String message = "trying to do getVelnodex(), but Velnodex feature is not enabled in this build. Returning null.";
        Log.e(TAG, message);
        return null;
    }

    @Override
    public boolean isAutoplay() {
        return this.autoplay;
    }

    @Override
    public boolean isEnded() {
        return this.ended;
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public boolean isPaused() {
        return this.paused;
    }

    @Override
    public boolean isSeeking() {
        return this.seeking;
    }

    public JavaScriptBridge getJavaScript() {
        return this.javaScript;
    }

    public TextTrackListImpl getTextTrackImpl() {
        return this.textTracks;
    }

    @Override
    public <T extends PlayerEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        this.playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public void requestBuffered(final RequestCallback<TimeRanges> callback) {
        // The serializer helper turns the script-side time ranges into a JSON array, which is then
        // parsed into TimeRanges. With a null callback the script still runs and its result is
        // dropped, and the same holds for requestPlayed and requestSeekable.
        this.javaScript.evaluate("AndroidSdkSerializer.timeRangesToArray(player.buffered)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    JsonArrayReader jsonArrayReader = new JsonArrayReader(result);
                    callback.handleResult(TimeRangeJsonParser.parse(jsonArrayReader.getArray()));
                }
            }
        });
    }

    @Override
    public void requestCurrentProgramDateTime(final RequestCallback<Date> callback) {
        this.javaScript.evaluate("player.currentProgramDateTime.getTime()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    // The literal string "null" means the page has no program date. Otherwise
                    // BigDecimal accepts fractional or exponent forms that Long.parseLong would
                    // reject, and longValue drops the fraction, so "1234.7" becomes 1234 ms.
                    Date date = result.equals("null") ? null : new Date(new BigDecimal(result).longValue());
                    callback.handleResult(date);
                }
            }
        });
    }

    @Override
    public void requestCurrentTime(final RequestCallback<Double> callback) {
        this.javaScript.evaluate("player.currentTime", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    // A null result or non-numeric text falls back to 0.0 rather than failing the
                    // callback.
                    double currentTime = 0.0;
                    if (result != null) {
                        try {
                            currentTime = Double.parseDouble(result);
                        } catch (NumberFormatException e) {
                            /* ignore */
                        }
                    }
                    callback.handleResult(currentTime);
                }
            }
        });
    }

    @Override
    public void requestPlayed(final RequestCallback<TimeRanges> callback) {
        this.javaScript.evaluate("AndroidSdkSerializer.timeRangesToArray(player.played)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    JsonArrayReader jsonArrayReader = new JsonArrayReader(result);
                    callback.handleResult(TimeRangeJsonParser.parse(jsonArrayReader.getArray()));
                }
            }
        });
    }

    @Override
    public void requestSeekable(final RequestCallback<TimeRanges> callback) {
        this.javaScript.evaluate("AndroidSdkSerializer.timeRangesToArray(player.seekable)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    JsonArrayReader jsonArrayReader = new JsonArrayReader(result);
                    callback.handleResult(TimeRangeJsonParser.parse(jsonArrayReader.getArray()));
                }
            }
        });
    }

    @Override
    public void requestVideoHeight(final RequestCallback<Integer> callback) {
        this.javaScript.evaluate("player.videoHeight", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    int videoHeight = 0;
                    try {
                        // A result of null, "NaN" or a fractional string such as "720.5" makes
                        // parseInt throw NumberFormatException, so the callback receives 0;
                        // requestVideoWidth below works the same way.
                        videoHeight = Integer.parseInt(result);
                    } catch (NumberFormatException e) {
                        /* ignore */
                    }
                    callback.handleResult(videoHeight);
                }
            }
        });
    }

    @Override
    public void requestVideoWidth(final RequestCallback<Integer> callback) {
        this.javaScript.evaluate("player.videoWidth", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (callback != null) {
                    int videoWidth = 0;
                    try {
                        videoWidth = Integer.parseInt(result);
                    } catch (NumberFormatException e) {
                        /* ignore */
                    }
                    callback.handleResult(videoWidth);
                }
            }
        });
    }
}
