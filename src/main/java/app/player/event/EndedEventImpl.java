/*
 * Represents the end of playback and carries the playback position at which it ended. FACTORY
 * reads "currentTime" as a double through JsonReader and takes the timestamp from the payload via
 * InternalConstants.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.EndedEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

/**
 * Class implementation of the `EndedEvent`.
 *
 */
public class EndedEventImpl extends BasePlayerEvent<EndedEvent> implements EndedEvent {

    public static final PlayerEventFactory<EndedEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // The dispatcher must be a PlayerImpl, or this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            final double currentTime = json.getDouble("currentTime");

            // The definition argument is not passed on, so the event type stays
            // PlayerEventTypes.ENDED whatever definition the factory is called with.
            return new EndedEventImpl(InternalConstants.getTimestamp(data), currentTime);
        }

    };

    /**
     * Position when playback ended; for a payload {"currentTime": 93.4} getCurrentTime returns
     * 93.4.
     */
    private final double currentTime;

    public EndedEventImpl(Date timestamp, double currentTime) {
        super(PlayerEventTypes.ENDED, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return currentTime;
    }

}
