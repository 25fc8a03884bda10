/*
 * Checks the native IMA bridges that a player exposes to the web page when its config enables
 * Google IMA. The loader, display container and ads manager bridges are looked up on the recording
 * JavaScriptBridge by the names the page would use, then called as the page would call them. One
 * test expects an ad request whose body cannot be parsed to come back to the page as a loader
 * error. The other expects a reset through setSource(null) to remove the shown ad view from the
 * host layout, and a later request and show to add a new view rather than reuse the old one.
 */
package com.valsafen.android.internal.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.ads.AdsConfiguration;
import com.valsafen.android.api.ads.GoogleImaConfiguration;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.ima.bridge.ImaAdManagerBridge;
import com.valsafen.android.internal.ima.bridge.ImaAdsLoaderBridge;
import com.valsafen.android.internal.ima.bridge.ImaDisplayContainerBridge;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.player.PlayerFixture;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImaIntegrationTest {

    @Test
    public void anUnreadableAdRequestIsAnsweredWithALoaderError() {
        JavaScriptBridge js = new JavaScriptBridge();
        PlayerFixture.create(js, new JavaScriptEventManager(js),
                new ValsaFenConfig(new AdsConfiguration(new GoogleImaConfiguration(true))));

        // the web player asks the native IMA SDK for ads through the bridge it was given
        ((ImaAdsLoaderBridge) js.interfaces.get("imaAdsLoaderBridge")).requestAds("not json", "{}");

        // The answer is the last script sent to the page, so no later script may follow the error.
        String last = js.scripts.get(js.scripts.size() - 1);
        assertTrue(last, last.startsWith("imaAndroidAdsLoaderEventHandler.onAdsLoaderError("));
        // The check is on the script text: the error handler call must carry errorCode 1005 in its
        // JSON argument.
        assertTrue(last, last.contains("\"errorCode\":1005"));
    }

    @Test
    public void aResetTakesTheShownAdUiDownAndTheNextLoadShowsItsOwn() {
        JavaScriptBridge js = new JavaScriptBridge();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        PlayerImpl player = PlayerFixture.create(js, new JavaScriptEventManager(js),
                new ValsaFenConfig(new AdsConfiguration(new GoogleImaConfiguration(true))), parent);
        // These casts rely on PlayerFixture.create having registered all three bridges on js under
        // these names.
        ImaAdsLoaderBridge loader = (ImaAdsLoaderBridge) js.interfaces.get("imaAdsLoaderBridge");
        ImaDisplayContainerBridge display = (ImaDisplayContainerBridge) js.interfaces.get("imaDisplayContainerBridge");
        ImaAdManagerBridge manager = (ImaAdManagerBridge) js.interfaces.get("imaAdManagerBridge");

        // the page pauses, resumes and skips while no ads manager is loaded: nothing happens
        manager.pause();
        manager.resume();
        manager.skip();

        // The ad response is given inline as a VAST document, so no network fetch is needed before
        // the ads manager exists.
        loader.requestAds("{\"adsResponse\":\"<VAST version='3.0'/>\"}", "{}");
        display.show();
        // Child 0 of the parent is the view PlayerFixture added first, so the view at index 1 is
        // the ad UI that show added.
        View firstAdUi = parent.getChildAt(1);

        // A null source counts as a reset. It must take the ad UI out of the parent and leave only
        // the player's own view.
        player.setSource(null);
        assertEquals(1, parent.getChildCount());

        loader.requestAds("{\"adsResponse\":\"<VAST version='3.0'/>\"}", "{}");
        display.show();
        assertEquals(2, parent.getChildCount());
        // The same index now holds a different view object, so the second load built its own ad UI
        // instead of putting the removed one back.
        assertNotSame(firstAdUi, parent.getChildAt(1));
    }
}
