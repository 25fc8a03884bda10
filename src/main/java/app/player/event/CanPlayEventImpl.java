/*
 * Immutable player event that carries the playback position at which it fired. Its static FACTORY
 * builds an instance from a JSON payload. The timestamp comes from InternalConstants.getTimestamp,
 * and the position comes from the "currentTime" key through JsonReader. The event type is whatever
 * EventTypeDefinition the caller supplies, so this one class can back any type it is handed.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.CanPlayEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import json.JsonReader;
import org.json.JSONObject;

public class CanPlayEventImpl extends BasePlayerEvent<CanPlayEvent> implements CanPlayEvent {
    /**
     * Playback position read from "currentTime", assigned once in the constructor.
     */
    private final double currentTime;
    public static final PlayerEventFactory<CanPlayEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public CanPlayEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            return new CanPlayEventImpl(eventTypeDefinition, InternalConstants.getTimestamp(json), jsonReader.getDouble("currentTime"));
        }
    };

    public CanPlayEventImpl(EventType<CanPlayEvent> eventType, Date date, double currentTime) {
        super(eventType, date);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }
}
