/*
 * Built only by FACTORY, since the constructor is private. The factory reads the timestamp and the
 * nested "error" object from the web player's event JSON and keeps a CastError made of its
 * errorCode and description.
 */
package com.valsafen.android.internal.chromecast;

import com.valsafen.android.api.cast.chromecast.CastError;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.chromecast.CastErrorEvent;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

/**
 * Casting failed; the web player sends the error's code and description.
 */
public class CastErrorEventImpl extends BaseEvent<CastErrorEvent> implements CastErrorEvent {

    /**
     * The bridge and chromecast arguments are not read. Only the type and the JSON shape the
     * event.
     */
    public static final EventFactory<CastErrorEvent, ChromecastImpl> FACTORY = new EventFactory<CastErrorEvent, ChromecastImpl>() {
        @Override
        public CastErrorEvent createEvent(JavaScriptBridge javaScript, EventTypeDefinition<CastErrorEvent, ChromecastImpl> type,
                                          JSONObject json, ChromecastImpl chromecast) {
            JSONObject error = json.optJSONObject("error");
            // The error is null when "error" is missing or is not an object. Missing keys inside a
            // present object still give a CastError, because optString fills them with its empty
            // default.
            CastError castError = error == null ? null
                    : new CastError(error.optString("errorCode"), error.optString("description"));
            return new CastErrorEventImpl(type, InternalConstants.getTimestamp(json), castError);
        }
    };

    private final CastError error;

    private CastErrorEventImpl(EventType<CastErrorEvent> type, Date date, CastError error) {
        super(type, date);
        this.error = error;
    }

    @Override
    public CastError getError() {
        return error;
    }
}
