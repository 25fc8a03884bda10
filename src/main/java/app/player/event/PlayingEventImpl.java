package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.PlayingEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

import jsonutil.JsonReader;

/**
 * Class implementation of the `PlayingEvent`.
 *
 */
public class PlayingEventImpl extends BasePlayerEvent<PlayingEvent> implements PlayingEvent {

    /**
     * Builds a PLAYING event. The type is fixed in the constructor, so definition is ignored.
     */
    public static final PlayerEventFactory<PlayingEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(h_2 jsb, c_2 definition, JSONObject config, EventDispatcher destination) {

            a_2 player = (a_2) destination;
            JsonReader json = new JsonReader(config);

            // currentTime is read as a double with no default, the same as PlayEventImpl.
            double currentTime = json.getDouble("currentTime");
            return new PlayingEventImpl(b_2.c(config), currentTime);
        }

    };

    private final double currentTime;

    public PlayingEventImpl(Date timestamp, double currentTime) {
        super(PlayerEventTypes.PLAYING, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return this.currentTime;
    }

}
