/*
 * Represents a cue being removed from a text track, carrying both the track and the removed cue.
 * The static FACTORY casts the dispatching object to the track. It rebuilds the cue from the
 * payload's reference and nested "cue" object, using the track's player event dispatcher and type,
 * and it reads the timestamp from the payload. The private constructor leaves FACTORY as the only
 * way to build instances.
 */
package texttrack;

import app.event.BaseTrackEvent;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.RemoveCueEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackRemoveCueEvent extends BaseTrackEvent<RemoveCueEvent> implements RemoveCueEvent {
    /**
     * Fully qualified name of a JavaScript processor function for this event type; only declared
     * here.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_RemoveCueEvent_processor";
    public static final EventFactory<RemoveCueEvent, com.valsafen.android.internal.player.texttrack.TextTrackImpl> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(final JavaScriptBridge javaScriptBridge,
                                 final com.valsafen.android.internal.event.EventTypeDefinition type,
                                 final JSONObject json,
                                 final EventDispatcher emitter) {
            // The emitter must be a TextTrackImpl, or the cast throws ClassCastException before
            // the cue is built.
            final com.valsafen.android.internal.player.texttrack.TextTrackImpl textTrack = (com.valsafen.android.internal.player.texttrack.TextTrackImpl) emitter;
            // The cue is built the same way as for an added cue: reference from the top-level
            // payload, data from its "cue" member, and dispatcher and type from the track.
            final com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl cue = com.valsafen.android.internal.player.texttrack.cue.TextTrackCueFactory.createCue(
                    textTrack.getPlayerEventDispatcher(),
                    com.valsafen.android.internal.util.JsRefExtractor.extractRefFromObject(json),
                    com.valsafen.android.internal.util.JsRefExtractor.getNestedObject(json, "cue"),
                    textTrack.getType());

            return new TextTrackRemoveCueEvent(
                    type,
                    com.valsafen.android.internal.util.InternalConstants.getTimestamp(json),
                    textTrack,
                    cue);
        }
    };

    private final TextTrack track;
    /**
     * Assigned only in the constructor, though it is not final.
     */
    private TextTrackCue cue;

    @Override
    public String toString() {
        // Prints the track and the base fields but leaves out the removed cue.
        return "texttrack.RemoveCueEvent{"
                + "track=" + track
                + super.toString()
                + " }";
    }

    private TextTrackRemoveCueEvent(EventType<RemoveCueEvent> type,
                                    Date date,
                                    TextTrack track,
                                    TextTrackCue cue) {
        super(type, date);
        this.track = track;
        this.cue = cue;
    }

    @Override
    public TextTrackCue getCue() {
        return cue;
    }

    @Override
    public TextTrack getTrack() {
        return track;
    }
}
