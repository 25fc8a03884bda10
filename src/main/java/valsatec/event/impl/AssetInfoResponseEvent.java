/*
 * Turns a controller's asset-info reply into an event carrying a typed ValsaTecAssetInfo. The
 * factory pulls the "response" object out of the event JSON, maps it onto ValsaTecAssetInfo with
 * JsonHelper, and stores it with the JSON timestamp. The parsed value is fixed at construction and
 * handed out through the ValsaTecAssetInfoResponse interface.
 */
package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecAssetInfoResponseEvent;
import com.valsafen.android.api.valsatec.reponses.ValsaTecAssetInfoResponse;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.event.EventTypeDefinition;
import com.valsafen.android.internal.valsatec.ValsaTecController;
import com.valsafen.android.internal.valsatec.ValsaTecEventFactory;

import app.valsatec.ValsaTecAssetInfo;
import java.util.Date;
import json.serializer.JsonHelper;
import json.JsonReader;

import org.json.JSONObject;

/**
 * Extends BaseResponseEvent, which groups it with the other controller reply events in this
 * package.
 */
public class AssetInfoResponseEvent extends BaseResponseEvent<ValsaTecAssetInfoResponseEvent> implements ValsaTecAssetInfoResponseEvent {

    public static final ValsaTecEventFactory<ValsaTecAssetInfoResponseEvent> FACTORY = new ValsaTecEventFactory() {

        @Override
        public Event createEvent(JavaScriptBridge jsBridge, EventTypeDefinition eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Casting checks that the source is a ValsaTecController; any other dispatcher throws
            // ClassCastException.
            ValsaTecController controller = (ValsaTecController) source;
            // Only the nested "response" object is mapped, so fields at the top level of the event
            // JSON never reach ValsaTecAssetInfo.
            JSONObject responseJson = new JsonReader(eventObject).getJSONObject("response");
            // Goes through JSON text so that JsonHelper can map the object onto ValsaTecAssetInfo.
            final ValsaTecAssetInfo response = JsonHelper.fromJson(responseJson.toString(), ValsaTecAssetInfo.class);
            // The timestamp comes from the outer event JSON, not from the nested response.
            return new AssetInfoResponseEvent(eventTypeDefinition, com.valsafen.android.internal.util.InternalConstants.getTimestamp(eventObject), response);
        }
    };

    /**
     * Set once in the constructor; it holds whatever JsonHelper produced from the response text.
     */
    private ValsaTecAssetInfo response;

    private AssetInfoResponseEvent(EventType<ValsaTecAssetInfoResponseEvent> type, java.util.Date timeStamp, ValsaTecAssetInfo response) {
        super(type, timeStamp);
        this.response = response;
    }

    /**
     * Returns the stored ValsaTecAssetInfo through its ValsaTecAssetInfoResponse interface, so
     * callers see only the API type.
     */
    @Override
    public ValsaTecAssetInfoResponse getResponse() {
        return this.response;
    }
}
