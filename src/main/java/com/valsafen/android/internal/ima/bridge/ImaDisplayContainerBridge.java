/*
 * Maps JavaScript ad-display-container calls onto ImaIntegration UI operations. destroy, show and
 * hide each post their call to the main thread, and initialize does nothing natively.
 */
package com.valsafen.android.internal.ima.bridge;

import android.webkit.JavascriptInterface;

import com.valsafen.android.internal.ads2.ImaIntegration;
import runtime.MainThreadRunner;

public class ImaDisplayContainerBridge {

    public static final String IMA_DISPLAY_CONTAINER_BRIDGE = "imaDisplayContainerBridge";

    private final ImaIntegration imaIntegration;

    public ImaDisplayContainerBridge(ImaIntegration imaIntegration) {
        this.imaIntegration = imaIntegration;
    }

    @JavascriptInterface
    public void initialize() {
        // Nothing to do on the native side.
    }

    @JavascriptInterface
    public void destroy() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.releaseAdDisplayContainer();
            }
        });
    }

    @JavascriptInterface
    public void show() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.showAdUi();
            }
        });
    }

    @JavascriptInterface
    public void hide() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                imaIntegration.hideAdUi();
            }
        });
    }

}
