package valsatec.event.impl;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.EventType;
import com.valsafen.android.api.event.valsatec.ValsaTecAssetInfoResponseEvent;
import com.valsafen.android.api.valsatec.reponses.ValsaTecAssetInfoResponse;
import com.valsafen.android.internal.util.h_2;
import com.valsafen.android.internal.event.c_2;
import com.valsafen.android.internal.valsatec.g_2;
import com.valsafen.android.internal.valsatec.ValsaTecEventFactory;

import responses.AssetInfoResponse;
import java.util.Date;
import json.serializer.JsonHelper;
import jsonutil.JsonReader;

import org.json.JSONObject;

public class AssetInfoResponseEvent extends BaseResponseEvent<ValsaTecAssetInfoResponseEvent> implements ValsaTecAssetInfoResponseEvent {

    /**
     * Builds the event for an asset-info response.
     */
    public static final ValsaTecEventFactory<ValsaTecAssetInfoResponseEvent> FACTORY = new ValsaTecEventFactory() {

        @Override
        public Event createEvent(h_2 jsBridge, c_2 eventTypeDefinition, JSONObject eventObject, EventDispatcher source) {
            // Casting checks that the source is a g_2; any other dispatcher throws
            // ClassCastException.
            g_2 controller = (g_2) source;
            // The payload sits under the nested "response" key, not at the top level of the event.
            JSONObject responseJson = new JsonReader(eventObject).getJSONObject("response");
            // Goes through JSON text so that JsonHelper can map the object onto AssetInfoResponse.
            final AssetInfoResponse response = JsonHelper.fromJson(responseJson.toString(), AssetInfoResponse.class);
            return new AssetInfoResponseEvent(eventTypeDefinition, com.valsafen.android.internal.util.b_2.c(eventObject), response);
        }
    };

    private AssetInfoResponse response;

    private AssetInfoResponseEvent(EventType<ValsaTecAssetInfoResponseEvent> type, java.util.Date timeStamp, AssetInfoResponse response) {
        super(type, timeStamp);
        this.response = response;
    }

    @Override
    public ValsaTecAssetInfoResponse getResponse() {
        return this.response;
    }
}
