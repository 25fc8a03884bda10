/*
 * Immutable player event that records the playback position after a seek, always typed as
 * PlayerEventTypes.SEEKED. The static FACTORY takes the timestamp from
 * InternalConstants.getTimestamp and reads "currentTime" with JSONObject.optDouble. If the key is
 * missing or not numeric, the value falls back to 0.0 instead of failing; for example, the payload
 * {} yields currentTime 0.0.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.SeekedEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class SeekedEventImpl extends BasePlayerEvent<SeekedEvent> implements SeekedEvent {
    /**
     * Position after the seek; 0.0 when the payload lacked a usable value.
     */
    private final double currentTime;
    public static final PlayerEventFactory<SeekedEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public SeekedEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            return new SeekedEventImpl(InternalConstants.getTimestamp(json), json.optDouble("currentTime", 0.0d));
        }
    };

    public SeekedEventImpl(Date date, double currentTime) {
        super(PlayerEventTypes.SEEKED, date);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }
}
