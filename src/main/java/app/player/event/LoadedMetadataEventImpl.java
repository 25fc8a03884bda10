/*
 * Builds the loaded metadata event from a payload and carries the playback position as a double.
 * FACTORY reads "currentTime" through JsonReader.getDouble, takes the timestamp via
 * InternalConstants.getTimestamp and uses the definition passed in as the type. The constructor is
 * public, so code outside FACTORY can also create the event directly.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.LoadedMetadataEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class LoadedMetadataEventImpl extends BasePlayerEvent<LoadedMetadataEvent> implements LoadedMetadataEvent {

    public static final PlayerEventFactory<LoadedMetadataEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {
            
            // The dispatcher must be a PlayerImpl, or this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            // Read as a number here, whereas the loaded data event keeps the same key as a string.
            double currentTime = json.getDouble("currentTime");
            return new LoadedMetadataEventImpl(definition, InternalConstants.getTimestamp(data), currentTime);
        }
    };
    
    private final double currentTime;

    public LoadedMetadataEventImpl(EventType<LoadedMetadataEvent> type, Date timestamp, double currentTime) {
        super(type, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }

}
