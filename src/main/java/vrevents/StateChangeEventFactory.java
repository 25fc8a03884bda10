/*
 * Holds FACTORY, which turns a player.vr state-change message into a StateChangeEventImpl. The
 * event carries only the event type and the timestamp read from the JSON; the bridge and the
 * VRImpl source are ignored. The private constructor stops instantiation, and callers outside the
 * package see only StateChangeEvent.
 */
package vrevents;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.vr.StateChangeEvent;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.InternalConstants;

import java.util.Date;

import vr.VRImpl;

/**
 * Builds the StateChangeEvent of player.vr from the web player's event JSON.
 */
public final class StateChangeEventFactory {

    private StateChangeEventFactory() {
    }

    static class StateChangeEventImpl extends BaseEvent<StateChangeEvent> implements StateChangeEvent {
        StateChangeEventImpl(EventType<StateChangeEvent> type, Date date) {
            super(type, date);
        }
    }

    public static final EventFactory<StateChangeEvent, VRImpl> FACTORY =
            (js, type, data, vr) -> new StateChangeEventImpl(type, InternalConstants.getTimestamp(data));
}
