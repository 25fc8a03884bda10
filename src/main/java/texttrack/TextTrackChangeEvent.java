/*
 * Represents a change on a text track, carrying only the track that raised it. The static FACTORY
 * casts the dispatching object to the track and reads the timestamp from the JSON payload. It
 * creates no cue and ignores the bridge argument. The private constructor leaves FACTORY as the
 * only way to build instances.
 */
package texttrack;

import app.event.BaseTrackEvent;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.ChangeEvent;
import com.valsafen.android.api.player.track.texttrack.TextTrack;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

public class TextTrackChangeEvent extends BaseTrackEvent<ChangeEvent> implements ChangeEvent {
    /**
     * Fully qualified name of a JavaScript processor function for this event type; nothing in this
     * class calls it.
     */
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_ChangeEvent_processor";
    public static final EventFactory<ChangeEvent, com.valsafen.android.internal.player.texttrack.TextTrackImpl> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(final JavaScriptBridge javaScriptBridge,
                                 final com.valsafen.android.internal.event.EventTypeDefinition type,
                                 final JSONObject json,
                                 final EventDispatcher dispatcher) {
            // The dispatcher must be a TextTrackImpl, or this cast throws ClassCastException.
            final com.valsafen.android.internal.player.texttrack.TextTrackImpl textTrack = (com.valsafen.android.internal.player.texttrack.TextTrackImpl) dispatcher;

            // Only the type, the payload timestamp and the track are passed on; other payload
            // fields are ignored.
            return new TextTrackChangeEvent(
                    type,
                    com.valsafen.android.internal.util.InternalConstants.getTimestamp(json),
                    textTrack);
        }
    };

    private final TextTrack track;

    @Override
    public String toString() {
        // The output is the track, then the base class string, then a closing brace.
        return "texttrack.ChangeEvent{"
                + "track=" + track
                + super.toString()
                + " }";
    }

    private TextTrackChangeEvent(EventType<ChangeEvent> type,
                                 Date date,
                                 TextTrack textTrack) {
        super(type, date);
        this.track = textTrack;
    }

    @Override
    public TextTrack getTrack() {
        return track;
    }

}
