/*
 * Immutable player event that carries the playback position while a seek is under way, with the
 * type fixed to PlayerEventTypes.SEEKING. The static FACTORY gets the timestamp from
 * InternalConstants.getTimestamp and reads "currentTime" with JSONObject.optDouble and a default
 * of 0.0. An absent or non-numeric value therefore yields 0.0 rather than an exception.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.SeekingEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class SeekingEventImpl extends BasePlayerEvent<SeekingEvent> implements SeekingEvent {
    /**
     * Position reported during seeking; defaults to 0.0 when the payload gives none.
     */
    private final double currentTime;
    public static final PlayerEventFactory<SeekingEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public SeekingEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            return new SeekingEventImpl(InternalConstants.getTimestamp(json), json.optDouble("currentTime", 0.0d));
        }
    };

    public SeekingEventImpl(Date date, double currentTime) {
        super(PlayerEventTypes.SEEKING, date);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }
}
