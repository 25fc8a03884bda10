/*
 * Converts a player error payload into an event that offers the error both as a deprecated string
 * and as a structured ValsaFenException. FACTORY reads "error" and "errorObject" and passes them
 * to the public constructor. That constructor always sets the type to PlayerEventTypes.ERROR, so
 * the definition handed to FACTORY has no effect on the event's type.
 */
package app.player.event;

import com.valsafen.android.api.error.ValsaFenException;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.ErrorEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;
import json.serializer.JsonHelper;

/**
 * Class implementation of the ErrorEvent.
 *
 */
public class ErrorEventImpl extends BasePlayerEvent<ErrorEvent> implements ErrorEvent {

    /**
     * Dotted name of the JavaScript processor function for player error events.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.player_errorEvent_processor";

    public static final PlayerEventFactory<ErrorEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // Needs a PlayerImpl dispatcher; any other type throws ClassCastException at this
            // cast.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            // The content protection error factory guards "error" with a has check and falls back
            // to null; here it is read unconditionally.
            String errorString = json.getString("error");

            // errorObject round-trips through its JSON text into a ValsaFenException.
            // getErrorObject returns that object.
            ValsaFenException error = JsonHelper.fromJson(json.getObject("errorObject").toString(), ValsaFenException.class);

            return new ErrorEventImpl(InternalConstants.getTimestamp(data), error, errorString);
        }

    };

    private final String errorString;
    private final ValsaFenException error;

    public ErrorEventImpl(Date timestamp, ValsaFenException error, String errorString) {
        super(PlayerEventTypes.ERROR, timestamp);
        this.errorString = errorString;
        this.error = error;
    }

    @Deprecated
    @Override
    public String getError() {
        return this.errorString;
    }

    @Override
    public ValsaFenException getErrorObject() {
        return error;
    }

}
