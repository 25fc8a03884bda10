/*
 * Immutable player event describing a media segment that could not be found. It carries the
 * segment's start time, an error string and a retry count. The constructor is private, so
 * instances come only from the static FACTORY. The factory reads "segmentStartTime" as a double,
 * "error" as a string and "retryCount" as an int through JsonReader, and takes the timestamp from
 * InternalConstants.getTimestamp. The event type is the EventTypeDefinition handed to the factory.
 */
package app.player.event;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.SegmentNotFoundEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import json.JsonReader;
import org.json.JSONObject;

public class SegmentNotFoundEventImpl extends BasePlayerEvent<SegmentNotFoundEvent> implements SegmentNotFoundEvent {
    /**
     * Error text copied from the payload's "error" key.
     */
    private final String error;
    /**
     * Count read from "retryCount", stored as given.
     */
    private final int retryCount;
    /**
     * Start time of the missing segment, from "segmentStartTime".
     */
    private final double segmentStartTime;
    public static final PlayerEventFactory<SegmentNotFoundEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public SegmentNotFoundEvent createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject json, EventDispatcher eventDispatcher) {
            JsonReader jsonReader = new JsonReader(json);
            return new SegmentNotFoundEventImpl(eventTypeDefinition, InternalConstants.getTimestamp(json), jsonReader.getDouble("segmentStartTime"), jsonReader.getString("error"), jsonReader.getInt("retryCount"));
        }
    };

    private SegmentNotFoundEventImpl(EventType<SegmentNotFoundEvent> eventType, Date date, double segmentStartTime, String error, int retryCount) {
        super(eventType, date);
        this.segmentStartTime = segmentStartTime;
        this.error = error;
        this.retryCount = retryCount;
    }

    @Override
    public String getError() {
        return this.error;
    }

    @Override
    public int getRetryCount() {
        return this.retryCount;
    }

    @Override
    public double getSegmentStartTime() {
        return this.segmentStartTime;
    }
}
