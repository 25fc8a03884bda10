package com.valsafen.android.internal.source.moat;

import android.view.View;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MOAT analytics integration.
 */
public class MoatAnalyticsIntegration implements AsyncSourceChangePreProcessor {
    private static final int MAX_AD_DURATION = 20;
    private static final Integer TIME_UNAVAILABLE = Integer.MIN_VALUE;

    private static final String GDFP_STRING = "GDFP";
    private ContentProtectionIntegrationFactory valsaFenGlobal;
    private PlayerImpl player;
    private View adHolderView;
    /**
     * Mirrors every processor registered through addEventProcessor, keyed by dispatcher, so stop()
     * can unregister all of them without knowing the event types.
     */
    private HashMap<InternalEventDispatcher, List<android.util.Pair<EventType, EventProcessor>>> eventProcessors = new HashMap<>();
    private boolean isRunning;
    private MoatOptions globalMoatOptions;
    private MoatInterface moatHelper;
    private boolean isTracking;
    private boolean isTimeAndDurationWorkaroundApplied;
    EventProcessor<AdBeginEvent> eventProcessorAdBegin;
    private EventProcessor<AdEndEvent> eventProcessorAdEnd;
    private EventProcessor<VolumeChangeEvent> volumeChangeEventProcessor;
    private EventProcessor commonEventProcessor;

    /**
     * Registers with the player dispatcher first, then records the pair. A repeated registration
     * is kept as a separate entry.
     */
    final void addEventProcessor(InternalEventDispatcher eventDispatcher, EventType eventType, EventProcessor eventProcessor) {
        this.player.getPlayerEventDispatcher().addEventProcessor(eventDispatcher, eventType, eventProcessor);
        if (!this.eventProcessors.containsKey(eventDispatcher)) {
            this.eventProcessors.put(eventDispatcher, new ArrayList<>());
        }

        this.eventProcessors.get(eventDispatcher).add(new android.util.Pair<>(eventType, eventProcessor));
    }

    /**
     * Unregisters ad begin and end, the quartile events, and player pause, play, volume change,
     * ended and error. The break begin and end processors are left in place.
     */
    static void attachListeners(MoatAnalyticsIntegration moatIntegration) {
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
     * Does nothing unless this dispatcher has recorded entries. The list is rebuilt instead of
     * edited in place, and every entry matching both type and processor by reference is dropped.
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
     * Returns at once when not running, so a repeated call is harmless. stopTracking is called
     * only while a tracker is active, and the helper is dropped so the next source builds a fresh
     * one.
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
        if (this.moatHelper != null && this.isTracking) {
            this.moatHelper.stopTracking();
        }

        this.isTracking = false;
        this.moatHelper = null;
        this.isRunning = false;
    }

    @Override
    public void handleNewSource(SourceDescription source, RequestCallback<SourceDescription> callback) {
        if (source != null) {
            // Global options take precedence. The source's analytics list is searched only when
            // none are set, and the first MOAT entry found is used.
            MoatOptions moatOptions = this.globalMoatOptions;
            if (moatOptions == null) {
                moatOptions = null;

                for(AnalyticsDescription analyticsDescription : source.getAnalytics()) {
                    if (analyticsDescription.getIntegration() == AnalyticsIntegration.MOAT) {
                        moatOptions = (MoatOptions)analyticsDescription;
                        break;
                    }
                }
            }

            if (moatOptions != null) {

                // A running session is torn down before another starts, so each new source gets
                // its own tracker and break listeners.
                if (this.isRunning) {
                    this.stop();
                }

                // isRunning is checked again under the lock because stop() has already released
                // it.
                synchronized(this) {
                    if (!this.isRunning) {
                        this.moatHelper = new MoatReflectionTracker(moatOptions.getNamespace());
                        // isRunning holds only whether start succeeded. The break listeners below
                        // are added either way.
                        this.isRunning = this.moatHelper.start(moatOptions, this.valsaFenGlobal.getApplication());

                        // AD_BREAK_BEGIN and AD_BREAK_END listeners.
                        final AdsImpl ads = (AdsImpl) this.player.getAds();
                        this.addEventProcessor(ads, AdsEventTypes.AD_BREAK_BEGIN, new AdBreakBeginProcessor(this, ads));
                        this.addEventProcessor(ads, AdsEventTypes.AD_BREAK_END, new AdBreakEndProcessor(this));
                    }
                }
            } else {
                // A source without MOAT options stops any running session.
                this.stop();
            }
        } else {
            this.stop();
        }

        // On every path that does not throw, the callback receives the source unchanged.
        callback.handleResult(source);
    }
}
