package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.LoadStartEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

/**
 * Load start event with no fields of its own. The type comes from the definition and the timestamp
 * from b_2.c(config).
 */
public class LoadStartEventImpl extends BasePlayerEvent<LoadStartEvent> implements LoadStartEvent {

    public static final PlayerEventFactory<LoadStartEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(h_2 jsb, c_2 definition, JSONObject config, EventDispatcher destination) {
            a_2 player = (a_2) destination;
            return new LoadStartEventImpl(definition, b_2.c(config));
        }
    };

    private LoadStartEventImpl(EventType<LoadStartEvent> type, Date timestamp) {
        super(type, timestamp);
    }

}
