/*
 * Represents playback leaving a cue, carrying only the cue. The static FACTORY treats the
 * dispatching object as the text track. It builds the cue from that track's player event
 * dispatcher and type plus the payload's reference and nested "cue" object, and it takes the
 * timestamp from the payload. The track is not stored in the event. The private constructor leaves
 * FACTORY as the only entry point.
 */
package texttrack;

import app.event.BaseTrackEvent;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.ExitCueEvent;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackExitCueEvent extends BaseTrackEvent<ExitCueEvent> implements ExitCueEvent {
    /**
     * Fully qualified name of a JavaScript processor function for this event; it is not called in
     * this class.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_ExitCueEvent_processor";
    public static final EventFactory<ExitCueEvent, com.valsafen.android.internal.player.texttrack.TextTrackImpl> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(final JavaScriptBridge javaScriptBridge,
                                 final com.valsafen.android.internal.event.EventTypeDefinition type,
                                 final JSONObject json,
                                 final EventDispatcher emitter) {

            // Throws ClassCastException unless the emitter is a TextTrackImpl.
            final com.valsafen.android.internal.player.texttrack.TextTrackImpl textTrack = (com.valsafen.android.internal.player.texttrack.TextTrackImpl) emitter;
            // The reference is read from the top-level payload and the cue fields from its nested
            // "cue" object.
            final com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl cue = com.valsafen.android.internal.player.texttrack.cue.TextTrackCueFactory.createCue(
                    textTrack.getPlayerEventDispatcher(),
                    com.valsafen.android.internal.util.JsRefExtractor.extractRefFromObject(json),
                    com.valsafen.android.internal.util.JsRefExtractor.getNestedObject(json, "cue"),
                    textTrack.getType());

            return new TextTrackExitCueEvent(
                    type,
                    com.valsafen.android.internal.util.InternalConstants.getTimestamp(json),
                    cue);
        }
    };

    private TextTrackCue cue;

    @Override
    public String toString() {
        // Closes with "} " rather than the " }" used by the sibling events, so the output differs
        // slightly in format.
        return "texttrack.ExitCueEvent{"
                + "cue=" + cue
                + super.toString()
                + "} ";
    }

    private TextTrackExitCueEvent(EventType<ExitCueEvent> type, Date date, TextTrackCue cue) {
        super(type, date);
        this.cue = cue;
    }

    @Override
    public TextTrackCue getCue() {
        return cue;
    }
}
