/*
 * Wraps a controller's ping reply as an event that carries the reply as JSON text. The factory
 * takes the nested "response" object and turns it into a string with toString instead of mapping
 * it to a class. Callers receive that text from getResponse and must parse it themselves to read
 * any fields.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecPingResponseEvent;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecController;
import com.valsafen.android.internal.valsatec.ValsaTecEventFactory;

import java.util.Date;

import json.JsonReader;

import org.json.JSONObject;

public class PingResponseEvent extends BaseResponseEvent<ValsaTecPingResponseEvent> implements ValsaTecPingResponseEvent {

    public static final ValsaTecEventFactory<ValsaTecPingResponseEvent> FACTORY = new ValsaTecEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Casting checks that the source is a ValsaTecController; any other dispatcher throws
            // ClassCastException.
            ValsaTecController controller = (ValsaTecController) source;
            // The reader reads from the outer event JSON, which holds the "response" object.
            JsonReader reader = new JsonReader(eventObject);
            final JSONObject responseJson = reader.getJSONObject("response");
            // Kept as text, so a response such as {"ok":true} reaches callers as that exact
            // string, with no parsing.
            final String response = responseJson.toString();
            return new PingResponseEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), response);
        }
    };

    /**
     * Serialized JSON of the nested response, set once in the constructor.
     */
    private String response;

    private PingResponseEvent(EventType<ValsaTecPingResponseEvent> type, Date timeStamp, String response) {
        super(type, timeStamp);
        this.response = response;
    }

    /**
     * Returns the stored string unchanged, without parsing it.
     */
    @Override
    public String getResponse() {
        return this.response;
    }

}
