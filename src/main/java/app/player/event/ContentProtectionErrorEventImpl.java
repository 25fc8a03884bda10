/*
 * Builds a content protection error event from a JSON payload and exposes it through one current
 * getter and several deprecated ones. FACTORY reads the optional "error" string and the
 * "errorObject" member. It turns errorObject into a ContentProtectionException through its JSON
 * text and JsonHelper. It then stamps the event with the definition it was given as the type and
 * with the payload's timestamp. The deprecated license and status getters read straight from that
 * exception, so their values are whatever it was deserialized with.
 */
package app.player.event;

import com.valsafen.android.api.error.ContentProtectionException;
import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.player.ContentProtectionErrorEvent;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.event.player.PlayerEventFactory;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.InternalConstants;
import com.valsafen.android.internal.util.JavaScriptBridge;

import java.util.Date;

import org.json.JSONObject;

import json.JsonReader;
import json.serializer.JsonHelper;

public class ContentProtectionErrorEventImpl extends BasePlayerEvent<ContentProtectionErrorEvent> implements ContentProtectionErrorEvent {

    public static final PlayerEventFactory<ContentProtectionErrorEvent> FACTORY = new PlayerEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsb, EventTypeDefinition definition, JSONObject data, EventDispatcher dispatcher) {

            // The dispatcher must be a PlayerImpl; any other dispatcher makes this cast throw
            // ClassCastException.
            PlayerImpl player = (PlayerImpl) dispatcher;
            JsonReader json = new JsonReader(data);

            // When the payload has no "error" key, errorString is null, so getError can return
            // null; errorObject below is read without such a check.
            String errorString = json.has("error") ? json.getString("error") : null;

            ContentProtectionException error = JsonHelper.fromJson(json.getObject("errorObject").toString(), ContentProtectionException.class);

            return new ContentProtectionErrorEventImpl(definition, InternalConstants.getTimestamp(data), error, errorString);
        }

    };

    private final String errorString;
    private final ContentProtectionException error;

    public ContentProtectionErrorEventImpl(EventType<ContentProtectionErrorEvent> type, Date timestamp, ContentProtectionException error, String errorString) {
        super(type, timestamp);
        this.error = error;
        this.errorString = errorString;
    }

    @Override
    @Deprecated
    public String getError() {
        return this.errorString;
    }

    @Override
    public ContentProtectionException getErrorObject() {
        return error;
    }

    @Override
    @Deprecated
    public String getLicenseAcquisitionMessage() {
        return error.getMessage();
    }

    @Override
    @Deprecated
    public String getLicenseAcquisitionURL() {
        return error.getUrl();
    }

    /**
     * Always null for this event, because the factory never reads a media track type from the
     * payload.
     */
    @Deprecated
    @Override
    public String getMediaTrackType() {
        return null;
    }

    @Override
    @Deprecated
    public int getStatus() {
        return error.getStatus();
    }

    @Override
    @Deprecated
    public String getStatusText() {
        return error.getStatusText();
    }

}
