package player.events;

import android.text.TextUtils;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.video.TargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Video event for a change of the target quality list, built only through FACTORY because the
 * constructor is private.
 */
public class TargetQualityChangedEventImpl
        extends com.valsafen.android.internal.event.j.b.a_2<VideoQuality>
        implements TargetQualityChangedEvent {

    public static final EventFactory<AbstractTargetQualityChangedEvent<VideoQuality>, com.valsafen.android.internal.player.d.c.c_2<VideoQuality>> FACTORY = new EventFactory<AbstractTargetQualityChangedEvent<VideoQuality>, com.valsafen.android.internal.player.d.c.c_2<VideoQuality>>() {
        @Override
        public AbstractTargetQualityChangedEvent<VideoQuality> createEvent(h_2 playerBridge, c_2 eventTypeDefinition,
                                                                           JSONObject eventData, com.valsafen.android.internal.player.d.c.c_2<VideoQuality> videoTrack) {
            Date timestamp = com.valsafen.android.internal.util.b_2.c(eventData);
            // The list is built from the event JSON against the given track, so entries come from
            // that track rather than from new objects.
            List<VideoQuality> qualities = com.valsafen.android.internal.event.j.b.a_2.a(eventData, videoTrack);
            return new TargetQualityChangedEventImpl(eventTypeDefinition, timestamp, qualities);
        }
    };


    private TargetQualityChangedEventImpl(EventType<AbstractTargetQualityChangedEvent<VideoQuality>> eventType, Date timestamp, List<VideoQuality> qualities) {
        super(eventType, timestamp, qualities);
    }

    /**
     * Qualities are joined with commas and no spaces, for example "q1,q2". An empty list prints
     * nothing between "qualities=" and the superclass text.
     */
    @Override
    public String toString() {
        return "video.TargetQualityChangedEvent{" +
                "qualities=" + TextUtils.join(",", qualities) +
                super.toString() +
                " }";
    }
}
