/*
 * Builds the ad-break list event when the ad-break list dispatches one, parsing the break out of
 * the event JSON instead of taking it from the source. The factory turns the incoming JSON into a
 * break through the list's player dispatcher, reads the timestamp from the same JSON, and passes
 * both to the private constructor. Each event holds one break, which getAdBreak hands out
 * unchanged.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecAdBreakListEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAdBreak;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakParser;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakImpl;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakList;
import com.valsafen.android.internal.valsatec.ValsaTecAdsEventFactory;

import java.util.Date;

import org.json.JSONObject;

/**
 * Listeners reach it through the ValsaTecAdBreakListEvent interface, and the type and timestamp
 * are stored by BaseValsaTecEvent.
 */
public class AdBreakListEvent extends BaseValsaTecEvent<ValsaTecAdBreakListEvent> implements ValsaTecAdBreakListEvent {

    /**
     * The JavaScriptBridge argument is not read here, so only the type definition, the JSON and
     * the list source shape the event.
     */
    public static final ValsaTecAdsEventFactory<ValsaTecAdBreakListEvent> FACTORY = new ValsaTecAdsEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher eventSource) {
            // The break comes from ValsaTecAdBreakParser.parseAdBreak, given the player dispatcher and
            // the whole event JSON as text. A source that is not a ValsaTecAdBreakList throws
            // ClassCastException.
            ValsaTecAdBreakImpl adBreak = ValsaTecAdBreakParser.parseAdBreak(((ValsaTecAdBreakList) eventSource).getPlayerEventDispatcher(), eventObject.toString());
            // The type definition serves as the event type, and the timestamp is read from the
            // same JSON that supplied the break.
            return new AdBreakListEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), adBreak);
        }

    };

    /**
     * Set once in the constructor and never reassigned, so it always holds the break parsed when
     * the event was built.
     */
    private ValsaTecAdBreakImpl adBreak;

    private AdBreakListEvent(EventType type, Date timestamp, ValsaTecAdBreakImpl adBreak) {
        super(type, timestamp);
        this.adBreak = adBreak;
    }

    /**
     * The stored ValsaTecAdBreakImpl is returned through its ValsaTecAdBreak interface.
     */
    @Override
    public ValsaTecAdBreak getAdBreak() {
        return adBreak;
    }
}
