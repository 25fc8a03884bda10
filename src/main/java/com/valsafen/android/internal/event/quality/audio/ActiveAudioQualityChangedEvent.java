/*
 * Turns an active audio quality change reported as JSON into an event. The static FACTORY reads
 * the quality id from the event details, resolves it on the dispatching audio track and builds an
 * event holding that one quality. The constructor is private, so FACTORY is the only way to create
 * one.
 */
package com.valsafen.android.internal.event.quality.audio;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.mediatrack.audio.ActiveQualityChangedEvent;
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.player.track.mediatrack.AbstractMediaTrack;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import json.JsonReader;

import org.json.JSONObject;

public class ActiveAudioQualityChangedEvent extends AbstractQualityChangedEvent<AudioQuality, ActiveQualityChangedEvent> implements ActiveQualityChangedEvent {
    public static final EventFactory<ActiveQualityChangedEvent, AbstractMediaTrack<AudioQuality>> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(JavaScriptBridge javaScriptBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventDetails, EventDispatcher dispatcher) {
            // The dispatcher must be the audio media track; any other dispatcher fails this cast
            // with ClassCastException.
            AbstractMediaTrack<AudioQuality> mediaTrack = (AbstractMediaTrack<AudioQuality>) dispatcher;

            JsonReader jsonMain = new JsonReader(eventDetails);
            // Expects details shaped like {"quality": {"id": 2}}, and the id is then resolved on
            // the track.
            int qualityId = new JsonReader(jsonMain.getObject("quality")).getInt("id");
            AudioQuality quality = mediaTrack.getQualityById(qualityId);

            // The timestamp is read from the same event details.
            return new ActiveAudioQualityChangedEvent(eventTypeDefinition, InternalConstants.getTimestamp(eventDetails), quality);
        }
    };

    private ActiveAudioQualityChangedEvent(EventType<ActiveQualityChangedEvent> type, Date timestamp, AudioQuality quality) {
        super(type, timestamp, quality);
    }

    @Override
    public String toString() {
        // Prints the quality first, then the base class's own text.
        return "audio.ActiveQualityChangedEvent{" +
                "quality=" + getQuality() +
                super.toString() +
                " }";
    }

}
