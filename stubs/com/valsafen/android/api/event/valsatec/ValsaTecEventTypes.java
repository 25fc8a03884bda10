// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecEventTypes (not served
// by any registry): the ValsaTec event types, with the web player's event names; each is dispatched
// on the ValsaTec object named beside it.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.event.EventType;
import com.valsafen.android.internal.event.EventTypeDefinition;

import valsatec.event.impl.AdBreakEvent;
import valsatec.event.impl.AdBreakListEvent;
import valsatec.event.impl.AdEvent;
import valsatec.event.impl.AdListEvent;
import valsatec.event.impl.AssetInfoResponseEvent;
import valsatec.event.impl.PingErrorEvent;
import valsatec.event.impl.PingResponseEvent;
import valsatec.event.impl.PreplayResponseEvent;

public class ValsaTecEventTypes {

    // the controller
    public static final EventType<ValsaTecAssetInfoResponseEvent> ASSET_INFO_RESPONSE = new EventTypeDefinition<>("assetinforesponse", AssetInfoResponseEvent.FACTORY);
    public static final EventType<ValsaTecPreplayResponseEvent> PREPLAY_RESPONSE = new EventTypeDefinition<>("preplayresponse", PreplayResponseEvent.FACTORY);
    public static final EventType<ValsaTecPingResponseEvent> PING_RESPONSE = new EventTypeDefinition<>("pingresponse", PingResponseEvent.FACTORY);
    public static final EventType<ValsaTecPingErrorEvent> PING_ERROR = new EventTypeDefinition<>("pingerror", PingErrorEvent.FACTORY);
    // the ad-break list
    public static final EventType<ValsaTecAdBreakListEvent> ADD_AD_BREAK = new EventTypeDefinition<>("addadbreak", AdBreakListEvent.FACTORY);
    // an ad break
    public static final EventType<ValsaTecAdBreakEvent> AD_BREAK_BEGIN = new EventTypeDefinition<>("adbreakbegin", AdBreakEvent.FACTORY);
    // an ad list
    public static final EventType<ValsaTecAdListEvent> AD_LIST_AD_BEGIN = new EventTypeDefinition<>("adbegin", AdListEvent.FACTORY);
    // an ad
    public static final EventType<ValsaTecAdEvent> AD_BEGIN = new EventTypeDefinition<>("adbegin", AdEvent.FACTORY);
}
