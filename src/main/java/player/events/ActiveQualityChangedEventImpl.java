/*
 * Creates video active-quality-changed events from player JSON. FACTORY is the only way to build
 * one, since the constructor is private. It reads the timestamp, resolves the quality id against
 * the video track passed in, and hands both, with the event type, to the shared quality-changed
 * superclass.
 */
package player.events;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.video.ActiveQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.util.JavaScriptBridge;
import json.JsonReader;

import java.util.Date;

import org.json.JSONObject;

public class ActiveQualityChangedEventImpl
        extends com.valsafen.android.internal.event.quality.audio.AbstractQualityChangedEvent<VideoQuality, ActiveQualityChangedEvent>
        implements ActiveQualityChangedEvent {

    public static final EventFactory<ActiveQualityChangedEvent, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality>> FACTORY = new EventFactory<ActiveQualityChangedEvent, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality>>() {
        @Override
        public ActiveQualityChangedEvent createEvent(JavaScriptBridge playerBridge, EventTypeDefinition<ActiveQualityChangedEvent, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality>> eventTypeDefinition,
                                                     JSONObject eventData, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality> videoTrack) {
            Date timestamp = com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventData);
            // The id sits inside a nested quality object: for eventData {"quality":{"id":3}} the
            // track is asked for quality 3, and what getQualityById returns becomes the event's
            // quality.
            VideoQuality quality = videoTrack.getQualityById(new JsonReader(new JsonReader(eventData).getObject("quality")).getInt("id"));
            return new ActiveQualityChangedEventImpl(eventTypeDefinition, timestamp, quality);
        }
    };


    private ActiveQualityChangedEventImpl(EventType<ActiveQualityChangedEvent> eventType, Date timestamp, VideoQuality activeQuality) {
        super(eventType, timestamp, activeQuality);
    }

    @Override
    public String toString() {
        // quality is the superclass field; super.toString() is appended directly after it with no
        // separator.
        return "video.ActiveQualityChangedEvent{" +
                "quality=" + quality +
                super.toString() +
                " }";
    }
}
