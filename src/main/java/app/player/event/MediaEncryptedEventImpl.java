/*
 * Represents an encrypted media event carrying the playback position, the init data type and the
 * init data from the payload. FACTORY reads those three keys and the timestamp in one pass. It
 * hands them, with the definition as type, to the private constructor, so FACTORY is the only
 * creator.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.MediaEncryptedEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class MediaEncryptedEventImpl extends BasePlayerEvent<MediaEncryptedEvent> implements MediaEncryptedEvent {

    public static final PlayerEventFactory<MediaEncryptedEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // Requires a PlayerImpl dispatcher, or ClassCastException is thrown.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);
            // Argument order matters: currentTime, then initDataType, then initData; swapping the
            // two strings would still compile but mislabel them.
            return new MediaEncryptedEventImpl(definition, InternalConstants.getTimestamp(data), json.getDouble("currentTime"), json.getString("initDataType"), json.getString("initData"));
        }

    };

    private final double currentTime;
    private final String initDataType;
    /**
     * Stored exactly as the string the payload holds; it is not decoded here.
     */
    private final String initData;

    private MediaEncryptedEventImpl(EventType<MediaEncryptedEvent> type, Date timestamp, double currentTime, String initDataType, String initData) {
        super(type, timestamp);
        this.currentTime = currentTime;
        this.initDataType = initDataType;
        this.initData = initData;
    }

    @Override
    public double getCurrentTime() {
        return currentTime;
    }

    @Override
    public String getInitData() {
        return initData;
    }

    @Override
    public String getInitDataType() {
        return initDataType;
    }

}
