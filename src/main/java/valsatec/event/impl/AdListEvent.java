/*
 * Builds an ad-list event by matching the event's uid against the ads held in the source ad list.
 * The factory walks the list from index zero, keeps the first ad whose uid equals the JSON "uid",
 * and stores it with the JSON timestamp. The list is only read, never changed. When no ad matches,
 * or the list is empty, the event still gets built and its ad is null.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecAdListEvent;
import com.valsafen.android.api.valsatec.ads.ValsaTecAd;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecAdImpl;
import com.valsafen.android.internal.valsatec.ValsaTecAdListEventFactory;
import com.valsafen.android.internal.valsatec.ValsaTecAdList;

import java.util.Date;

import json.JsonReader;

import org.json.JSONObject;

/**
 * Type and timestamp live in BaseValsaTecEvent, and this class adds only the matched ad.
 */
public class AdListEvent extends BaseValsaTecEvent<ValsaTecAdListEvent> implements ValsaTecAdListEvent {

    public static final ValsaTecAdListEventFactory<ValsaTecAdListEvent> FACTORY = new ValsaTecAdListEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {

            // The source must be a ValsaTecAdList, and every element must be a ValsaTecAdImpl, or the casts throw.
            ValsaTecAdList adList = (ValsaTecAdList) source;
            // The reader wraps the whole event JSON, and the loop below reads "uid" through it
            // once per element.
            JsonReader reader = new JsonReader(eventObject);
            // Stays null when no element matches, and getAd then returns null rather than
            // throwing.
            ValsaTecAdImpl ad = null;
            // find the ad whose uid matches the event's uid
            for (int i = 0; i < adList.length(); i++) {
                ValsaTecAdImpl adElement = (ValsaTecAdImpl) adList.getItem(i);
                // The break keeps the first match, so with duplicate uids the earliest index wins.
                // For uids 3, 7, 9 and an event uid of 7, the loop stops at i = 1.
                if (adElement.getUid() == reader.getLong("uid")) {
                    ad = adElement;
                    break;
                }
            }

            return new AdListEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), ad);
        }
    };

    /**
     * Holds the matched ad, or null when the search found none.
     */
    private ValsaTecAdImpl valsaTecAdImpl;

    private AdListEvent(EventType<ValsaTecAdListEvent> type, Date timeStamp, ValsaTecAdImpl valsaTecAdImpl) {
        super(type, timeStamp);
        this.valsaTecAdImpl = valsaTecAdImpl;
    }

    @Override
    public ValsaTecAd getAd() {
        return this.valsaTecAdImpl;
    }
}
