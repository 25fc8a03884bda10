/*
 * Wraps a duration change reported in a JSON payload as a player event. FACTORY reads "duration"
 * with org.json's optDouble. It passes that value, boxed, to the private constructor together with
 * the definition's type and the payload's timestamp.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.DurationChangeEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class DurationChangeEventImpl extends BasePlayerEvent<DurationChangeEvent> implements DurationChangeEvent {

    public static final PlayerEventFactory<DurationChangeEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            PlayerImpl player = (PlayerImpl) dispatcher;
            // optDouble yields NaN when "duration" is missing or not numeric, so a payload of {}
            // produces an event whose duration is NaN rather than null.
            return new DurationChangeEventImpl(definition, InternalConstants.getTimestamp(data), data.optDouble("duration"));
        }

    };

    /**
     * Declared as a boxed Double, but because it is autoboxed from optDouble, FACTORY never stores
     * null here.
     */
    private final Double duration;
    
    private DurationChangeEventImpl(EventType<DurationChangeEvent> type, Date timestamp, Double duration) {
        super(type, timestamp);
        this.duration = duration;
    }

    @Override
    public Double getDuration() {
        return duration;
    }

}
