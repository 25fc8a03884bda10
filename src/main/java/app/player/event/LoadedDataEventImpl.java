package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.LoadedDataEvent;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.a_2;
import com.valsafen.android.internal.util.b_2;
import com.valsafen.android.internal.util.h_2;

import java.util.Date;

import org.json.JSONObject;

import jsonutil.JsonReader;

public class LoadedDataEventImpl extends BasePlayerEvent<LoadedDataEvent> implements LoadedDataEvent {

    public static final PlayerEventFactory<LoadedDataEvent> FACTORY = new PlayerEventFactory() {
        @Override
        public Event createEvent(h_2 jsb, c_2 definition, JSONObject config, EventDispatcher destination) {

            a_2 player = (a_2) destination;
            JsonReader json = new JsonReader(config);
            // currentTime is stored as the payload string. LoadedMetadataEventImpl reads the same
            // key as a double.
            return new LoadedDataEventImpl(definition, b_2.c(config), json.getString("currentTime"));
        }
    };

    private final String currentTime;

    public LoadedDataEventImpl(EventType<LoadedDataEvent> type, Date timestamp, String currentTime) {
        super(type, timestamp);
        this.currentTime = currentTime;
    }

    @Override
    public String getCurrentTime() {
        return currentTime;
    }

}
