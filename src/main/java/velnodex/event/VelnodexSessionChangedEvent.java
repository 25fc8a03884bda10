/*
 * Session-changed event for Velnodex with no fields of its own. Its private constructor leaves the
 * static FACTORY as the only way to create it, and FACTORY builds it from the event type
 * definition and the timestamp in the incoming data.
 */
package velnodex.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.velnodex.SessionChangedEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;
import velnodex.VelnodexImpl;

import java.util.Date;

import org.json.JSONObject;

public class VelnodexSessionChangedEvent extends VelnodexEventBase<SessionChangedEvent>
        implements SessionChangedEvent {

    public static final EventFactory<SessionChangedEvent, VelnodexImpl> FACTORY = new EventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge bridge,
                                 EventTypeDefinition type,
                                 JSONObject data,
                                 EventDispatcher dispatcher) {
            @SuppressWarnings("unused")
            VelnodexImpl ssi = (VelnodexImpl) dispatcher;
            // Only the timestamp is taken from data, through InternalConstants.getTimestamp; the
            // bridge and the rest of the payload are not read.
            return new VelnodexSessionChangedEvent(type, InternalConstants.getTimestamp(data));
        }
    };

    private VelnodexSessionChangedEvent(EventType<SessionChangedEvent> type, Date timestamp) {
        super(type, timestamp);
    }
}
