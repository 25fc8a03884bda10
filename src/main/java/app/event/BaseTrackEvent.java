/*
 * Abstract base for track events that hands an event type and timestamp to the shared event base
 * and adds no state of its own.
 */
package app.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.TrackEvent;
import com.valsafen.android.internal.event.BaseEvent;

import java.util.Date;

public abstract class BaseTrackEvent<E extends Event> extends BaseEvent<E> implements TrackEvent<E> {
    protected BaseTrackEvent(EventType<E> type, Date timeStamp) {
        super(type, timeStamp);
    }
}
