/*
 * Shared base for the track-list events. It keeps the affected track next to the type and date
 * held by BaseEvent, and getTrack returns it to callers of the API interface.
 */
package app.trackevent;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.player.track.Track;
import com.valsafen.android.internal.event.BaseEvent;

import java.util.Date;

/**
 * Base of the track list events (a track added, removed or changed), carrying that track.
 */
public abstract class TrackListEvent<E extends Event, T extends Track> extends BaseEvent<E>
        implements com.valsafen.android.api.event.track.tracklist.TrackListEvent<E, T> {

    private final T track;

    protected TrackListEvent(EventType<E> type, Date date, T track) {
        super(type, date);
        this.track = track;
    }

    @Override
    public T getTrack() {
        return track;
    }

    @Override
    public String toString() {
        // Puts the track first and then the base event's own text, as "track=<track>, <super>".
        return "track=" + track + ", " + super.toString();
    }
}
