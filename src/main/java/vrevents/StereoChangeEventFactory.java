/*
 * Holds FACTORY, which turns a player.vr stereo-change message into a StereoChangeEventImpl. The
 * event carries only the event type and the timestamp read from the JSON; the bridge and the
 * VRImpl source are ignored. The private constructor stops instantiation, and callers outside the
 * package see only StereoChangeEvent.
 */
package vrevents;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.vr.StereoChangeEvent;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.InternalConstants;

import java.util.Date;

import vr.VRImpl;

/**
 * Builds the StereoChangeEvent of player.vr from the web player's event JSON.
 */
public final class StereoChangeEventFactory {

    private StereoChangeEventFactory() {
    }

    static class StereoChangeEventImpl extends BaseEvent<StereoChangeEvent> implements StereoChangeEvent {
        StereoChangeEventImpl(EventType<StereoChangeEvent> type, Date date) {
            super(type, date);
        }
    }

    public static final EventFactory<StereoChangeEvent, VRImpl> FACTORY =
            (js, type, data, vr) -> new StereoChangeEventImpl(type, InternalConstants.getTimestamp(data));
}
