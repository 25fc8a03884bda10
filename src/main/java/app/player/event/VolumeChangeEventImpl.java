/*
 * Converts a volume change payload into an event carrying both the new volume and the playback
 * position. FACTORY reads "currentTime" and "volume" as doubles with JsonReader. The constructor
 * always sets the type to PlayerEventTypes.VOLUMECHANGE, ignoring the definition.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.VolumeChangeEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class VolumeChangeEventImpl extends BasePlayerEvent<VolumeChangeEvent> implements VolumeChangeEvent {

    /**
     * Dotted name of the JavaScript processor function for volume change events.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.player_volumeChangedEvent_processor";

    private final double volume;
    private final double currentTime;

    /**
     * Parameters come as currentTime then volume, the reverse of the field declarations, so the
     * position goes first; {"currentTime": 3.0, "volume": 0.5} becomes (timestamp, 3.0, 0.5).
     */
    public VolumeChangeEventImpl(Date timestamp, double currentTime, double volume) {
        super(PlayerEventTypes.VOLUMECHANGE, timestamp);
        this.currentTime = currentTime;
        this.volume = volume;
    }

    public static final PlayerEventFactory<VolumeChangeEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // The dispatcher must be a PlayerImpl, otherwise this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            double currentTime = json.getDouble("currentTime");

            double volume = json.getDouble("volume");

            return new VolumeChangeEventImpl(InternalConstants.getTimestamp(data), currentTime, volume);
        }

    };

    @Override
    public double getCurrentTime() {
        return currentTime;
    }

    @Override
    public double getVolume() {
        return volume;
    }

}
