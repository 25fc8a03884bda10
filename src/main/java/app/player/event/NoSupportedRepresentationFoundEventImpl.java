package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.NoSupportedRepresentationFoundEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

import jsonutil.JsonReader;

/**
 * Signals that no supported representation was found. It holds nothing beyond type and timestamp.
 */
public class NoSupportedRepresentationFoundEventImpl extends BasePlayerEvent<NoSupportedRepresentationFoundEvent> implements NoSupportedRepresentationFoundEvent {

    public static final PlayerEventFactory<NoSupportedRepresentationFoundEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(h_2 jsb, c_2 definition, JSONObject config, EventDispatcher destination) {

            a_2 player = (a_2) destination;
            JsonReader json = new JsonReader(config);
            // Only the timestamp is taken from config; any other keys in the payload are ignored.
            return new NoSupportedRepresentationFoundEventImpl(definition, b_2.c(config));
        }
    };

    private NoSupportedRepresentationFoundEventImpl(EventType<NoSupportedRepresentationFoundEvent> type, Date timestamp) {
        super(type, timestamp);
    }

}
