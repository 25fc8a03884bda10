// Stand-in for the video SDK's public API type com.valsafen.android.api.event.ads.AdBreakEndEvent (not served by any
// registry): an ad event of the web player, with the ad break it is about.
package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.ads.AdBreak;

public interface AdBreakEndEvent extends AdEvent<AdBreakEndEvent> {

    AdBreak getAdBreak();
}
