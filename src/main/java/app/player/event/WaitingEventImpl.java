/*
 * Builds the waiting event and keeps its playback position as the payload's string. FACTORY reads
 * "currentTime" with JsonReader.getString and the timestamp via InternalConstants. The public
 * constructor fixes the type to PlayerEventTypes.WAITING, no matter which definition FACTORY is
 * given.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.WaitingEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

/**
 * Class implementation of the `WaitingEvent`.
 *
 */
public class WaitingEventImpl extends BasePlayerEvent<WaitingEvent> implements WaitingEvent {

    public static final PlayerEventFactory<WaitingEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // Requires a PlayerImpl dispatcher, or this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            return new WaitingEventImpl(InternalConstants.getTimestamp(data), json.getString("currentTime"));
        }

    };

    /**
     * A String rather than a double, as in LoadedDataEventImpl, so {"currentTime": "8.2"} yields
     * "8.2" with no parsing.
     */
    private final String currentTime;

    public WaitingEventImpl(Date timestamp, String currentTime) {
        super(PlayerEventTypes.WAITING, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public String getCurrentTime() {
        return currentTime;
    }

}
