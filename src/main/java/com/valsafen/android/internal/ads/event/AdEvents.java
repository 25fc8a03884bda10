/*
 * Each public EventFactory constant reads the timestamp with InternalConstants.getTimestamp. For
 * ad and break events it takes the payload through the private helpers and then wraps it in one of
 * the nested event classes. Those classes hold only the type, date and payload, and Plain holds no
 * payload at all. The factories never read their bridge or ads arguments.
 */
package com.valsafen.android.internal.ads.event;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.AdBreak;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.ads.AdBeginEvent;
import com.valsafen.android.api.event.ads.AdBreakBeginEvent;
import com.valsafen.android.api.event.ads.AdBreakEndEvent;
import com.valsafen.android.api.event.ads.AdEndEvent;
import com.valsafen.android.api.event.ads.AdEvent;
import com.valsafen.android.internal.ads.AdParser;
import com.valsafen.android.internal.ads.AdsImpl;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.InternalConstants;

import json.JsonReader;

import org.json.JSONObject;

import java.util.Date;

/**
 * The events of player.ads, built from the event JSON of the web player: the ad under "ad", the
 * ad break under "adBreak", both read by AdParser.
 */
public final class AdEvents {

    /**
     * No instances: the class only groups the static helpers, nested events and factories.
     */
    private AdEvents() {
    }

    private static Ad ad(JSONObject data) {
        // optJSONObject gives null when "ad" is missing or not an object. That null goes to
        // AdParser.parseAd unchanged, so parseAd decides what the event's ad is then.
        return AdParser.parseAd(data.optJSONObject("ad"));
    }

    private static AdBreak adBreak(JSONObject data) {
        JSONObject raw = data.optJSONObject("adBreak");
        // Unlike ad(), this checks for null itself: with no "adBreak" object the event carries a
        // null break, and no JsonReader is built.
        return raw != null ? AdParser.parseAdBreak(new JsonReader(raw)) : null;
    }

    /**
     * Begin and End differ only in the event interface they implement. Each keeps the ad it is
     * given for getAd.
     */
    static class Begin extends BaseEvent<AdBeginEvent> implements AdBeginEvent {
        private final Ad ad;

        Begin(EventType<AdBeginEvent> type, Date date, Ad ad) {
            super(type, date);
            this.ad = ad;
        }

        @Override
        public Ad getAd() {
            return ad;
        }
    }

    static class End extends BaseEvent<AdEndEvent> implements AdEndEvent {
        private final Ad ad;

        End(EventType<AdEndEvent> type, Date date, Ad ad) {
            super(type, date);
            this.ad = ad;
        }

        @Override
        public Ad getAd() {
            return ad;
        }
    }

    static class BreakBegin extends BaseEvent<AdBreakBeginEvent> implements AdBreakBeginEvent {
        private final AdBreak adBreak;

        BreakBegin(EventType<AdBreakBeginEvent> type, Date date, AdBreak adBreak) {
            super(type, date);
            this.adBreak = adBreak;
        }

        @Override
        public AdBreak getAdBreak() {
            return adBreak;
        }
    }

    static class BreakEnd extends BaseEvent<AdBreakEndEvent> implements AdBreakEndEvent {
        private final AdBreak adBreak;

        BreakEnd(EventType<AdBreakEndEvent> type, Date date, AdBreak adBreak) {
            super(type, date);
            this.adBreak = adBreak;
        }

        @Override
        public AdBreak getAdBreak() {
            return adBreak;
        }
    }

    /** An ad event with no data of its own (the quartiles). */
    static class Plain extends BaseEvent<AdEvent> implements AdEvent<AdEvent> {
        Plain(EventType<AdEvent> type, Date date) {
            super(type, date);
        }
    }

    public static final EventFactory<AdBeginEvent, AdsImpl> BEGIN =
            (js, type, data, ads) -> new Begin(type, InternalConstants.getTimestamp(data), ad(data));

    public static final EventFactory<AdEndEvent, AdsImpl> END =
            (js, type, data, ads) -> new End(type, InternalConstants.getTimestamp(data), ad(data));

    /**
     * Break begin and break end read the break the same way, so a missing "adBreak" gives a null
     * break in either.
     */
    public static final EventFactory<AdBreakBeginEvent, AdsImpl> BREAK_BEGIN =
            (js, type, data, ads) -> new BreakBegin(type, InternalConstants.getTimestamp(data), adBreak(data));

    public static final EventFactory<AdBreakEndEvent, AdsImpl> BREAK_END =
            (js, type, data, ads) -> new BreakEnd(type, InternalConstants.getTimestamp(data), adBreak(data));

    /**
     * One factory serves every ad event with no payload. The type passed in is the only thing that
     * tells such events apart.
     */
    public static final EventFactory<AdEvent, AdsImpl> PLAIN =
            (js, type, data, ads) -> new Plain(type, InternalConstants.getTimestamp(data));
}
