/*
 * Lets WebView JavaScript drive the IMA ads loader and reports loader errors back to it.
 * sendAdsLoaderError serializes the error as AdErrorInfo JSON and evaluates onAdsLoaderError on
 * the JavaScript object imaAndroidAdsLoaderEventHandler. Each JavaScript-callable method posts its
 * ImaIntegration call to the main thread and returns at once.
 */
package com.valsafen.android.internal.ima.bridge;

import android.webkit.JavascriptInterface;

import com.google.ads.interactivemedia.v3.api.AdError;
import ad.AdErrorInfo;
import com.valsafen.android.internal.ads2.ImaIntegration;
import com.valsafen.android.internal.util.JavaScriptBridge;
import json.serializer.JsonHelper;
import runtime.MainThreadRunner;

public class ImaAdsLoaderBridge {

    public static final String IMA_ADS_LOADER_BRIDGE = "imaAdsLoaderBridge";
    /**
     * Must match the object name written out in the script string that sendAdsLoaderError
     * evaluates.
     */
    public static final String IMA_ADSLOADER_EVENT_HANDLER_BRIDGE = "imaAndroidAdsLoaderEventHandler";

    private final ImaIntegration imaIntegration;
    private JavaScriptBridge javaScript;


    public ImaAdsLoaderBridge(ImaIntegration imaIntegration, JavaScriptBridge javaScript) {
        this.imaIntegration = imaIntegration;
        this.javaScript = javaScript;
    }

    public void sendAdsLoaderError(AdError adError) {
        javaScript.evaluate("imaAndroidAdsLoaderEventHandler.onAdsLoaderError(" + JsonHelper.toJsonString(new AdErrorInfo(adError)) + ");", JavaScriptBridge.NOOP_HANDLER);
    }

    @JavascriptInterface
    public void contentComplete() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.notifyContentComplete();
            }
        });
    }

    @JavascriptInterface
    public void destroy() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.clearAdsLoader();
            }
        });
    }

    @JavascriptInterface
    public void requestAds(final String adsRequestJson, final String renderSettingsJson) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.loadAds(adsRequestJson, renderSettingsJson);
            }
        });
    }

}
