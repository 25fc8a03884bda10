/*
 * Receives the ads manager that IMA creates after a request from ImaIntegration.loadAds and hands
 * it back to that integration. It also connects the manager's listeners before initialising it.
 */
package com.valsafen.android.internal.ads2;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;

class AdsLoadedHandler implements AdsLoader.AdsLoadedListener {

    final ImaIntegration imaIntegration;
    final AdsRenderingSettings adsRenderingSettings;
    final AdsLoader adsLoader;

    AdsLoadedHandler(
        ImaIntegration imaIntegration,
        AdsRenderingSettings adsRenderingSettings,
        AdsLoader adsLoader
    ){
        this.imaIntegration = imaIntegration;
        this.adsRenderingSettings = adsRenderingSettings;
        this.adsLoader = adsLoader;
    }

    /**
     * The new manager is kept by the integration, which hears its errors and events, and starts
     * with the settings of its own request.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        AdsManager adsManager = event.getAdsManager();
        imaIntegration.setAdsManager(adsManager);
        adsManager.addAdErrorListener(imaIntegration);
        adsManager.addAdEventListener(imaIntegration);
        // init comes last so that the integration already holds the manager and listens to it when
        // initialisation begins.
        adsManager.init(adsRenderingSettings);
    }
}
