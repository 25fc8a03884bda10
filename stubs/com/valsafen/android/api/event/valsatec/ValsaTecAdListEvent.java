// Stand-in for the video SDK's public API type com.valsafen.android.api.event.valsatec.ValsaTecAdListEvent (not served by
// any registry): an event of an ad list, with the ad of the list that it names.
package com.valsafen.android.api.event.valsatec;

import com.valsafen.android.api.valsatec.ads.ValsaTecAd;

public interface ValsaTecAdListEvent extends ValsaTecEvent<ValsaTecAdListEvent> {

    ValsaTecAd getAd();
}
