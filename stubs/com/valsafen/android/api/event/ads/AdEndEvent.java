// Stand-in for the video SDK's public API type com.valsafen.android.api.event.ads.AdEndEvent (not served by any
// registry): an ad event of the web player, with the ad it is about.
package com.valsafen.android.api.event.ads;

import com.valsafen.android.api.ads.Ad;

public interface AdEndEvent extends AdEvent<AdEndEvent> {

    Ad getAd();
}
