/*
 * FACTORY turns the web player's state-change JSON into this event, taking the timestamp from
 * InternalConstants.getTimestamp and the state from PlayerCastState.from. The private constructor
 * leaves FACTORY as the only way to build one.
 */
package com.valsafen.android.internal.chromecast;

import com.valsafen.android.api.cast.chromecast.PlayerCastState;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.chromecast.CastStateChangeEvent;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

/**
 * The player's cast state changed; the web player sends the new state by name.
 */
public class CastStateChangeEventImpl extends BaseEvent<CastStateChangeEvent> implements CastStateChangeEvent {

    public static final EventFactory<CastStateChangeEvent, ChromecastImpl> FACTORY = new EventFactory<CastStateChangeEvent, ChromecastImpl>() {
        @Override
        public CastStateChangeEvent createEvent(JavaScriptBridge javaScript, EventTypeDefinition<CastStateChangeEvent, ChromecastImpl> type,
                                                JSONObject json, ChromecastImpl chromecast) {
            // A missing "state" key reaches PlayerCastState.from as optString's empty default, not
            // as null, so from decides what an absent state maps to.
            return new CastStateChangeEventImpl(type, InternalConstants.getTimestamp(json), PlayerCastState.from(json.optString("state")));
        }
    };

    /**
     * Final and set once at creation, so every listener sees the state that was parsed then.
     */
    private final PlayerCastState state;

    private CastStateChangeEventImpl(EventType<CastStateChangeEvent> type, Date date, PlayerCastState state) {
        super(type, date);
        this.state = state;
    }

    @Override
    public PlayerCastState getState() {
        return state;
    }
}
