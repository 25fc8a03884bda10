package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.TimeUpdateEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import app.json.JsonReader;
import org.json.JSONObject;

/**
 * Time update event with the playback position and an optional program date-time.
 */
public class TimeUpdateEventImpl extends BasePlayerEvent<TimeUpdateEvent> implements TimeUpdateEvent {
    private final Date currentProgramDateTime;
    private final double currentTime;
    /**
     * Builds the event from the JSON payload; the event type is fixed to TIMEUPDATE.
     */
    public static final PlayerEventFactory<TimeUpdateEvent> FACTORY = new PlayerEventFactory<TimeUpdateEvent>() {
        @Override // com.valsafen.android.internal.event.player.PlayerEventFactory
        public TimeUpdateEvent createEvent(h_2 javaScriptBridge, c_2 eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            // When currentProgramDateTime is absent the date stays null, so callers must handle
            // null.
            return new TimeUpdateEventImpl(b_2.c(json), jsonReader.getDouble("currentTime"), jsonReader.has("currentProgramDateTime") ? b_2.b(jsonReader.getString("currentProgramDateTime")) : null);
        }
    };

    public TimeUpdateEventImpl(Date date, double currentTime, Date currentProgramDateTime) {
        super(PlayerEventTypes.TIMEUPDATE, date);
        this.currentTime = currentTime;
        this.currentProgramDateTime = currentProgramDateTime;
    }

    @Override // com.valsafen.android.api.event.player.TimeUpdateEvent
    public Date getCurrentProgramDateTime() {
        return this.currentProgramDateTime;
    }

    @Override // com.valsafen.android.api.event.player.TimeUpdateEvent
    public double getCurrentTime() {
        return this.currentTime;
    }
}
