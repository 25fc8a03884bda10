/*
 * Immutable player event that records the playback position at the moment it was raised. The
 * static FACTORY turns a JSON payload into an instance. It takes the timestamp from
 * InternalConstants.getTimestamp and reads "currentTime" as a double through JsonReader. The type
 * is not fixed here: the EventTypeDefinition given to the factory becomes the event's type.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.CanPlayThroughEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import json.JsonReader;
import org.json.JSONObject;

public class CanPlayThroughEventImpl extends BasePlayerEvent<CanPlayThroughEvent> implements CanPlayThroughEvent {
    /**
     * Position taken from the payload's "currentTime"; it never changes after construction.
     */
    private final double currentTime;
    public static final PlayerEventFactory<CanPlayThroughEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public CanPlayThroughEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            return new CanPlayThroughEventImpl(eventTypeDefinition, InternalConstants.getTimestamp(json), jsonReader.getDouble("currentTime"));
        }
    };

    public CanPlayThroughEventImpl(EventType<CanPlayThroughEvent> eventType, Date date, double currentTime) {
        super(eventType, date);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }
}
