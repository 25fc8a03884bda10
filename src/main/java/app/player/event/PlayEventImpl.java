/*
 * Produces the play event with the playback position taken from the payload. FACTORY reads
 * "currentTime" as a double via JsonReader and the timestamp via InternalConstants. It then calls
 * the public constructor, which always sets the type to PlayerEventTypes.PLAY.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayEvent;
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
 * Class implementation of the `PlayEvent`.
 *
 */
public class PlayEventImpl extends BasePlayerEvent<PlayEvent> implements PlayEvent {

    public static final PlayerEventFactory<PlayEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // The dispatcher must be a PlayerImpl, or this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            double currentTime = json.getDouble("currentTime");
            // The definition argument is dropped, so the type comes only from the constructor; for
            // example, a payload {"currentTime": 4.0} gives a PLAY event at 4.0.
            return new PlayEventImpl(InternalConstants.getTimestamp(data), currentTime);
        }

    };

    private final double currentTime;

    public PlayEventImpl(Date timestamp, double currentTime) {
        super(PlayerEventTypes.PLAY, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return currentTime;
    }

}
