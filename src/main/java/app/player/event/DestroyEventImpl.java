/*
 * Creates an event that carries only a type and a time and reads no field from its payload.
 * FACTORY passes the definition it receives straight through as the event type.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.DestroyEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class DestroyEventImpl extends BasePlayerEvent<DestroyEvent> implements DestroyEvent {

    public static final PlayerEventFactory<DestroyEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {
            // Requires a PlayerImpl dispatcher; anything else fails here with ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            // The timestamp is the local creation time, not a value derived from the data as in the
            // other events.
            return new DestroyEventImpl(definition, new Date());
        }

    };

    /**
     * Private, so FACTORY is the only way to build this event.
     */
    private DestroyEventImpl(EventType<DestroyEvent> type, Date timestamp) {
        super(type, timestamp);
    }

}
