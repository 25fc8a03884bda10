/*
 * Creates the loaded data event, which records the playback position as text. FACTORY reads
 * "currentTime" with getString rather than getDouble and passes the definition as the type along
 * with the payload's timestamp. getCurrentTime returns that string without parsing it.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.LoadedDataEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class LoadedDataEventImpl extends BasePlayerEvent<LoadedDataEvent> implements LoadedDataEvent {

    public static final PlayerEventFactory<LoadedDataEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // Casting fails with ClassCastException unless the dispatcher is a PlayerImpl.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);
            return new LoadedDataEventImpl(definition, InternalConstants.getTimestamp(data), json.getString("currentTime"));
        }
    };

    /**
     * A String, unlike the double currentTime of the play and pause events, so callers that need a
     * number must parse it themselves.
     */
    private final String currentTime;

    public LoadedDataEventImpl(EventType<LoadedDataEvent> type, Date timestamp, String currentTime) {
        super(type, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public String getCurrentTime() {
        return currentTime;
    }

}
