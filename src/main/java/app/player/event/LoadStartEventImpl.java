/*
 * Supplies the factory and the private constructor for a load start event. Because the constructor
 * is private, FACTORY is the only way to obtain one.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.LoadStartEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

/**
 * Load start event with no fields of its own. The type comes from the definition and the timestamp
 * from InternalConstants.getTimestamp(data).
 */
public class LoadStartEventImpl extends BasePlayerEvent<LoadStartEvent> implements LoadStartEvent {

    public static final PlayerEventFactory<LoadStartEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {
            // The dispatcher must be a PlayerImpl, otherwise ClassCastException is thrown here.
            PlayerImpl player = (PlayerImpl) dispatcher;
            // Apart from what getTimestamp reads, no key of data is used here.
            return new LoadStartEventImpl(definition, InternalConstants.getTimestamp(data));
        }
    };

    /**
     * Private, so instances are made only by FACTORY, which passes its definition through
     * unchanged as the type.
     */
    private LoadStartEventImpl(EventType<LoadStartEvent> type, Date timestamp) {
        super(type, timestamp);
    }

}
