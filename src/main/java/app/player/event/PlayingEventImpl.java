/*
 * Represents the playing event and holds the playback position from the payload. FACTORY reads
 * "currentTime" as a double through JsonReader and takes the timestamp via
 * InternalConstants.getTimestamp. The public constructor fixes the type to
 * PlayerEventTypes.PLAYING, so the definition passed to FACTORY does not affect it.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.PlayingEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

/**
 * Class implementation of the `PlayingEvent`.
 *
 */
public class PlayingEventImpl extends BasePlayerEvent<PlayingEvent> implements PlayingEvent {

    public static final PlayerEventFactory<PlayingEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // Fails with ClassCastException unless the dispatcher is a PlayerImpl.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            double currentTime = json.getDouble("currentTime");
            return new PlayingEventImpl(InternalConstants.getTimestamp(data), currentTime);
        }

    };

    /**
     * Set once in the constructor; for a payload {"currentTime": 12.5} getCurrentTime returns
     * 12.5.
     */
    private final double currentTime;

    public PlayingEventImpl(Date timestamp, double currentTime) {
        super(PlayerEventTypes.PLAYING, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }

}
