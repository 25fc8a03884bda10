package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

import jsonutil.JsonReader;

/**
 * Class implementation of the `PlayEvent`.
 *
 */
public class PlayEventImpl extends BasePlayerEvent<PlayEvent> implements PlayEvent {

    /**
     * Builds a PLAY event. The type is fixed in the constructor, so definition is ignored.
     */
    public static final PlayerEventFactory<PlayEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(h_2 jsb, c_2 definition, JSONObject config, EventDispatcher destination) {

            a_2 player = (a_2) destination;
            JsonReader json = new JsonReader(config);

            // No default is supplied, so an absent currentTime is handled however
            // JsonReader.getDouble handles it, unlike PauseEventImpl.
            double currentTime = json.getDouble("currentTime");
            return new PlayEventImpl(b_2.c(config), currentTime);
        }

    };

    private final double currentTime;

    public PlayEventImpl(Date timestamp, double currentTime) {
        super(PlayerEventTypes.PLAY, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public double getCurrentTime() {
        return currentTime;
    }

}
