// Stand-in for the video SDK's public API type com.valsafen.android.api.ads.Ads (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.ads;

import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.ads.AdEvent;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.addescription.AdDescription;

import java.util.List;

public interface Ads extends EventDispatcher<AdEvent> {

    void schedule(AdDescription description);

    void skip();

    Omid getOmid();

    void requestCurrentAdBreak(RequestCallback<AdBreak> callback);

    void requestCurrentAds(RequestCallback<List<Ad>> callback);

    void requestPlaying(RequestCallback<Boolean> callback);

    void requestScheduledAds(RequestCallback<List<Ad>> callback);
}
