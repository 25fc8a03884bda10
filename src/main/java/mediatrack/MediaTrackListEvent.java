package mediatrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;

import java.util.Date;

import app.trackevent.TrackListEvent;

/**
 * An audio or video track was added to, removed from or changed in its list.
 */
public class MediaTrackListEvent extends TrackListEvent<MediaTrackListEvent, AbstractMediaTrack> {

    MediaTrackListEvent(EventType<MediaTrackListEvent> type, Date date, AbstractMediaTrack track) {
        super(type, date, track);
    }

    @Override
    public String toString() {
        return "mediatrack.list." + getType() + "{ " + super.toString() + " }";
    }
}
