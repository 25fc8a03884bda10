/*
 * Holds FACTORY, which turns a player.vr direction-change message into a DirectionChangeEventImpl.
 * The event carries only the event type and the timestamp read from the JSON; the bridge and the
 * VRImpl source are ignored. The private constructor stops instantiation, and the package-private
 * event class is seen outside only as DirectionChangeEvent.
 */
package vrevents;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.vr.DirectionChangeEvent;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.InternalConstants;

import java.util.Date;

import vr.VRImpl;

/**
 * Builds the DirectionChangeEvent of player.vr from the web player's event JSON.
 */
public final class DirectionChangeEventFactory {

    private DirectionChangeEventFactory() {
    }

    static class DirectionChangeEventImpl extends BaseEvent<DirectionChangeEvent> implements DirectionChangeEvent {
        DirectionChangeEventImpl(EventType<DirectionChangeEvent> type, Date date) {
            super(type, date);
        }
    }

    public static final EventFactory<DirectionChangeEvent, VRImpl> FACTORY =
            (js, type, data, vr) -> new DirectionChangeEventImpl(type, InternalConstants.getTimestamp(data));
}
