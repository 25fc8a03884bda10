/*
 * Creates audio target-quality events, which carry a list of target qualities. FACTORY casts the
 * dispatcher to the audio track, and parseQualities maps the JSON "qualities" array to qualities
 * of that track. The list and the timestamp from the details then go to the private constructor.
 * The inherited getQuality gives the first target, and getQualities gives all of them.
 */
package com.valsafen.android.internal.event.quality.audio;

import android.text.TextUtils;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.AbstractTargetQualityChangedEvent;
import com.valsafen.android.api.event.track.mediatrack.audio.TargetQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.quality.MultiQualityChangedEvent;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AudioTargetQualityChangedEvent extends MultiQualityChangedEvent<AudioQuality> implements TargetQualityChangedEvent {

    public static final EventFactory<AbstractTargetQualityChangedEvent<AudioQuality>, AbstractMediaTrack<AudioQuality>> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventDetails, EventDispatcher dispatcher) {
            AbstractMediaTrack<AudioQuality> mediaTrack = (AbstractMediaTrack<AudioQuality>) dispatcher;
            // Entries that fail to parse are dropped, so the list may be empty; getQuality then
            // returns null.
            List<AudioQuality> list = parseQualities(eventDetails, mediaTrack);
            return new AudioTargetQualityChangedEvent(eventTypeDefinition, InternalConstants.getTimestamp(eventDetails), list);
        }
    };

    private AudioTargetQualityChangedEvent(EventType<AbstractTargetQualityChangedEvent<AudioQuality>> type, Date timestamp, List<AudioQuality> qualities) {
        super(type, timestamp, qualities);
    }

    @Override
    public String toString() {
        // Qualities are joined with commas. For example, qualities A and B give "qualities=A,B",
        // followed by the base class's text.
        return "audio.TargetQualityChangedEvent{" +
                "qualities=" + TextUtils.join(",", qualities) +
                super.toString() +
                " }";
    }

}
