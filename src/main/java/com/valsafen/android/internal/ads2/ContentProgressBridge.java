package com.valsafen.android.internal.ads2;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

/**
 * A new instance is set on every AdsRequest built in loadAds.
 */
class ContentProgressBridge implements ContentProgressProvider {

    final ImaIntegration imaIntegration;

    ContentProgressBridge(ImaIntegration imaIntegration){
        this.imaIntegration = imaIntegration;
    }
}
