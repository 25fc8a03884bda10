/*
 * Immutable player event that reports new video dimensions together with the current playback
 * position. Its static FACTORY reads "currentTime" as a double and "width" and "height" as ints
 * through JsonReader, and takes the timestamp from InternalConstants.getTimestamp. Every instance
 * has the type PlayerEventTypes.RESIZE, whatever definition the factory receives.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.ResizeEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import json.JsonReader;
import org.json.JSONObject;

public class ResizeEventImpl extends BasePlayerEvent<ResizeEvent> implements ResizeEvent {
    private final double currentTime;
    private final int height;
    private final int width;
    public static final PlayerEventFactory<ResizeEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public ResizeEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            return new ResizeEventImpl(InternalConstants.getTimestamp(json), jsonReader.getDouble("currentTime"), jsonReader.getInt("width"), jsonReader.getInt("height"));
        }
    };

    /**
     * Parameter order is width then height, and the factory passes them in that order. Swapping
     * them would exchange the two dimensions.
     */
    public ResizeEventImpl(Date date, double currentTime, int width, int height) {
        // The type is set here rather than passed in, so every instance reports RESIZE.
        super(PlayerEventTypes.RESIZE, date);
        this.currentTime = currentTime;
        this.width = width;
        this.height = height;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
