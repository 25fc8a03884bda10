package com.valsafen.android.internal.ads2;

import static org.junit.Assert.assertTrue;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.ads.AdsConfiguration;
import com.valsafen.android.api.ads.GoogleImaConfiguration;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.ima.bridge.ImaAdsLoaderBridge;
import com.valsafen.android.internal.player.PlayerFixture;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImaIntegrationTest {

    @Test
    public void anUnreadableAdRequestIsAnsweredWithALoaderError() {
        JavaScriptBridge js = new JavaScriptBridge();
        PlayerFixture.create(js, new JavaScriptEventManager(js),
                new ValsaFenConfig(new AdsConfiguration(new GoogleImaConfiguration(true))));

        // the web player asks the native IMA SDK for ads through the bridge it was given
        ((ImaAdsLoaderBridge) js.interfaces.get("imaAdsLoaderBridge")).requestAds("not json", "{}");

        String last = js.scripts.get(js.scripts.size() - 1);
        assertTrue(last, last.startsWith("imaAndroidAdsLoaderEventHandler.onAdsLoaderError("));
        assertTrue(last, last.contains("\"errorCode\":1005"));
    }
}
