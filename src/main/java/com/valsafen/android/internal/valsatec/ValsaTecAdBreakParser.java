package com.valsafen.android.internal.valsatec;

import com.valsafen.android.internal.event.AbstractJsEventManager;

import java.util.ArrayList;
import java.util.List;

import json.JsonReader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds ValsaTec ad breaks from the web player's event JSON.
 */
public final class ValsaTecAdBreakParser {

    private ValsaTecAdBreakParser() {
    }

    /**
     * The break under the event's "adBreak", with its "ads"; the break and each ad are reached
     * in the web player by their "uid".
     */
    public static ValsaTecAdBreakImpl parseAdBreak(AbstractJsEventManager playerEventDispatcher, String eventJson) {
        JSONObject adBreak = new JsonReader(eventJson).getJSONObject("adBreak");
        String breakRef = ValsaTecAdBreakList.JS_REF + ".find(adBreak => adBreak.uid === " + adBreak.optLong("uid") + ")";
        String adsRef = breakRef + ".ads";
        JSONArray adsJson = adBreak.optJSONArray("ads");
        List<ValsaTecAdImpl> ads = new ArrayList<>();
        for (int i = 0; adsJson != null && i < adsJson.length(); i++) {
            long uid = adsJson.optJSONObject(i).optLong("uid");
            ads.add(new ValsaTecAdImpl(playerEventDispatcher, adsRef + ".find(ad => ad.uid === " + uid + ")", uid));
        }
        return new ValsaTecAdBreakImpl(playerEventDispatcher, breakRef, new ValsaTecAdList(playerEventDispatcher, adsRef, ads));
    }
}
