package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.VolumeChangeEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

import jsonutil.JsonReader;

/**
 * Volume change event. Its type is fixed to VOLUMECHANGE, so the factory's definition argument
 * plays no part.
 */
public class VolumeChangeEventImpl extends BasePlayerEvent<VolumeChangeEvent> implements VolumeChangeEvent {

    /**
     * Processor function name, the kind of value the three-argument PlayerEventType constructor
     * takes.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.player_volumeChangedEvent_processor";

    private final double volume;
    private final double currentTime;

    public VolumeChangeEventImpl(Date timestamp, double currentTime, double volume) {
        super(PlayerEventTypes.VOLUMECHANGE, timestamp);
        this.currentTime = currentTime;
        this.volume = volume;
    }

    public static final PlayerEventFactory<VolumeChangeEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(h_2 jsb, c_2 definition, JSONObject config, EventDispatcher destination) {

            a_2 player = (a_2) destination;
            JsonReader json = new JsonReader(config);

            double currentTime = json.getDouble("currentTime");

            double volume = json.getDouble("volume");

            // The constructor expects currentTime before volume. Both are double, so swapping them
            // still compiles and silently exchanges the values.
            return new VolumeChangeEventImpl(b_2.c(config), currentTime, volume);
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
