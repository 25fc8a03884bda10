/*
 * Represents a cue being added to a text track, carrying both the track and the new cue. The
 * static FACTORY turns a JSON payload from the JavaScript bridge into an event. The dispatching
 * emitter is treated as the track, a cue object is built from the payload, and the timestamp is
 * read from the same payload. The constructor is private, so FACTORY is the only way to create
 * instances.
 */
package texttrack;

import app.event.BaseTrackEvent;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.AddCueEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackAddCueEvent extends BaseTrackEvent<AddCueEvent> implements AddCueEvent {
    /**
     * Raw EventFactory implementation whose createEvent returns the generic Event type. The
     * javaScriptBridge argument is not used.
     */
    public static final EventFactory<AddCueEvent, com.valsafen.android.internal.player.texttrack.TextTrackImpl> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(final JavaScriptBridge javaScriptBridge,
                                 final com.valsafen.android.internal.event.EventTypeDefinition type,
                                 final JSONObject json,
                                 final EventDispatcher emitter) {
            // The emitter must be a TextTrackImpl; any other dispatcher makes this cast throw
            // ClassCastException before anything is built.
            final com.valsafen.android.internal.player.texttrack.TextTrackImpl textTrack = (com.valsafen.android.internal.player.texttrack.TextTrackImpl) emitter;
            // The cue receives the track's player event dispatcher and track type. Its reference
            // is extracted from the top-level payload and its data from the nested "cue" object.
            final com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl cue = com.valsafen.android.internal.player.texttrack.cue.TextTrackCueFactory.createCue(
                    textTrack.getPlayerEventDispatcher(),
                    com.valsafen.android.internal.util.JsRefExtractor.extractRefFromObject(json),
                    com.valsafen.android.internal.util.JsRefExtractor.getNestedObject(json, "cue"),
                    textTrack.getType());

            return new TextTrackAddCueEvent(
                    type,
                    com.valsafen.android.internal.util.InternalConstants.getTimestamp(json),
                    textTrack,
                    cue);
        }
    };

    private final TextTrack track;
    /**
     * Set only by the constructor, although it is not declared final.
     */
    private TextTrackCue cue;

    @Override
    public String toString() {
        // Prints the track and the base fields; the cue is not included.
        return "texttrack.AddCueEvent{"
                + "track=" + track
                + super.toString()
                + " }";
    }

    private TextTrackAddCueEvent(EventType<AddCueEvent> type,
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
