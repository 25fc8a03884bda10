// Stand-in for the video SDK's public API type com.valsafen.android.api.valsatec.reponses.ValsaTecPreplayVodResponse (not served by any
// registry): only the members the tree calls.
package com.valsafen.android.api.valsatec.reponses;

import com.valsafen.android.api.valsatec.ads.ValsaTecResponseVodAds;

public interface ValsaTecPreplayVodResponse extends ValsaTecPreplayBaseResponse {

    ValsaTecResponseVodAds getAds();

    String getInterstitialURL();
}
