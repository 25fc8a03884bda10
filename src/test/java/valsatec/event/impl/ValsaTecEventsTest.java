/*
 * Sends ValsaTec events into the Java side as the web page does and checks that the controller,
 * the ad break list and an ad list turn them into typed event objects. Every listener adds to one
 * list, so each assertion reads an event by its dispatch index.
 */
package valsatec.event.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.valsafen.android.api.event.Event;
import com.valsafen.android.api.event.valsatec.ValsaTecAdBreakListEvent;
import com.valsafen.android.api.event.valsatec.ValsaTecAdListEvent;
import com.valsafen.android.api.event.valsatec.ValsaTecAssetInfoResponseEvent;
import com.valsafen.android.api.event.valsatec.ValsaTecEventTypes;
import com.valsafen.android.api.event.valsatec.ValsaTecPreplayResponseEvent;
import com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayResponseType;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.valsatec.ValsaTecController;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakImpl;
import com.valsafen.android.internal.valsatec.ValsaTecAdBreakList;
import com.valsafen.android.internal.valsatec.ValsaTecAdImpl;
import com.valsafen.android.internal.valsatec.ValsaTecAdList;

import app.valsatec.PreplayBaseResponse;
import app.valsatec.PreplayLiveResponse;
import app.valsatec.PreplayVodResponse;
import json.serializer.JsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValsaTecEventsTest {

    @Test
    public void valsaTecEventsOfTheWebPlayerReachTheirListenersAsEventObjects() {
        JavaScriptBridge bridge = new JavaScriptBridge();
        JavaScriptEventManager events = new JavaScriptEventManager(bridge);
        // The event manager registers its page-facing dispatcher on the bridge under this name, so
        // events handled through it take the same path as calls from the page.
        AbstractJsEventManager fromPage = (AbstractJsEventManager) bridge.interfaces.get("valsafenJsToJavaEventDispatcher");
        ValsaTecController controller = new ValsaTecController(events);
        ValsaTecAdBreakList adBreaks = new ValsaTecAdBreakList(events);
        // Indices follow dispatch order: 0 is the asset info, 1 to 3 the three preplay responses,
        // 4 the added break, and 5 and 6 the two ad begins.
        List<Event> received = new ArrayList<>();
        controller.addEventListener(ValsaTecEventTypes.ASSET_INFO_RESPONSE, received::add);
        controller.addEventListener(ValsaTecEventTypes.PREPLAY_RESPONSE, received::add);
        adBreaks.addEventListener(ValsaTecEventTypes.ADD_AD_BREAK, received::add);

        fromPage.handleEvent("player.valsatec", "assetinforesponse", "{\"response\":{\"asset\":\"a1\",\"duration\":61.5,\"thumbs\":[],\"rates\":[800],\"meta\":{}}}");
        fromPage.handleEvent("player.valsatec", "preplayresponse", "{\"response\":{\"type\":\"vod\",\"playURL\":\"https://cdn.example/vod.m3u8\",\"interstitialURL\":\"https://cdn.example/i.xml\"}}");
        fromPage.handleEvent("player.valsatec", "preplayresponse", "{\"response\":{\"type\":\"live\",\"playURL\":\"https://cdn.example/live.m3u8\",\"sid\":\"s9\"}}");
        fromPage.handleEvent("player.valsatec", "preplayresponse", "{\"response\":{\"type\":\"other\"}}");
        // Unlike the controller's events on "player.valsatec", this event goes to the list's own
        // JS reference; the break has uid 3 and ads with uids 10 and 11.
        fromPage.handleEvent(adBreaks.getJsRef(), "addadbreak", "{\"adBreak\":{\"uid\":3,\"ads\":[{\"uid\":10},{\"uid\":11}]}}");

        ValsaTecAssetInfoResponseEvent assetInfo = (ValsaTecAssetInfoResponseEvent) received.get(0);
        assertSame(ValsaTecEventTypes.ASSET_INFO_RESPONSE, assetInfo.getType());
        // The asset info response is read back through its JSON tree, and a delta of 0 requires
        // exactly 61.5.
        assertEquals("a1", JsonHelper.toJsonTree(assetInfo.getResponse()).getAsJsonObject().get("asset").getAsString());
        assertEquals(61.5, JsonHelper.toJsonTree(assetInfo.getResponse()).getAsJsonObject().get("duration").getAsDouble(), 0);
        // The response's type field picks its class: "vod" gives a PreplayVodResponse with its
        // interstitial URL, and "live" a PreplayLiveResponse with its sid.
        PreplayVodResponse vod = (PreplayVodResponse) ((ValsaTecPreplayResponseEvent) received.get(1)).getResponse();
        assertEquals(ValsaTecPreplayResponseType.VOD, vod.getValsaTecPreplayResponseType());
        assertEquals("https://cdn.example/i.xml", vod.getInterstitialURL());
        PreplayBaseResponse live = (PreplayBaseResponse) ((ValsaTecPreplayResponseEvent) received.get(2)).getResponse();
        // This compares classes rather than using instanceof, so a subclass of the live response
        // would fail here.
        assertEquals(PreplayLiveResponse.class, live.getClass());
        assertEquals("s9", live.getSid());
        // a preplay response of an unknown type carries no response
        assertNull(((ValsaTecPreplayResponseEvent) received.get(3)).getResponse());

        ValsaTecAdBreakImpl adBreak = (ValsaTecAdBreakImpl) ((ValsaTecAdBreakListEvent) received.get(4)).getAdBreak();
        ValsaTecAdList ads = adBreak.getAds();
        // The break's ads keep payload order, so item 1 is the ad with uid 11.
        assertEquals(2, ads.length());
        assertEquals(11, ((ValsaTecAdImpl) ads.getItem(1)).getUid());

        // an ad event on the break's ad list carries the ad of the list that its uid names
        ads.addEventListener(ValsaTecEventTypes.AD_LIST_AD_BEGIN, received::add);
        fromPage.handleEvent(ads.getJsRef(), "adbegin", "{\"uid\":11}");
        fromPage.handleEvent(ads.getJsRef(), "adbegin", "{\"uid\":12}");
        // The listener gets the very ad object the list holds. Uid 12 names no ad, yet an event is
        // still dispatched, carrying a null ad.
        assertSame(ads.getItem(1), ((ValsaTecAdListEvent) received.get(5)).getAd());
        assertNull(((ValsaTecAdListEvent) received.get(6)).getAd());
    }
}
