/*
 * Implements the Chromecast API by evaluating fire-and-forget scripts on the player's
 * player.cast.chromecast object, and by caching the last cast error and cast state that the player
 * reports as events. The constructor creates the client bridge, which registers Cast listeners and
 * calls back into start and getState, then registers two event processors that keep the caches
 * current. Casting status and the receiver name come from the client bridge's current session
 * bridge.
 */
package com.valsafen.android.internal.chromecast;

import com.google.android.gms.cast.framework.CastContext;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.cast.chromecast.CastError;
import com.valsafen.android.api.cast.chromecast.Chromecast;
import com.valsafen.android.api.cast.chromecast.PlayerCastState;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.chromecast.CastErrorEvent;
import com.valsafen.android.api.event.chromecast.CastStateChangeEvent;
import com.valsafen.android.api.event.chromecast.ChromecastEventTypes;
import com.valsafen.android.api.event.chromecast.ChromecastEvent;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.internal.cast.chromecast.CastSessionBridge;
import com.valsafen.android.internal.cast.chromecast.ChromecastClientBridge;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.event.InternalEventDispatcher;
import com.valsafen.android.internal.util.JavaScriptBridge;

import json.JsonReader;
import json.serializer.JsonHelper;

/**
 * Implementation of the Chromecast API
 */
public class ChromecastImpl implements Chromecast, InternalEventDispatcher<ChromecastEvent> {

    public static final String CHROMECAST_TAG = "Chromecast";
    private static final String CHROMECAST_JS_OBJECT = "player.cast.chromecast";
    public static final String CHROMECAST_START = CHROMECAST_JS_OBJECT + ".start()";
    public static final String CHROMECAST_JOIN = CHROMECAST_JS_OBJECT + ".join()";
    public static final String CHROMECAST_LEAVE = CHROMECAST_JS_OBJECT + ".leave()";
    /**
     * An assignment prefix; setSource appends the serialized source to it.
     */
    public static final String CHROMECAST_SET_SOURCE = CHROMECAST_JS_OBJECT + ".source = ";
    public static final String CHROMECAST_STOP = CHROMECAST_JS_OBJECT + ".stop()";

    /**
     * Bridge to evaluate the Chromecast logic of the JavaScript player.
     */
    private JavaScriptBridge javaScript;
    private AbstractJsEventManager playerEventDispatcher;
    /**
     * Holds the session bridge that isCasting and getReceiverName read.
     */
    private ChromecastClientBridge clientBridge;

    private EventProcessor<CastErrorEvent> errorProcessor;
    private EventProcessor<CastStateChangeEvent> stateChangeProcessor;

    /**
     * Last error reported by the cast backend, if any.
     */
    private CastError lastError;

    /**
     * Last status update for the player's current cast state.
     */
    private PlayerCastState lastPlayerCastState;

    /**
     * Whether the event processors have been attached.
     */
    private boolean areProcessorsAttached;

    public ChromecastImpl(JavaScriptBridge javaScript, AbstractJsEventManager playerEventDispatcher, CastContext castContext, CastStrategy castStrategy) {
        this.javaScript = javaScript;
        this.playerEventDispatcher = playerEventDispatcher;
        // The bridge receives this before the processors are registered. Until the first state
        // change event, getState returns null, which the bridge's CONNECTED check treats as
        // neither connecting nor connected.
        this.clientBridge = new ChromecastClientBridge(javaScript, castContext, castStrategy, this);
        this.errorProcessor = new EventProcessor<CastErrorEvent>() {
            @Override
            public void handle(CastErrorEvent event, JsonReader reader) {
                lastError = event.getError();
            }
        };
        this.stateChangeProcessor = new EventProcessor<CastStateChangeEvent>() {
            @Override
            public void handle(CastStateChangeEvent event, JsonReader reader) {
                lastPlayerCastState = event.getState();
            }
        };
        // Both processors are keyed with this as the target, so the dispatcher routes Chromecast
        // error and state change events to these caches.
        playerEventDispatcher.addEventProcessor(this, ChromecastEventTypes.ERROR, errorProcessor);
        playerEventDispatcher.addEventProcessor(this, ChromecastEventTypes.STATECHANGE, stateChangeProcessor);
        this.areProcessorsAttached = true;
    }

    @Override
    public String getReceiverName() {
        CastSessionBridge session = clientBridge.getCurrentSession();
        // Returns null when there is no current session bridge.
        return session != null ? session.getReceiverName() : null;
    }

    @Override
    public void join() {
        this.javaScript.evaluateJavaScript(CHROMECAST_JOIN, JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public void leave() {
        this.javaScript.evaluateJavaScript(CHROMECAST_LEAVE, JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public void setSource(SourceDescription source) {
        // A null source assigns undefined, giving "player.cast.chromecast.source = undefined";
        // otherwise JsonHelper serializes the source.
        String serializedSource = source == null ? "undefined" : JsonHelper.toJsonString(source);
        this.javaScript.evaluateJavaScript(CHROMECAST_SET_SOURCE + serializedSource, JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public void start() {
        this.javaScript.evaluateJavaScript(CHROMECAST_START, JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public void stop() {
        this.javaScript.evaluateJavaScript(CHROMECAST_STOP, JavaScriptBridge.NOOP_HANDLER);
    }

    @Override
    public <T extends ChromecastEvent> void addEventListener(EventType<T> type, EventListener<? super T> listener) {
        this.playerEventDispatcher.addEventListener(this, type, listener);
    }

    @Override
    public <T extends ChromecastEvent> void removeEventListener(EventType<T> type, EventListener<? super T> listener) {
        this.playerEventDispatcher.removeEventListener(this, type, listener);
    }

    @Override
    public CastError getError() {
        return this.lastError;
    }

    @Override
    public String getJsRef() {
        return CHROMECAST_JS_OBJECT;
    }

    @Override
    public AbstractJsEventManager getPlayerEventDispatcher() {
        return this.playerEventDispatcher;
    }

    @Override
    public PlayerCastState getState() {
        // Null until the first STATECHANGE event has been processed.
        return this.lastPlayerCastState;
    }

    @Override
    public boolean isCasting() {
        // True only while the client bridge holds a session bridge. The bridge creates one on
        // CONNECTED and clears it on every other state change.
        return clientBridge.getCurrentSession() != null;
    }
}
