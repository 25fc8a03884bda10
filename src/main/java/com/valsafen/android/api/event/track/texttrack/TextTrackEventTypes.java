/*
 * One EventTypeDefinition per text track event. Each holds the web player's event name and the
 * FACTORY of its texttrack class, and every one but ADDCUE also passes that class's
 * JS_PROCESSOR_FUNC.
 */
package com.valsafen.android.api.event.track.texttrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeDefinition;

import texttrack.TextTrackAddCueEvent;
import texttrack.TextTrackChangeEvent;
import texttrack.TextTrackCueChangeEvent;
import texttrack.TextTrackEnterCueEvent;
import texttrack.TextTrackExitCueEvent;
import texttrack.TextTrackRemoveCueEvent;

/**
 * Event types of a text track, each with the factory that builds it from the web player's JSON
 * and, where one exists, the script-side processor that serialises it.
 */
public class TextTrackEventTypes {

    /**
     * The only text track event built with the two-argument constructor, so no script-side
     * processor is set for it.
     */
    public static final EventType<AddCueEvent> ADDCUE =
            new EventTypeDefinition<>("addcue", TextTrackAddCueEvent.FACTORY);

    public static final EventType<RemoveCueEvent> REMOVECUE =
            new EventTypeDefinition<>("removecue", TextTrackRemoveCueEvent.FACTORY, TextTrackRemoveCueEvent.JS_PROCESSOR_FUNC);

    /**
     * The same name "change" is declared for the text track list in TextTrackListEventTypes, as a
     * separate constant with its own factory.
     */
    public static final EventType<ChangeEvent> CHANGE =
            new EventTypeDefinition<>("change", TextTrackChangeEvent.FACTORY, TextTrackChangeEvent.JS_PROCESSOR_FUNC);

    public static final EventType<CueChangeEvent> CUECHANGE =
            new EventTypeDefinition<>("cuechange", TextTrackCueChangeEvent.FACTORY, TextTrackCueChangeEvent.JS_PROCESSOR_FUNC);

    public static final EventType<EnterCueEvent> ENTERCUE =
            new EventTypeDefinition<>("entercue", TextTrackEnterCueEvent.FACTORY, TextTrackEnterCueEvent.JS_PROCESSOR_FUNC);

    public static final EventType<ExitCueEvent> EXITCUE =
            new EventTypeDefinition<>("exitcue", TextTrackExitCueEvent.FACTORY, TextTrackExitCueEvent.JS_PROCESSOR_FUNC);
}
