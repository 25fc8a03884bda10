/*
 * Creates video target-quality-changed events that carry a list of qualities rather than one.
 * FACTORY is the only caller of the private constructor. It reads the event timestamp and lets
 * MultiQualityChangedEvent.parseQualities turn the JSON into VideoQuality objects from the given
 * track. It then wraps that list with the event type.
 */
package player.events;

import android.text.TextUtils;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.video.TargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TargetQualityChangedEventImpl
        extends com.valsafen.android.internal.event.quality.MultiQualityChangedEvent<VideoQuality>
        implements TargetQualityChangedEvent {

    public static final EventFactory<AbstractTargetQualityChangedEvent<VideoQuality>, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality>> FACTORY = new EventFactory<AbstractTargetQualityChangedEvent<VideoQuality>, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality>>() {
        @Override
        public AbstractTargetQualityChangedEvent<VideoQuality> createEvent(JavaScriptBridge playerBridge, EventTypeDefinition<AbstractTargetQualityChangedEvent<VideoQuality>, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality>> eventTypeDefinition,
                                                                           JSONObject eventData, com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack<VideoQuality> videoTrack) {
            Date timestamp = com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventData);
            // How the qualities are found in eventData is left to the shared parser; this factory
            // only supplies the track they are resolved against.
            List<VideoQuality> qualities = com.valsafen.android.internal.event.quality.MultiQualityChangedEvent.parseQualities(eventData, videoTrack);
            return new TargetQualityChangedEventImpl(eventTypeDefinition, timestamp, qualities);
        }
    };


    private TargetQualityChangedEventImpl(EventType<AbstractTargetQualityChangedEvent<VideoQuality>> eventType, Date timestamp, List<VideoQuality> qualities) {
        super(eventType, timestamp, qualities);
    }

    @Override
    public String toString() {
        // TextUtils.join calls toString on each quality and separates them with commas, so two
        // qualities print as their two strings joined by one comma; super.toString() follows with
        // no separator.
        return "video.TargetQualityChangedEvent{" +
                "qualities=" + TextUtils.join(",", qualities) +
                super.toString() +
                " }";
    }
}
