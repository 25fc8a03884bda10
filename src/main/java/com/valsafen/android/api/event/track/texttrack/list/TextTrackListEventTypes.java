/*
 * The text track list's events: a track added, a track removed, or the list changed. Each takes
 * its factory from app.texttrack.
 */
package com.valsafen.android.api.event.track.texttrack.list;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeDefinition;

import app.texttrack.TextTrackAddEvent;
import app.texttrack.TextTrackListChangeEvent;
import app.texttrack.TextTrackRemoveEvent;

/**
 * Event types of the player's text track list.
 */
public class TextTrackListEventTypes {

    public static final EventType<AddTrackEvent> ADDTRACK =
            new EventTypeDefinition<>("addtrack", TextTrackAddEvent.FACTORY);

    public static final EventType<RemoveTrackEvent> REMOVETRACK =
            new EventTypeDefinition<>("removetrack", TextTrackRemoveEvent.FACTORY);

    /**
     * The constant is TRACKLISTCHANGE, but the event name is "change". It is the only one of the
     * three that passes a JS_PROCESSOR_FUNC.
     */
    public static final EventType<TrackListChangeEvent> TRACKLISTCHANGE =
            new EventTypeDefinition<>("change", TextTrackListChangeEvent.FACTORY, TextTrackListChangeEvent.JS_PROCESSOR_FUNC);
}
