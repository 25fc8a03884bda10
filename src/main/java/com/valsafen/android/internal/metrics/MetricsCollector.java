/*
 * Keeps the latest playback metrics by polling the page's player object every two seconds while
 * content plays. A PLAY event starts a single Timer and ENDED stops it. Each tick calls
 * fetchMetrics, which evaluates the player's metrics property in JavaScript and parses the
 * returned JSON into MetricsImpl. A source change clears the stored metrics and lets the change go
 * ahead.
 */
package com.valsafen.android.internal.metrics;

import android.webkit.ValueCallback;

import com.valsafen.android.api.event.player.EndedEvent;
import com.valsafen.android.api.event.player.PlayEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.metrics.Metrics;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.player.AsyncSourceChangePreProcessor;
import com.valsafen.android.internal.player.PlayerImpl;

import java.util.Timer;

import json.JsonReader;
import json.serializer.JsonHelper;

public class MetricsCollector implements AsyncSourceChangePreProcessor {

    /**
     * Polling period in milliseconds.
     */
    private static final int METRICS_TIMER_PERIOD = 2000;

    private PlayerImpl player;
    private MetricsImpl metrics = null;
    /**
     * Non-null exactly while polling runs; startMetricsTimer checks it so a repeated PLAY event
     * never starts a second timer.
     */
    private Timer metricsTimer = null;

    public MetricsCollector(PlayerImpl player) {
        this.player = player;
        registerPlayerListeners();
    }

    private void registerPlayerListeners() {
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.PLAY, new MetricsTimerHandler());
        player.getPlayerEventDispatcher().addEventProcessor(player, PlayerEventTypes.ENDED, new EventProcessor<EndedEvent>() {
            @Override
            public void handle(EndedEvent event, JsonReader metaData) {
                onEnded();
            }

            private void onEnded() {
                stopMetricsTimer();
            }
        });
    }

    private class MetricsTimerHandler implements EventProcessor<PlayEvent> {
        @Override
        public void handle(PlayEvent event, JsonReader metaData) {
            startMetricsTimer();
        }

        public void startMetricsTimer() {
            if (metricsTimer == null) {
                metricsTimer = new Timer();
                // The first fetch runs at once, then every 2000 ms, on the Timer's own thread.
                metricsTimer.schedule(new MetricsTimerTask(MetricsCollector.this), 0, METRICS_TIMER_PERIOD);
            }
        }
    }

    /**
     * Cancelling discards the Timer; the next PLAY creates a fresh one.
     */
    public void stopMetricsTimer() {
        if (metricsTimer != null) {
            metricsTimer.cancel();
            metricsTimer = null;
        }
    }

    @Override
    public void handleNewSource(SourceDescription sourceDescription, RequestCallback<SourceDescription> callback) {
        // Clears the old source's metrics, so getMetrics returns null until the next fetch; the
        // source itself is passed on unchanged.
        this.metrics = null;
        callback.handleResult(sourceDescription);
    }

    /**
     * The last fetched snapshot, or null before any fetch and after a source change.
     */
    public MetricsImpl getMetrics() {
        return metrics;
    }

    public void fetchMetrics(final RequestCallback<Metrics> callback) {
        player.getJavaScript().evaluate(player.getJsRef() + ".metrics", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String json) {
                // Every result replaces the stored snapshot, whether the timer or a caller asked
                // for it.
                metrics = JsonHelper.fromJson(json, MetricsImpl.class);
                // The timer passes no callback, so its fetches only update the stored snapshot.
                if (callback != null) {
                    callback.handleResult(metrics);
                }
            }
        });
    }
}
