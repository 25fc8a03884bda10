// Stand-in for the video SDK's public API type com.valsafen.android.api.ValsaFenConfig (no
// registry serves the SDK): the player's configuration; the player reads its ads configuration.
package com.valsafen.android.api;

import com.valsafen.android.api.ads.AdsConfiguration;

public class ValsaFenConfig {

    private final AdsConfiguration ads;

    public ValsaFenConfig(AdsConfiguration ads) {
        this.ads = ads;
    }

    public AdsConfiguration getAds() {
        return ads;
    }
}
