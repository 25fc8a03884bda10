/*
 * Exposes IMA ad-manager controls to a WebView's JavaScript and pushes native ad events back into
 * it. Native code calls dispatchAdEvent with an event-type name, which is mapped to a short event
 * name and delivered by evaluating a call on the JavaScript object imaAndroidEventHandler. The
 * JavaScript side calls the @JavascriptInterface methods, and most of them post the matching
 * ImaIntegration call to the main thread. currentAd is shared state: it is set on LOADED and
 * cleared on COMPLETED or start, and both event payloads and getCurrentAd read it.
 */
package com.valsafen.android.internal.ima.bridge;

import android.webkit.JavascriptInterface;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import ad.AdInfo;
import com.valsafen.android.internal.ads2.ImaIntegration;
import com.valsafen.android.internal.util.JavaScriptBridge;
import json.serializer.JsonHelper;
import runtime.MainThreadRunner;

public class ImaAdManagerBridge {

    public static final String IMA_AD_MANAGER_BRIDGE = "imaAdManagerBridge";
    /**
     * Name of the JavaScript object that dispatchAdEvent calls into; the script string there
     * spells the name out instead of using this constant, so the two must change together.
     */
    public static final String IMA_EVENT_HANDLER_BRIDGE = "imaAndroidEventHandler";

    private final ImaIntegration imaIntegration;
    private JavaScriptBridge javaScript;

    /**
     * Written by the main-thread task in getRemainingTime and read on the bridge thread; -1 means
     * no value has been read since construction or the last start.
     */
    private double currentRemainingTime = -1;
    private Ad currentAd = null;

    public ImaAdManagerBridge(ImaIntegration imaIntegration, JavaScriptBridge javaScript) {
        this.imaIntegration = imaIntegration;
        this.javaScript = javaScript;
    }

    /**
     * A null eventType throws NullPointerException at the string switch. Types not listed leave
     * eventName null, so nothing is sent to JavaScript, but the LOADED and COMPLETED checks below
     * still run.
     */
    public void dispatchAdEvent(String eventType, Ad ad) {

        String eventName = null;
        switch(eventType) {
            case "LOADED":
                eventName = "loaded";
                break;
            case "STARTED":
                eventName = "start";
                break;
            case "COMPLETED":
                eventName = "complete";
                break;
            case "FIRST_QUARTILE":
                eventName = "firstQuartile";
                break;
            case "MIDPOINT":
                eventName = "midpoint";
                break;
            case "THIRD_QUARTILE":
                eventName = "thirdQuartile";
                break;
            case "CLICKED":
                eventName = "click";
                break;
            case "AD_PROGRESS":
                eventName = "adProgress";
                break;
            case "AD_BUFFERING":
                eventName = "adBuffering";
                break;
            case "AD_BREAK_READY":
                eventName = "adBreakReady";
                break;
            case "ALL_ADS_COMPLETED":
                eventName = "allAdsCompleted";
                break;
            case "CONTENT_PAUSE_REQUESTED":
                eventName = "contentPauseRequested";
                break;
            case "CONTENT_RESUME_REQUESTED":
                eventName = "contentResumeRequested";
                break;
            case "PAUSED":
                eventName = "pause";
                break;
            case "RESUMED":
                eventName = "resume";
                break;
            case "VOLUME_MUTED":
                eventName = "mute";
                break;
            case "VOLUME_CHANGED":
                eventName = "volumeChange";
                break;
            case "DURATION_CHANGE":
                eventName = "durationChange";
                break;
            case "SKIPPED":
                eventName = "skip";
                break;
            case "SKIPPABLE_STATE_CHANGED":
                eventName = "skippableStateChanged";
                break;
            case "LOG":
                eventName = "log";
                break;
        }

        // set currentAD before dispatching events
        if (eventType.equalsIgnoreCase(AdEvent.AdEventType.LOADED.name())) {
            this.currentAd = ad;
        }

        if (eventName != null) {
            // Example: "COMPLETED" evaluates imaAndroidEventHandler.onAdEvent('complete', <AdInfo
            // JSON>, null); with no current ad, the string "null" is passed to the serializer
            // instead of an AdInfo.
            javaScript.evaluate("imaAndroidEventHandler.onAdEvent(" +
                    "'"+eventName+"'," +
                    JsonHelper.toJsonString((currentAd != null) ? new AdInfo(currentAd) : "null") +
                    ", null);", JavaScriptBridge.NOOP_HANDLER);
        }

        // Clearing only after the dispatch lets the "complete" event still carry the finished ad.
        if (eventType.equalsIgnoreCase(AdEvent.AdEventType.COMPLETED.name())) {
            this.currentAd = null;
        }
    }

    @JavascriptInterface
    public double getRemainingTime() {
        // The field is refreshed by a task posted to the main thread, and the method returns
        // whatever the field holds when it returns, so the value can come from an earlier read.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                currentRemainingTime = imaIntegration.getAdRemainingTime();
            }
        });
        return currentRemainingTime;
    }

    @JavascriptInterface
    public void start() {
        // Resets both fields before ads start, so getRemainingTime and getCurrentAd show no ad
        // until new values arrive.
        currentRemainingTime = -1;
        currentAd = null;
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.startAds();
            }
        });
    }

    @JavascriptInterface
    public void destroy() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.destroyAdsManager();
            }
        });
    }

    @JavascriptInterface
    public String getCuePoints() {
        return JsonHelper.toJsonString(imaIntegration.getAdCuePoints());
    }

    @JavascriptInterface
    public String getCurrentAd() {
        // Returns Java null when no ad is loaded, which JavaScript receives as null, not as a JSON
        // string.
        return (currentAd != null) ? JsonHelper.toJsonString(new AdInfo(currentAd)) : null;
    }

    @JavascriptInterface
    public double getVolume() {
        return imaIntegration.getPlayerVolume();
    }

    @JavascriptInterface
    public void pause() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.pauseAds();
            }
        });
    }

    @JavascriptInterface
    public void resume() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.resumeAds();
            }
        });
    }

    @JavascriptInterface
    public void setVolume(double volume) {
        // The double from JavaScript is narrowed to float for the integration.
        imaIntegration.setAdVolume((float) volume);
    }

    @JavascriptInterface
    public void skip() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.skipAd();
            }
        });
    }

    @JavascriptInterface
    public void stop() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.detachAds();
            }
        });
    }

}
