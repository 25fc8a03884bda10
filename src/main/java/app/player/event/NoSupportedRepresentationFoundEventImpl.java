/*
 * Defines a player event with no fields of its own, built only from the definition's type and the
 * payload's timestamp. The event exposes no getters beyond those it inherits from BasePlayerEvent.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.NoSupportedRepresentationFoundEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class NoSupportedRepresentationFoundEventImpl extends BasePlayerEvent<NoSupportedRepresentationFoundEvent> implements NoSupportedRepresentationFoundEvent {

    public static final PlayerEventFactory<NoSupportedRepresentationFoundEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // The dispatcher must be a PlayerImpl, otherwise this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            // Only the timestamp is taken from the data; any other keys in the payload are ignored.
            return new NoSupportedRepresentationFoundEventImpl(definition, InternalConstants.getTimestamp(data));
        }
    };

    /**
     * Private, so instances come only from FACTORY, which passes its definition argument through
     * unchanged as the type.
     */
    private NoSupportedRepresentationFoundEventImpl(EventType<NoSupportedRepresentationFoundEvent> type, Date timestamp) {
        super(type, timestamp);
    }

}
