/*
 * Wraps a controller's ping failure as an event that carries the error text. The factory reads the
 * "error" string from the event JSON and the timestamp from the same object, then passes both to
 * the private constructor. The string is stored as read, and getError returns it unchanged.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecPingErrorEvent;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecController;
import com.valsafen.android.internal.valsatec.ValsaTecEventFactory;

import java.util.Date;

import json.JsonReader;

import org.json.JSONObject;

/**
 * A controller reply event like the ping and preplay responses, sharing the BaseResponseEvent
 * base.
 */
public class PingErrorEvent extends BaseResponseEvent<ValsaTecPingErrorEvent> implements ValsaTecPingErrorEvent {

    public static final ValsaTecEventFactory<ValsaTecPingErrorEvent> FACTORY = new ValsaTecEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Casting checks that the source is a ValsaTecController; any other dispatcher throws
            // ClassCastException.
            ValsaTecController controller = (ValsaTecController) source;
            // Reads "error" from the top level of the event JSON, not from a nested object.
            JsonReader reader = new JsonReader(eventObject);
            final String error = reader.getString("error");
            // Type and timestamp go to the base class, and the error text is kept on this event.
            return new PingErrorEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), error);
        }
    };

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private String error;

    private PingErrorEvent(EventType<ValsaTecPingErrorEvent> type, Date timeStamp, String error) {
        super(type, timeStamp);
        this.error = error;
    }

    @Override
    public String getError() {
        return this.error;
    }
}
