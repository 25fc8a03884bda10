package com.valsafen.android.internal.ads2;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.ads.AdsConfiguration;
import com.valsafen.android.api.ads.GoogleImaConfiguration;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.ima.bridge.ImaAdsLoaderBridge;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.util.webinterceptor.WebRequestInterceptor;
import com.valsafen.android.internal.webview.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImaIntegrationTest {

    @Test
    public void anUnreadableAdRequestIsAnsweredWithALoaderError() {
        JavaScriptBridge js = new JavaScriptBridge();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        final View webView = new View(RuntimeEnvironment.getApplication());
        parent.addView(webView);
        CustomWebView view = new CustomWebView() {
            @Override
            public View getAsView() {
                return webView;
            }
        };
        new PlayerImpl(view, js, new JavaScriptEventManager(js),
                new ValsaFenConfig(new AdsConfiguration(new GoogleImaConfiguration(true))), new WebRequestInterceptor());

        // the web player asks the native IMA SDK for ads through the bridge it was given
        ((ImaAdsLoaderBridge) js.interfaces.get("imaAdsLoaderBridge")).requestAds("not json", "{}");

        String last = js.scripts.get(js.scripts.size() - 1);
        assertTrue(last, last.startsWith("imaAndroidAdsLoaderEventHandler.onAdsLoaderError("));
        assertTrue(last, last.contains("\"errorCode\":1005"));
    }
}
