/*
 * Connects the web player's JavaScript to the IMA SDK. The constructor registers three bridges as
 * JavaScript interfaces; they carry ad requests and commands in, and ad events and errors back
 * out. loadAds parses the request JSON, builds a native ad layer and display container, attaches
 * player and lifecycle listeners, and asks a new AdsLoader for ads; AdsLoadedHandler later stores
 * the resulting AdsManager here. The start, pause, resume and skip commands act only once that
 * manager is set, and player events keep currentTime and the paused state up to date. detachAds
 * removes the listeners, while reset destroys the manager and releases the containers.
 */
package com.valsafen.android.internal.ads2;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.valsafen.android.api.event.EventListener;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.event.player.PresentationModeChange;
import com.valsafen.android.api.event.player.TimeUpdateEvent;
import com.valsafen.android.api.event.player.VolumeChangeEvent;
import com.valsafen.android.internal.ima.bridge.ImaDisplayContainerBridge;
import com.valsafen.android.internal.ima.bridge.ImaAdManagerBridge;
import com.valsafen.android.internal.ima.bridge.ImaAdsLoaderBridge;
import com.valsafen.android.internal.integrations.Integration;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.lifecycle.LifeCycleListener;

import java.util.List;
import java.util.Objects;

import adsconfig.AdsRenderingConfig;
import adsconfig.AdsRequestConfig;
import lifecycle.LifeCycleManager;
import json.serializer.JsonHelper;

/**
 * Main class for the IMA integration. Interacts with IMA through a set of bridges
 * that are exposed to the JavaScript side of the player.
 */
public class ImaIntegration implements Integration, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, LifeCycleListener {

    private PlayerImpl player;
    private ViewGroup webviewContainer;
    /**
     * Native layer that IMA draws ads into; a new one is made on each successful loadAds call, and
     * it is attached to webviewContainer only between showAdUi and hideAdUi.
     */
    private ViewGroup adUiContainer;
    private ImaSdkFactory imaSdkFactory;
    private AdsManager adsManager;
    private AdsLoader adsLoader;
    private AdDisplayContainer adDisplayContainer;
    /**
     * True while adUiContainer is a child of webviewContainer, so showAdUi and hideAdUi never add
     * or remove it twice.
     */
    private boolean isAdDisplayed = false;
    /**
     * Paused state captured at the last presentation-mode change, read by onTPVActivityResume.
     */
    private boolean wasPlayerPaused = false;

    private ImaDisplayContainerBridge imaAdDisplayContainerBridge;
    private ImaAdManagerBridge imaAdManagerBridge;
    private ImaAdsLoaderBridge imaAdsLoaderBridge;
    /**
     * Content position in seconds from the latest TIMEUPDATE event; reset sets it back to zero.
     */
    private double currentTime = 0.0;

    public ImaIntegration(PlayerImpl player, ViewGroup webviewContainer) {
        this.player = player;
        this.webviewContainer = webviewContainer;

        imaSdkFactory = ImaSdkFactory.getInstance();

        // Each bridge is exposed to the page under its own name constant; the manager and loader
        // bridges also receive the player's JavaScript object.
        imaAdDisplayContainerBridge = new ImaDisplayContainerBridge(this);
        player.getJavaScript().addJavascriptInterface(
                imaAdDisplayContainerBridge, ImaDisplayContainerBridge.IMA_DISPLAY_CONTAINER_BRIDGE);
        imaAdManagerBridge = new ImaAdManagerBridge(this, player.getJavaScript());
        player.getJavaScript().addJavascriptInterface(imaAdManagerBridge, ImaAdManagerBridge.IMA_AD_MANAGER_BRIDGE);
        imaAdsLoaderBridge = new ImaAdsLoaderBridge(this, player.getJavaScript());
        player.getJavaScript().addJavascriptInterface(imaAdsLoaderBridge, ImaAdsLoaderBridge.IMA_ADS_LOADER_BRIDGE);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setup() {

    }

    @Override
    public void reset() {
        // The manager is destroyed first, then the display container and ad layer it renders into
        // are released.
        destroyAdsManager();
        currentTime = 0;
        releaseAdDisplayContainer();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSourceChangeDependent() {
        return false;
    }

    /**
     * Takes two JSON strings from the page, the request config and the rendering settings, parsed
     * in one try block. If the request fails to parse or parses to null, an IMA LOAD error with
     * FAILED_TO_REQUEST_ADS goes back through the loader bridge and nothing else happens. If only
     * the settings fail, IMA's default rendering settings apply.
     */
    public void loadAds(String adsRequestJson, String adsRenderingSettingsJson){
        AdsRequestConfig requestData = null;
        AdsRenderingConfig settingsData = null;
        try {
            requestData = JsonHelper.fromJson(adsRequestJson, AdsRequestConfig.class);
            settingsData = JsonHelper.fromJson(adsRenderingSettingsJson, AdsRenderingConfig.class);
        } catch (Exception e){
            // Do nothing;
        }
        if (requestData == null) {
            this.imaAdsLoaderBridge
                .sendAdsLoaderError(new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "adLoadError"));
        } else {
            AdsRequest request = imaSdkFactory.createAdsRequest();
            String adTagUrl = requestData.getAdTagUrl();

            // The ad tag URL wins when both are given; without it an inline ads response is
            // required, and if that is also null a NullPointerException with the message below is
            // thrown before any container or listener is created.
            if (adTagUrl != null) {
                request.setAdTagUrl(adTagUrl);
            } else {
                Objects.requireNonNull(
                    requestData.getAdsResponse(),
                    "Both the adTagUrl and the AdsResponse of the IMA Request are null"
                );
                request.setAdsResponse(requestData.getAdsResponse());
            }
            // IMA will read content progress from currentTime and the player's duration through
            // ContentProgressBridge.
            request.setContentProgressProvider(new ContentProgressBridge(this));

            // Full-size layer that is not yet in the view tree; showAdUi attaches it.
            adUiContainer = new FrameLayout(webviewContainer.getContext());
            adUiContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The SDK-owned player renders the ad media inside this same native layer, not in the
            // web view.
            adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(
                adUiContainer,
                ImaSdkFactory.createSdkOwnedPlayer(webviewContainer.getContext(), adUiContainer)
            );

            // These listeners are removed only in detachAds.
            player.addEventListener(PlayerEventTypes.VOLUMECHANGE, this.volumeListener);
            player.addEventListener(PlayerEventTypes.TIMEUPDATE, this.timeUpdateListener);
            player.addEventListener(PlayerEventTypes.PRESENTATIONMODECHANGE, this.presentationModeListener);
            LifeCycleManager.getInstance().addListener(this);

            ImaSdkSettings adsLoaderSettings = imaSdkFactory.createImaSdkSettings();
            AdsRenderingSettings adsRenderingSettingsObject = imaSdkFactory.createAdsRenderingSettings();
            // Preloading is always copied from the config, and each optional setting only when it
            // is present; the config bitrate is taken as kilobits per second.
            if (settingsData != null){
                adsRenderingSettingsObject.setEnablePreloading(settingsData.enablePreloading);
                if (settingsData.mimeTypes != null){
                    adsRenderingSettingsObject.setMimeTypes(settingsData.mimeTypes);
                }
                if (settingsData.playAdsAfterTime != null){
                    adsRenderingSettingsObject.setPlayAdsAfterTime(settingsData.playAdsAfterTime);
                }
                if (settingsData.loadVideoTimeout != null){
                    adsRenderingSettingsObject.setLoadVideoTimeout(settingsData.loadVideoTimeout);
                }
                if (settingsData.bitrate != null){
                    adsRenderingSettingsObject.setBitrateKbps(settingsData.bitrate);
                }
            }
            AdsLoader adsLoader = imaSdkFactory.createAdsLoader(
                webviewContainer.getContext(),
                adsLoaderSettings,
                adDisplayContainer
            );
            // Loader errors go to adsLoaderErrorListener; once a manager exists, its errors come
            // through this class's own onAdError.
            adsLoader.addAdErrorListener(adsLoaderErrorListener);
            // The handler carries this request's rendering settings, so the manager is initialised
            // with them.
            adsLoader.addAdsLoadedListener(new AdsLoadedHandler(this, adsRenderingSettingsObject, adsLoader));
            this.adsLoader = adsLoader;
            // The field is set before requestAds, so notifyContentComplete acts on this loader.
            this.adsLoader.requestAds(request);
        }
    }

    private AdErrorEvent.AdErrorListener adsLoaderErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            imaAdsLoaderBridge.sendAdsLoaderError(adErrorEvent.getError());
        }
    };

    /**
     * Errors of the ads manager reach the page the same way as those of the loader.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        imaAdsLoaderBridge.sendAdsLoaderError(adErrorEvent.getError());
    }

    /**
     * Every IMA ad event goes to the page under its IMA type name, with its ad.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        imaAdManagerBridge.dispatchAdEvent(adEvent.getType().name(), adEvent.getAd());
    }

    /**
     * Called by AdsLoadedHandler.
     */
    void setAdsManager(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    /** The content position and duration in seconds, for the IMA content progress. */
    double getCurrentTime() {
        return currentTime;
    }

    double getContentDuration() {
        return player.getDuration();
    }

    public void clearAdsLoader(){
        this.adsLoader = null;
    }

    /**
     * Each of these commands does nothing before a manager is set or after destroyAdsManager.
     */
    public void startAds(){
        if (adsManager != null){
            adsManager.start();
        }
    }

    public void pauseAds() {
        if (adsManager != null) {
            adsManager.pause();
        }
    }

    public void resumeAds() {
        if (adsManager != null) {
            adsManager.resume();
        }
    }

    public void skipAd() {
        if (adsManager != null) {
            adsManager.skip();
        }
    }

    /**
     * Ends the current ad break and destroys the display container, but keeps the manager
     * reference and adUiContainer, so destroyAdsManager and releaseAdDisplayContainer still have
     * those to free.
     */
    public void detachAds() {
        this.player.removeEventListener(PlayerEventTypes.VOLUMECHANGE, this.volumeListener);
        this.player.removeEventListener(PlayerEventTypes.TIMEUPDATE, this.timeUpdateListener);
        this.player.removeEventListener(PlayerEventTypes.PRESENTATIONMODECHANGE, this.presentationModeListener);
        LifeCycleManager.getInstance().removeListener(this);
        if (adsManager != null) {
            this.adsManager.discardAdBreak();
        }
        if (adDisplayContainer != null) {
            this.adDisplayContainer.destroy();
        }
        this.adDisplayContainer = null;
    }


    /**
     * hideAdUi clears the flag even when the layer was not shown. The guards matter because
     * addView throws for a view that already has a parent.
     */
    public void hideAdUi() {
        if (isAdDisplayed) {
            webviewContainer.removeView(adUiContainer);
        }
        isAdDisplayed = false;
    }
    public void showAdUi() {
        if (!isAdDisplayed) {
            webviewContainer.addView(adUiContainer);
        }
        isAdDisplayed = true;
    }
    /**
     * Tells IMA that the content has ended, which lets it play post-roll ads; it uses the loader
     * from the last loadAds.
     */
    public void notifyContentComplete() {
        adsLoader.contentComplete();
    }

    public void destroyAdsManager() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
    }

    /**
     * hideAdUi runs before removeAllViews so the layer is first detached from webviewContainer;
     * both steps need adUiContainer, so it is nulled last.
     */
    public void releaseAdDisplayContainer() {
        if (adDisplayContainer != null) {
            adDisplayContainer.destroy();
            adDisplayContainer = null;
        }
        if (adUiContainer != null) {
            hideAdUi();
            adUiContainer.removeAllViews();
            adUiContainer = null;
        }
    }

    /**
     * IMA's cue points are copied into a new array; if there is no manager yet, the array is
     * empty.
     */
    public Float[] getAdCuePoints() {
        if (adsManager != null) {
            List<Float> adCuePoints = adsManager.getAdCuePoints();
            return adCuePoints.toArray(new Float[adCuePoints.size()]);
        }
        return new Float[0];
    }

    /**
     * Seconds left in the current ad, from IMA's ad progress: a duration of 30.0 and a current
     * time of 12.5 give 17.5. The value -1.0 means there is no manager.
     */
    public double getAdRemainingTime() {
        if (adsManager == null) {
            return -1.0;
        }
        return adsManager.getAdProgress().getDuration() - adsManager.getAdProgress().getCurrentTime();
    }

    /**
     * Ad volume is the player's own volume: both reading and setting it go through the player, so
     * ads and content share one level.
     */
    public float getPlayerVolume() {
        return (float) this.player.getVolume();
    }

    public void setAdVolume(Float adVolume) {
        this.player.setVolume(adVolume);
    }

    /**
     * Turns player volume changes into VOLUME_CHANGED or VOLUME_MUTED ad events for the page, only
     * while a manager exists. Only exactly 0 counts as muted: 0.0 gives VOLUME_MUTED, 0.2 gives
     * VOLUME_CHANGED.
     */
    private EventListener<VolumeChangeEvent> volumeListener = new EventListener<VolumeChangeEvent>() {
        @Override
        public void handleEvent(VolumeChangeEvent event) {
            if (adsManager != null) {
                if (event.getVolume() != 0) {
                    imaAdManagerBridge.dispatchAdEvent("VOLUME_CHANGED", null);
                } else {
                    imaAdManagerBridge.dispatchAdEvent("VOLUME_MUTED", null);
                }
            }
        }
    };

    private EventListener<TimeUpdateEvent> timeUpdateListener = new EventListener<TimeUpdateEvent>() {
        @Override
        public void handleEvent(TimeUpdateEvent event) {
            currentTime = event.getCurrentTime();
        }
    };

    /**
     * Records at each presentation-mode change whether the player was paused, so resuming the
     * activity does not restart an ad that was paused then.
     */
    private EventListener<PresentationModeChange> presentationModeListener = new EventListener<PresentationModeChange>() {
        @Override
        public void handleEvent(PresentationModeChange event) {
            this.recordPausedState();
        }

        public void recordPausedState() {
            wasPlayerPaused = player.isPaused();
        }
    };

    @Override
    public void onTPVActivityPause() {
    }

    /**
     * Resumes the ad only if the ad UI is shown, an ads manager exists and the player was not
     * paused at the last presentation-mode change.
     */
    @Override
    public void onTPVActivityResume() {
        if (isAdDisplayed && !wasPlayerPaused && adsManager != null) {
            adsManager.resume();
        }
    }

    /**
     * Playback should resume after backgrounding only while the ad layer is shown.
     */
    @Override
    public boolean shouldResumeAfterBackground() {
        return isAdDisplayed;
    }
}
