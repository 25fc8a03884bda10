/*
 * Turns a content protection success payload into an event that carries the media track type named
 * in it. FACTORY reads "mediaTrackType" as a string and takes the timestamp from the payload via
 * InternalConstants. It uses the definition it is given as the type, and the getter returns the
 * stored value unchanged.
 */
package app.player.event;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.ContentProtectionSuccessEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;

public class ContentProtectionSuccessEventImpl extends BasePlayerEvent<ContentProtectionSuccessEvent> implements ContentProtectionSuccessEvent {

    public static final PlayerEventFactory<ContentProtectionSuccessEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // The dispatcher must be a PlayerImpl, otherwise this cast throws ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            return new ContentProtectionSuccessEventImpl(definition, InternalConstants.getTimestamp(data), json.getString("mediaTrackType"));
        }

    };

    /**
     * Kept as the raw string from the payload; it is not checked against any set of track types.
     */
    private final String mediaTrackType;

    public ContentProtectionSuccessEventImpl(EventType<ContentProtectionSuccessEvent> type, Date timestamp, String mediaTrackType) {
        super(type, timestamp);
        this.mediaTrackType = mediaTrackType;
    }

    @Override
    public String getMediaTrackType() {
        return mediaTrackType;
    }

}
