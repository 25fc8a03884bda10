package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.ResizeEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import app.json.JsonReader;
import org.json.JSONObject;

/**
 * Resize event carrying the playback time and the new video width and height.
 */
public class ResizeEventImpl extends BasePlayerEvent<ResizeEvent> implements ResizeEvent {
    private final double currentTime;
    private final int height;
    private final int width;
    /**
     * Builds the event from the JSON payload; the date is taken from the same payload.
     */
    public static final PlayerEventFactory<ResizeEvent> FACTORY = new PlayerEventFactory<ResizeEvent>() {
        @Override // com.valsafen.android.internal.event.player.PlayerEventFactory
        public ResizeEvent createEvent(h_2 javaScriptBridge, c_2 eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            // Width is read before height to match the constructor's order; swapping them would
            // transpose the size.
            return new ResizeEventImpl(b_2.c(json), jsonReader.getDouble("currentTime"), jsonReader.getInt("width"), jsonReader.getInt("height"));
        }
    };

    public ResizeEventImpl(Date date, double currentTime, int width, int height) {
        // The type is always RESIZE; unlike CanPlay, the eventTypeDefinition passed to the factory
        // is ignored.
        super(PlayerEventTypes.RESIZE, date);
        this.currentTime = currentTime;
        this.width = width;
        this.height = height;
    }

    @Override // com.valsafen.android.api.event.player.ResizeEvent
    public double getCurrentTime() {
        return this.currentTime;
    }

    @Override // com.valsafen.android.api.event.player.ResizeEvent
    public int getHeight() {
        return this.height;
    }

    @Override // com.valsafen.android.api.event.player.ResizeEvent
    public int getWidth() {
        return this.width;
    }
}
