package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecAdEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAd;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecAdEventFactory;
import com.valsafen.android.internal.valsatec.ValsaTecAdImpl;

import java.util.Date;

import org.json.JSONObject;

public class AdEvent extends BaseValsaTecEvent<ValsaTecAdEvent> implements ValsaTecAdEvent {

    /**
     * Builds the event for an ad event type. The source must be the ValsaTecAdImpl ad itself, which
     * the event then stores.
     */
    public static final ValsaTecAdEventFactory<ValsaTecAdEvent> FACTORY = new ValsaTecAdEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Any dispatcher other than a ValsaTecAdImpl makes this cast throw ClassCastException.
            ValsaTecAdImpl ad = (ValsaTecAdImpl) source;
            return new AdEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), ad);
        }
    };

    private ValsaTecAdImpl ad;

    /**
     * Private, so instances come only from FACTORY.
     */
    private AdEvent(EventType<ValsaTecAdEvent> type, Date timeStamp, ValsaTecAdImpl ad) {
        super(type, timeStamp);
        this.ad = ad;
    }

    @Override
    public ValsaTecAd getAd() {
        return this.ad;
    }
}
