/*
 * Immutable player event that carries no data beyond its timestamp and type. The static FACTORY
 * takes the timestamp from InternalConstants.getTimestamp and uses the supplied
 * EventTypeDefinition as the type. The class also publishes a constant holding a dotted JavaScript
 * function name for other code to reference.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.SourceChangeEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class SourceChangeEventImpl extends BasePlayerEvent<SourceChangeEvent> implements SourceChangeEvent {
    public static final PlayerEventFactory<SourceChangeEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public SourceChangeEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            return new SourceChangeEventImpl(eventTypeDefinition, InternalConstants.getTimestamp(json));
        }
    };
    /**
     * Dotted JavaScript function path, kept as a public constant.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.player_SourceChangeEvent_processor";

    public SourceChangeEventImpl(EventType<SourceChangeEvent> eventType, Date date) {
        super(eventType, date);
    }
}
