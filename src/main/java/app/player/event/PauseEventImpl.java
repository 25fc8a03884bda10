/*
 * Builds the pause event and carries the playback position at the pause. FACTORY reads
 * "currentTime" with org.json's optDouble. The constructor pins the type to PlayerEventTypes.PAUSE
 * regardless of the definition FACTORY receives.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PauseEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

/**
 * Class implementation of the `PauseEvent`.
 *
 */
public class PauseEventImpl extends BasePlayerEvent<PauseEvent> implements PauseEvent {

    public static final PlayerEventFactory<PauseEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // Needs a PlayerImpl dispatcher; any other type throws ClassCastException here.
            PlayerImpl player = (PlayerImpl) dispatcher;

            // Defaults to 0.0 when "currentTime" is missing or not numeric, so a payload of {}
            // gives currentTime 0.0; the other position-carrying factories here read through
            // JsonReader instead.
            double currentTime = data.optDouble("currentTime", 0.0);

            return new PauseEventImpl(InternalConstants.getTimestamp(data), currentTime);
        }

    };

    private final double currentTime;
    
    public PauseEventImpl(Date timestamp, double currentTime) {
        super(PlayerEventTypes.PAUSE, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return currentTime;
    }

}
