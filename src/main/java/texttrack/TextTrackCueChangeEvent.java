/*
 * Represents a cue-change notification for a text track, carrying only the track. The static
 * FACTORY casts the dispatching object to the track and takes the timestamp from the JSON payload.
 * It does not read any cue data. The private constructor leaves FACTORY as the only way to build
 * instances.
 */
package texttrack;

import app.event.BaseTrackEvent;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.CueChangeEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackCueChangeEvent extends BaseTrackEvent<CueChangeEvent> implements CueChangeEvent {
    /**
     * Fully qualified name of a JavaScript processor function for this event; it is declared here
     * but not called in this class.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_CueChangeEvent_processor";
    public static final EventFactory<CueChangeEvent, com.valsafen.android.internal.player.texttrack.TextTrackImpl> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(final JavaScriptBridge javaScriptBridge,
                                 final com.valsafen.android.internal.event.EventTypeDefinition type,
                                 final JSONObject json,
                                 final EventDispatcher dispatcher) {
            // The cast fails with ClassCastException unless the dispatcher is a TextTrackImpl.
            final com.valsafen.android.internal.player.texttrack.TextTrackImpl textTrack = (com.valsafen.android.internal.player.texttrack.TextTrackImpl) dispatcher;

            return new TextTrackCueChangeEvent(
                    type,
                    com.valsafen.android.internal.util.InternalConstants.getTimestamp(json),
                    textTrack);
        }
    };

    private final TextTrack track;

    @Override
    public String toString() {
        return "texttrack.CueChangeEvent{"
                + "track=" + track
                + super.toString()
                + " }";
    }

    private TextTrackCueChangeEvent(EventType<CueChangeEvent> type,
                                    Date date,
                                    TextTrack track) {
        super(type, date);
        this.track = track;
    }

    /**
     * Named getTextTrack because CueChangeEvent declares it under that name, unlike the getTrack
     * accessor in the other track events.
     */
    @Override
    public TextTrack getTextTrack() {
        return track;
    }

}
