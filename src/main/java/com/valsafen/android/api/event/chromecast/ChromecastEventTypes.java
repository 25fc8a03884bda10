/*
 * The Chromecast event types as constants, each pairing the web player's event name with the
 * factory that builds the Java event from its JSON.
 */
package com.valsafen.android.api.event.chromecast;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.chromecast.CastErrorEventImpl;
import com.valsafen.android.internal.chromecast.CastStateChangeEventImpl;
import com.valsafen.android.internal.event.EventTypeDefinition;

/**
 * Event types of the player's Chromecast.
 */
public class ChromecastEventTypes {

    public static final EventType<CastStateChangeEvent> STATECHANGE =
            new EventTypeDefinition<>("statechange", CastStateChangeEventImpl.FACTORY);

    /**
     * The event's CastError is null when the JSON has no "error" object.
     */
    public static final EventType<CastErrorEvent> ERROR =
            new EventTypeDefinition<>("error", CastErrorEventImpl.FACTORY);
}
