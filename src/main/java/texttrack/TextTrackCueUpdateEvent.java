/*
 * Turns a web player's cue-update message into a Java event. FACTORY receives the bridge, the
 * event type, the message JSON and the cue. It builds a TextTrackCueUpdateEvent that holds only
 * the type and the timestamp read from the JSON. The private constructor leaves FACTORY as the
 * only way to make one.
 */
package texttrack;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.track.texttrack.texttrackcue.UpdateEvent;
import com.valsafen.android.internal.event.BaseEvent;
import com.valsafen.android.internal.event.EventFactory;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.player.texttrack.cue.TextTrackCueImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

/**
 * A cue's attributes changed in the web player (a date range cue is re-read by its processor).
 */
public class TextTrackCueUpdateEvent extends BaseEvent<UpdateEvent> implements UpdateEvent {

    public static final EventFactory<UpdateEvent, TextTrackCueImpl> FACTORY = new EventFactory<UpdateEvent, TextTrackCueImpl>() {
        @Override
        public UpdateEvent createEvent(JavaScriptBridge javaScript, EventTypeDefinition<UpdateEvent, TextTrackCueImpl> type,
                                       JSONObject json, TextTrackCueImpl cue) {
            // The bridge and the cue passed in are not used, so the event cannot say which cue
            // changed.
            return new TextTrackCueUpdateEvent(type, InternalConstants.getTimestamp(json));
        }
    };

    private TextTrackCueUpdateEvent(EventType<UpdateEvent> type, Date date) {
        super(type, date);
    }
}
