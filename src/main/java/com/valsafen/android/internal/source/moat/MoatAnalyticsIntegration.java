/*
 * Feeds ad playback to Moat video tracking for sources that ask for it. handleNewSource picks the
 * Moat options, starts a MoatReflectionTracker and registers the break begin and end processors.
 * Each break begin registers the ad begin processor, which calls trackAd to start tracking and
 * register the per-ad processors; each break end removes them again. Every registration goes
 * through addEventProcessor, which records it per dispatcher so stop can undo all of them.
 * isRunning marks a started tracker, and isTracking gates every call forwarded to it.
 */
package com.valsafen.android.internal.source.moat;

import adevents.AdEventType;

import android.view.View;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.GoogleImaAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.ads.AdBeginEvent;
import com.valsafen.android.api.event.ads.AdEndEvent;
import com.valsafen.android.api.event.ads.AdsEventTypes;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.VolumeChangeEvent;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.analytics.AnalyticsDescription;
import com.valsafen.android.api.source.analytics.AnalyticsIntegration;
import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.player.AsyncSourceChangePreProcessor;
import com.valsafen.android.internal.player.PlayerImpl;

import drmintegration.ContentProtectionIntegrationFactory;

import json.JsonReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MOAT analytics integration.
 */
public class MoatAnalyticsIntegration implements AsyncSourceChangePreProcessor {
    /**
     * Fallback ad length in seconds; trackAd multiplies it by 1000, giving 20000 ms.
     */
    private static final int MAX_AD_DURATION = 20;
    /**
     * Play head handed to the tracker when no position can be given.
     */
    private static final Integer TIME_UNAVAILABLE = Integer.MIN_VALUE;

    private static final String GDFP_STRING = "GDFP";
    private ContentProtectionIntegrationFactory valsaFenGlobal;
    private PlayerImpl player;
    private View adHolderView;
    /**
     * Every processor registered through addEventProcessor, keyed by the dispatcher it was added
     * for. stop and removeEventProcessor work from this record, and it can hold the same pair more
     * than once.
     */
    private HashMap<InternalEventDispatcher, List<android.util.Pair<EventType, EventProcessor>>> eventProcessors = new HashMap<>();
    /**
     * True only after the tracker's start call returned true; stop does nothing while it is false.
     */
    private boolean isRunning;
    private MoatOptions globalMoatOptions;
    private MoatInterface moatHelper;
    /**
     * Set from trackVideoAd's result and cleared at ad end or stop; while false, ad events and
     * volume changes are not forwarded.
     */
    private boolean isTracking;
    /**
     * True while the current ad uses the fallback duration, which makes adPlayHead return
     * TIME_UNAVAILABLE.
     */
    private boolean isTimeAndDurationWorkaroundApplied;
    /**
     * Package-visible because AdBreakBeginProcessor registers it; detachAdListeners removes it
     * again.
     */
    EventProcessor<AdBeginEvent> eventProcessorAdBegin;
    private EventProcessor<AdEndEvent> eventProcessorAdEnd;
    private EventProcessor<VolumeChangeEvent> volumeChangeEventProcessor;
    private EventProcessor commonEventProcessor;
    /** The tracked ad's duration in milliseconds. */
    private int adDuration;
    /**
     * Translates player and ad events into tracker event types for commonEventProcessor.
     * VOLUMECHANGE is absent because it has its own processor.
     */
    private static final Map<EventType, AdEventType> AD_EVENT_TYPES = new HashMap<>();

    static {
        AD_EVENT_TYPES.put(AdsEventTypes.AD_FIRST_QUARTILE, AdEventType.AD_EVT_FIRST_QUARTILE);
        AD_EVENT_TYPES.put(AdsEventTypes.AD_MIDPOINT, AdEventType.AD_EVT_MID_POINT);
        AD_EVENT_TYPES.put(AdsEventTypes.AD_THIRD_QUARTILE, AdEventType.AD_EVT_THIRD_QUARTILE);
        AD_EVENT_TYPES.put(PlayerEventTypes.PAUSE, AdEventType.AD_EVT_PAUSED);
        AD_EVENT_TYPES.put(PlayerEventTypes.PLAY, AdEventType.AD_EVT_PLAYING);
        // ENDED and ERROR both report the ad as stopped.
        AD_EVENT_TYPES.put(PlayerEventTypes.ENDED, AdEventType.AD_EVT_STOPPED);
        AD_EVENT_TYPES.put(PlayerEventTypes.ERROR, AdEventType.AD_EVT_STOPPED);
    }

    /**
     * Global Moat options would come from the player config, which holds none, so each source's
     * own options are used.
     */
    public MoatAnalyticsIntegration(PlayerImpl player, ContentProtectionIntegrationFactory valsaFenGlobal, View adHolderView) {
        this.player = player;
        this.valsaFenGlobal = valsaFenGlobal;
        this.adHolderView = adHolderView;
        // Each processor is created once here and reused for every ad, so registration and removal
        // can match it by identity.
        this.eventProcessorAdBegin = new EventProcessor<AdBeginEvent>() {
            @Override
            public void handle(AdBeginEvent event, JsonReader reader) {
                trackAd(event.getAd());
            }
        };
        // Reports completion at the full duration, e.g. 30000 for a 30 s ad, then stops tracking.
        // Clearing isTracking drops any later events until the next trackAd.
        this.eventProcessorAdEnd = new EventProcessor<AdEndEvent>() {
            @Override
            public void handle(AdEndEvent event, JsonReader reader) {
                if (isTracking) {
                    moatHelper.dispatchEvent(AdEventType.AD_EVT_COMPLETE, adPlayHead(AdEventType.AD_EVT_COMPLETE));
                    moatHelper.stopTracking();
                    isTracking = false;
                }
            }
        };
        this.volumeChangeEventProcessor = new EventProcessor<VolumeChangeEvent>() {
            @Override
            public void handle(VolumeChangeEvent event, JsonReader reader) {
                if (isTracking) {
                    moatHelper.setPlayerVolume(event.getVolume());
                }
            }
        };
        // Registered only for the types in AD_EVENT_TYPES, so the lookup finds a value. For the
        // four player events, adPlayHead falls to its default and returns TIME_UNAVAILABLE.
        this.commonEventProcessor = new EventProcessor<Event>() {
            @Override
            public void handle(Event event, JsonReader reader) {
                AdEventType type = AD_EVENT_TYPES.get(event.getType());
                if (isTracking) {
                    moatHelper.dispatchEvent(type, adPlayHead(type));
                }
            }
        };
    }

    /**
     * Starts tracking the ad, then, unless this break has registered them already, the processors
     * that detachAdListeners removes at the break's end. A GDFP ad, or one without a duration, is
     * tracked as MAX_AD_DURATION seconds long with its play heads unavailable.
     */
    private void trackAd(Ad ad) {
        // Metadata sent to the tracker; IMA ads add their ad system and creative id.
        Map<String, String> metadata = new HashMap<>();
        metadata.put("adId", ad.getId());
        String adSystem = null;
        if (ad instanceof GoogleImaAd) {
            adSystem = ((GoogleImaAd) ad).getAdSystem();
            metadata.put("adSystem", adSystem);
            metadata.put("creativeId", ((GoogleImaAd) ad).getCreativeId());
        }
        // A non-linear ad counts as having no duration, so it gets the fallback.
        int duration = ad instanceof LinearAd ? ((LinearAd) ad).getDuration() : 0;
        // Example: a 30 s linear ad from another ad system gives adDuration 30000 and quartile
        // heads 7500, 15000 and 22500. A GDFP ad, or one with duration 0, gives 20000 and
        // unavailable heads.
        this.isTimeAndDurationWorkaroundApplied = duration <= 0 || GDFP_STRING.equals(adSystem);
        this.adDuration = (this.isTimeAndDurationWorkaroundApplied ? MAX_AD_DURATION : duration) * 1000;
        // Tracking is attempted for each ad; a false result leaves the processors registered but
        // silent.
        this.isTracking = this.moatHelper.trackVideoAd(metadata, this.adDuration, this.adHolderView);
        final AdsImpl ads = (AdsImpl) this.player.getAds();
        // android.util.Pair compares both members with equals. If the same AD_END processor is
        // already recorded for ads, the per-ad set is already in place from an earlier ad of this
        // break.
        if (this.eventProcessors.containsKey(ads) && this.eventProcessors.get(ads).contains(
                new android.util.Pair<EventType, EventProcessor>(AdsEventTypes.AD_END, this.eventProcessorAdEnd))) {
            return;
        }
        // Quartiles come from the ads dispatcher; playback state and volume come from the player.
        addEventProcessor(ads, AdsEventTypes.AD_END, this.eventProcessorAdEnd);
        addEventProcessor(ads, AdsEventTypes.AD_FIRST_QUARTILE, this.commonEventProcessor);
        addEventProcessor(ads, AdsEventTypes.AD_MIDPOINT, this.commonEventProcessor);
        addEventProcessor(ads, AdsEventTypes.AD_THIRD_QUARTILE, this.commonEventProcessor);
        addEventProcessor(this.player, PlayerEventTypes.PAUSE, this.commonEventProcessor);
        addEventProcessor(this.player, PlayerEventTypes.PLAY, this.commonEventProcessor);
        addEventProcessor(this.player, PlayerEventTypes.VOLUMECHANGE, this.volumeChangeEventProcessor);
        addEventProcessor(this.player, PlayerEventTypes.ENDED, this.commonEventProcessor);
        addEventProcessor(this.player, PlayerEventTypes.ERROR, this.commonEventProcessor);
    }

    /**
     * The ad's play head in milliseconds where the event fixes it (its quartiles and end),
     * else TIME_UNAVAILABLE.
     */
    private int adPlayHead(AdEventType type) {
        if (this.isTimeAndDurationWorkaroundApplied) {
            return TIME_UNAVAILABLE;
        }
        switch (type) {
            case AD_EVT_FIRST_QUARTILE:
                return this.adDuration / 4;
            case AD_EVT_MID_POINT:
                return this.adDuration / 2;
            case AD_EVT_THIRD_QUARTILE:
                // Multiplies before dividing so integer division keeps precision: 30000 * 3 / 4 =
                // 22500.
                return this.adDuration * 3 / 4;
            case AD_EVT_COMPLETE:
                return this.adDuration;
            default:
                return TIME_UNAVAILABLE;
        }
    }

    /**
     * Registers on the player's event dispatcher and records the pair for later removal. The
     * record gains an entry even when the same pair is already there.
     */
    final void addEventProcessor(InternalEventDispatcher eventDispatcher, EventType eventType, EventProcessor eventProcessor) {
        this.player.getPlayerEventDispatcher().addEventProcessor(eventDispatcher, eventType, eventProcessor);
        if (!this.eventProcessors.containsKey(eventDispatcher)) {
            this.eventProcessors.put(eventDispatcher, new ArrayList<>());
        }

        this.eventProcessors.get(eventDispatcher).add(new android.util.Pair<>(eventType, eventProcessor));
    }

    /**
     * Static and package-visible so AdBreakEndProcessor can call it. Removes the ad begin
     * processor and every per-ad processor but leaves the break begin and end processors, so the
     * next break starts with trackAd registering the set afresh.
     */
    static void detachAdListeners(MoatAnalyticsIntegration moatIntegration) {
        final AdsImpl ads = (AdsImpl) moatIntegration.player.getAds();

        moatIntegration.removeEventProcessor(ads, AdsEventTypes.AD_BEGIN, moatIntegration.eventProcessorAdBegin);
        moatIntegration.removeEventProcessor(ads, AdsEventTypes.AD_END, moatIntegration.eventProcessorAdEnd);
        moatIntegration.removeEventProcessor(ads, AdsEventTypes.AD_FIRST_QUARTILE, moatIntegration.commonEventProcessor);
        moatIntegration.removeEventProcessor(ads, AdsEventTypes.AD_MIDPOINT, moatIntegration.commonEventProcessor);
        moatIntegration.removeEventProcessor(ads, AdsEventTypes.AD_THIRD_QUARTILE, moatIntegration.commonEventProcessor);



        moatIntegration.removeEventProcessor(moatIntegration.player, PlayerEventTypes.PAUSE, moatIntegration.commonEventProcessor);
        moatIntegration.removeEventProcessor(moatIntegration.player, PlayerEventTypes.PLAY, moatIntegration.commonEventProcessor);

        moatIntegration.removeEventProcessor(moatIntegration.player, PlayerEventTypes.VOLUMECHANGE, moatIntegration.volumeChangeEventProcessor);
        moatIntegration.removeEventProcessor(moatIntegration.player, PlayerEventTypes.ENDED, moatIntegration.commonEventProcessor);
        moatIntegration.removeEventProcessor(moatIntegration.player, PlayerEventTypes.ERROR, moatIntegration.commonEventProcessor);
    }

    /**
     * Acts only for dispatchers in the record; otherwise the dispatcher is left untouched. The
     * dispatcher removal runs once, while the rebuilt list drops every recorded copy of the pair,
     * matched by identity.
     */
    private void removeEventProcessor(InternalEventDispatcher eventDispatcher, EventType eventType, EventProcessor eventProcessor) {
        if (this.eventProcessors.containsKey(eventDispatcher)) {
            ArrayList<android.util.Pair<EventType, EventProcessor>> filteredList = new ArrayList<>();
            this.player.getPlayerEventDispatcher().removeEventProcessor(eventDispatcher, eventType, eventProcessor);
            for(android.util.Pair<EventType, EventProcessor> event : this.eventProcessors.get(eventDispatcher)) {
                if (event.first != eventType || event.second != eventProcessor) {
                    filteredList.add(event);
                }
            }
            this.eventProcessors.put(eventDispatcher, filteredList);
        }
    }

    /**
     * Synchronized with the start block in handleNewSource. Unregisters every recorded processor,
     * including the break begin and end processors, and empties the record. It also ends any
     * active tracking and discards the tracker, so the next source starts a new one.
     */
    protected synchronized void stop() {
        if (!this.isRunning) {
            return;
        }

        for(Map.Entry<InternalEventDispatcher, List<android.util.Pair<EventType, EventProcessor>>> set :
            this.eventProcessors.entrySet()) {
            for(android.util.Pair<EventType, EventProcessor> event : set.getValue()) {
                this.player.getPlayerEventDispatcher().removeEventProcessor(set.getKey(), event.first, event.second);
            }

            set.getValue().clear();
        }

        this.eventProcessors.clear();
        // moatHelper is null before any start, hence the null check.
        if (this.moatHelper != null && this.isTracking) {
            this.moatHelper.stopTracking();
        }

        this.isTracking = false;
        this.moatHelper = null;
        this.isRunning = false;
    }

    /**
     * Always hands the source back through the callback unchanged; only the Moat setup depends on
     * it.
     */
    @Override
    public void handleNewSource(SourceDescription source, RequestCallback<SourceDescription> callback) {
        if (source != null) {
            // Global options take priority; when they are absent, the first MOAT entry among the
            // source's analytics descriptions is used.
            MoatOptions moatOptions = this.globalMoatOptions;
            if (moatOptions == null) {
                for(AnalyticsDescription analyticsDescription : source.getAnalytics()) {
                    if (analyticsDescription.getIntegration() == AnalyticsIntegration.MOAT) {
                        moatOptions = (MoatOptions)analyticsDescription;
                        break;
                    }
                }
            }

            if (moatOptions != null) {

                // Each source with Moat options restarts tracking, so the previous tracker and all
                // its processors are removed first.
                if (this.isRunning) {
                    this.stop();
                }

                synchronized(this) {
                    if (!this.isRunning) {
                        this.moatHelper = new MoatReflectionTracker(moatOptions.getNamespace());
                        // isRunning takes the start result, but the break processors below are
                        // registered either way.
                        this.isRunning = this.moatHelper.start(moatOptions, this.valsaFenGlobal.getApplication());

                        // AD_BREAK_BEGIN and AD_BREAK_END listeners.
                        final AdsImpl ads = (AdsImpl) this.player.getAds();
                        this.addEventProcessor(ads, AdsEventTypes.AD_BREAK_BEGIN, new AdBreakBeginProcessor(this, ads));
                        this.addEventProcessor(ads, AdsEventTypes.AD_BREAK_END, new AdBreakEndProcessor(this));
                    }
                }
            } else {
                // A source without Moat options, or no source at all, ends any current tracking.
                this.stop();
            }
        } else {
            this.stop();
        }

        callback.handleResult(source);
    }
}
