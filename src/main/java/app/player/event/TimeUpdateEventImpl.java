/*
 * Immutable player event reporting playback progress, always typed as PlayerEventTypes.TIMEUPDATE.
 * The static FACTORY reads "currentTime" as a double through JsonReader and takes the timestamp
 * from InternalConstants.getTimestamp. It reads "currentProgramDateTime" only when the key is
 * present, passing its string to InternalConstants.parseDateOrNull. When the key is absent, the
 * program date-time is null.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.TimeUpdateEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import json.JsonReader;
import org.json.JSONObject;

public class TimeUpdateEventImpl extends BasePlayerEvent<TimeUpdateEvent> implements TimeUpdateEvent {
    /**
     * Null when the payload had no "currentProgramDateTime"; otherwise whatever parseDateOrNull
     * returned.
     */
    private final Date currentProgramDateTime;
    private final double currentTime;
    public static final PlayerEventFactory<TimeUpdateEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public TimeUpdateEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            return new TimeUpdateEventImpl(InternalConstants.getTimestamp(json), jsonReader.getDouble("currentTime"), jsonReader.has("currentProgramDateTime") ? InternalConstants.parseDateOrNull(jsonReader.getString("currentProgramDateTime")) : null);
        }
    };

    public TimeUpdateEventImpl(Date date, double currentTime, Date currentProgramDateTime) {
        super(PlayerEventTypes.TIMEUPDATE, date);
        this.currentTime = currentTime;
        this.currentProgramDateTime = currentProgramDateTime;
    }

    @Override
    public Date getCurrentProgramDateTime() {
        return this.currentProgramDateTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }
}
