package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecAdBreakEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakEventFactory;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakImpl;

import java.util.Date;

import org.json.JSONObject;

public class AdBreakEvent extends BaseValsaTecEvent<ValsaTecAdBreakEvent> implements ValsaTecAdBreakEvent {

    /**
     * Builds the event for an ad-break event type. The event source itself must be the
     * ValsaTecAdBreakImpl break, since the event stores that same object.
     */
    public static final ValsaTecAdBreakEventFactory<ValsaTecAdBreakEvent> FACTORY = new ValsaTecAdBreakEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Any dispatcher other than a ValsaTecAdBreakImpl makes this cast throw ClassCastException.
            ValsaTecAdBreakImpl adBreak = (ValsaTecAdBreakImpl) source;
            return new AdBreakEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), adBreak);
        }
    };

    private ValsaTecAdBreakImpl adBreak;

    /**
     * Private, so instances come only from FACTORY.
     */
    private AdBreakEvent(EventType<ValsaTecAdBreakEvent> type, Date timeStamp, ValsaTecAdBreakImpl adBreak) {
        super(type, timeStamp);
        this.adBreak = adBreak;
    }

    @Override
    public ValsaTecAdBreak getAdBreak() {
        return this.adBreak;
    }

}
