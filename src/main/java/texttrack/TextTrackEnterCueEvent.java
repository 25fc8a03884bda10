package texttrack;

import app.event.BaseTrackEvent;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.EnterCueEvent;
import com.valsafen.android.api.player.track.texttrack.cue.TextTrackCue;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

/**
 * Event for a cue becoming active. It carries the cue only; the track is used during parsing and
 * then dropped.
 */
public class TextTrackEnterCueEvent extends BaseTrackEvent<EnterCueEvent> implements EnterCueEvent {
    public static final String JS_PROCESSOR_FUNC = "valsafenEventProcessors.texttrack_EnterCueEvent_processor";
    /**
     * This factory is the only way to create the event, because the constructor is private.
     */
    public static final EventFactory<EnterCueEvent, com.valsafen.android.internal.player.d.d.b_2> FACTORY = new EventFactory() {
        @Override
        public Event createEvent(final h_2 javaScriptBridge,
                                 final com.valsafen.android.internal.event.c_2 type,
                                 final JSONObject json,
                                 final EventDispatcher emitter) {

            // The emitter must be the track's own dispatcher object. Any other type throws a
            // ClassCastException.
            final com.valsafen.android.internal.player.d.d.b_2 textTrack = (com.valsafen.android.internal.player.d.d.b_2) emitter;
            // The cue takes the track's player event dispatcher and type, because the event itself
            // keeps no track reference.
            final com.valsafen.android.internal.player.d.d.c.d_2 cue = com.valsafen.android.internal.player.d.d.c.c_2.b(
                    textTrack.getPlayerEventDispatcher(),
                    com.valsafen.android.internal.util.d_2.b(json),
                    com.valsafen.android.internal.util.d_2.d(json, "cue"),
                    textTrack.getType());

            return new TextTrackEnterCueEvent(
                    type,
                    com.valsafen.android.internal.util.b_2.c(json),
                    cue);
        }
    };

    private TextTrackCue cue;

    @Override
    public String toString() {
        return "texttrack.EnterCueEvent{"
                + "cue=" + cue
                + super.toString()
                + " }";
    }

    private TextTrackEnterCueEvent(EventType<EnterCueEvent> type,
                                   Date date,
                                   TextTrackCue cue) {
        super(type, date);
        this.cue = cue;
    }

    @Override
    public TextTrackCue getCue() {
        return cue;
    }
}
