/*
 * A cue's single event type, "update", built by TextTrackCueUpdateEvent's factory without a
 * script-side processor.
 */
package com.valsafen.android.api.event.track.texttrack.texttrackcue;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeDefinition;

import texttrack.TextTrackCueUpdateEvent;

/**
 * Event types of a text track cue.
 */
public class TextTrackCueEventTypes {

    public static final EventType<UpdateEvent> UPDATE =
            new EventTypeDefinition<>("update", TextTrackCueUpdateEvent.FACTORY);
}
