/*
 * Builds a controller's preplay reply event, choosing the concrete response class from the reply's
 * own "type" field. The factory reads the nested "response" object, converts its "type" string
 * with ValsaTecPreplayResponseType.from, and maps the same object with JsonHelper onto
 * PreplayVodResponse or PreplayLiveResponse. The result is stored with the JSON timestamp and
 * handed out through the ValsaTecPreplayBaseResponse interface.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecPreplayResponseEvent;
import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayBaseResponse;
import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayResponseType;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecController;
import com.valsafen.android.internal.valsatec.ValsaTecEventFactory;

import app.valsatec.PreplayBaseResponse;
import app.valsatec.PreplayLiveResponse;
import app.valsatec.PreplayVodResponse;
import java.util.Date;
import json.serializer.JsonHelper;
import json.JsonReader;

import org.json.JSONObject;

/**
 * Extends BaseResponseEvent like the other controller reply events here.
 */
public class PreplayResponseEvent extends BaseResponseEvent<ValsaTecPreplayResponseEvent> implements ValsaTecPreplayResponseEvent {

    public static final ValsaTecEventFactory<ValsaTecPreplayResponseEvent> FACTORY = new ValsaTecEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Any dispatcher that is not a ValsaTecController makes this cast throw
            // ClassCastException.
            ValsaTecController controller = (ValsaTecController) source;

            JsonReader reader = new JsonReader(eventObject);
            // Both the type lookup and the mapping below read this one nested object, not the
            // outer event JSON.
            JSONObject objectResponse = reader.getJSONObject("response");

            // "type" is read from inside the response, so the reply decides its own class. The
            // outer event keeps only the timestamp.
            ValsaTecPreplayResponseType responseType = ValsaTecPreplayResponseType.from(new JsonReader(objectResponse).getString("type"));

            // Stays null when from returns null (an unknown type), and getResponse then returns
            // null.
            PreplayBaseResponse response = null;
            // Switching on a null enum throws NullPointerException, so this check keeps unknown
            // types out of the switch.
            if (responseType != null) {
                // VOD parses as PreplayVodResponse and LIVE as PreplayLiveResponse.
                switch (responseType) {
                    case VOD:
                        // Maps the whole response text, including its "type" field, onto the VOD
                        // class.
                        response = JsonHelper.fromJson(objectResponse.toString(), PreplayVodResponse.class);
                        break;
                    case LIVE:
                        response = JsonHelper.fromJson(objectResponse.toString(), PreplayLiveResponse.class);
                        break;
                }
            }
            // The event is built even when response is null, so callers must handle a null
            // response.
            return new PreplayResponseEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), response);
        }
    };

    /**
     * Holds the VOD or LIVE subclass chosen above, or null, set once in the constructor.
     */
    private PreplayBaseResponse response;

    private PreplayResponseEvent(EventType<ValsaTecPreplayResponseEvent> type, Date timeStamp, PreplayBaseResponse response) {
        super(type, timeStamp);
        this.response = response;
    }

    /**
     * Returns the stored PreplayBaseResponse through its API interface. Callers can tell VOD from
     * LIVE only by the runtime class or the data it carries.
     */
    @Override
    public ValsaTecPreplayBaseResponse getResponse() {
        return this.response;
    }
}
