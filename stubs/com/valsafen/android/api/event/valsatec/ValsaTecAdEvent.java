// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecAdEvent (not served by
// any registry): an event of an ad, with the ad.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.valsatec.ads.ValsaTecAd;

public interface ValsaTecAdEvent extends ValsaTecEvent<ValsaTecAdEvent> {

    ValsaTecAd getAd();
}
