/*
 * Tests AdsImpl and MessageBridge over the JavaScriptBridge built here. As used in these tests,
 * the bridge answers JavaScript expressions from its answers map and keeps registered interfaces
 * in its interfaces map. The first test answers the currentAds expression with a three-item JSON
 * array and checks what each item turns into. The second feeds an adbegin event through the
 * dispatcher that JavaScriptEventManager registers. The third checks that a listener removing
 * itself while a message is delivered does not cut off the others.
 */
package com.valsafen.android.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valsafen.android.api.ads.Ad;
import com.valsafen.android.api.ads.GoogleImaAd;
import com.valsafen.android.api.ads.LinearAd;
import com.valsafen.android.api.ads.NonLinearAd;
import com.valsafen.android.api.event.ads.AdBeginEvent;
import com.valsafen.android.api.event.ads.AdIntegrationKind;
import com.valsafen.android.api.event.ads.AdsEventTypes;
import com.valsafen.android.api.message.MessageListener;
import com.valsafen.android.internal.event.AbstractJsEventManager;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.messaging.MessageBridge;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsImplTest {

    @Test
    public void theCurrentAdsOfTheWebPlayerBecomeAdObjects() {
        JavaScriptBridge bridge = new JavaScriptBridge();
        // The key is the exact expression text AdsImpl asks the bridge to evaluate; any difference
        // would leave the request without this answer.
        bridge.answers.put("player.ads.currentAds.map(ad => AndroidSdkSerializer.adReplacer(ad))", "["
                + "{\"type\":\"linear\",\"integration\":\"google-ima\",\"id\":\"a1\",\"skipOffset\":5,\"duration\":30,"
                + "\"adBreak\":{\"maxDuration\":60,\"timeOffset\":0,\"integration\":\"google-ima\"},"
                + "\"mediaFiles\":[{\"delivery\":\"progressive\",\"resourceURI\":\"https://ads.example/a.mp4\",\"type\":\"video/mp4\",\"height\":360,\"width\":640}],"
                + "\"companions\":[{\"adSlotId\":\"side\",\"width\":300,\"height\":250}],"
                + "\"adSystem\":\"GDFP\",\"creativeId\":\"c9\",\"wrapperAdIds\":[\"w1\",\"w2\"],\"bitrate\":800},"
                + "{\"type\":\"nonlinear\",\"integration\":\"\",\"clickThrough\":\"https://ads.example/go\",\"resourceURI\":\"https://ads.example/b.png\"},"
                + "{\"type\":\"companion\",\"integration\":\"\"}]");
        // The same bridge goes to AdsImpl and to its event manager, so both the query and event
        // dispatch pass through it.
        AdsImpl ads = new AdsImpl(bridge, new JavaScriptEventManager(bridge));
        List<List<Ad>> results = new ArrayList<>();

        // results.get(0) is read straight after this call, so the bridge's answer reaches the
        // callback before requestCurrentAds returns.
        ads.requestCurrentAds(results::add);

        List<Ad> current = results.get(0);
        assertEquals(3, current.size());
        LinearAd linear = (LinearAd) current.get(0);
        // The "google-ima" integration gives GOOGLE_IMA and also makes the linear ad a
        // GoogleImaAd, which carries the wrapper ids and bitrate read below.
        assertEquals(AdIntegrationKind.GOOGLE_IMA, linear.getIntegration());
        assertEquals(30, linear.getDuration());
        assertEquals(5, linear.getSkipOffset());
        assertEquals("https://ads.example/a.mp4", linear.getMediaFiles().get(0).getResourceURI());
        assertEquals(300, linear.getCompanions().get(0).getWidth());
        assertNotNull(linear.getAdBreak());
        GoogleImaAd ima = (GoogleImaAd) linear;
        assertEquals(Arrays.asList("w1", "w2"), ima.getWrapperAdIds());
        assertEquals(800, ima.getVastMediaBitrate());
        NonLinearAd nonLinear = (NonLinearAd) current.get(1);
        // With an empty integration, the nonlinear item becomes a plain NonLinearAd rather than
        // the IMA kind.
        assertTrue(!(nonLinear instanceof GoogleImaAd));
        assertEquals("https://ads.example/go", nonLinear.getClickThrough());
        // The "companion" item gives a null entry that still counts toward the size of 3.
        assertNull(current.get(2));
    }

    @Test
    public void anAdBeginOfTheWebPlayerReachesTheAdsListenerWithItsAd() {
        JavaScriptBridge bridge = new JavaScriptBridge();
        AdsImpl ads = new AdsImpl(bridge, new JavaScriptEventManager(bridge));
        List<AdBeginEvent> received = new ArrayList<>();
        // The event is injected by calling handleEvent on the interface that
        // JavaScriptEventManager registered on the bridge under valsafenJsToJavaEventDispatcher,
        // with the "player.ads" target, "adbegin" name and a JSON body.
        ads.addEventListener(AdsEventTypes.AD_BEGIN, received::add);

        ((AbstractJsEventManager) bridge.interfaces.get("valsafenJsToJavaEventDispatcher")).handleEvent("player.ads", "adbegin",
                "{\"ad\":{\"type\":\"linear\",\"integration\":\"\",\"id\":\"a7\",\"duration\":15}}");

        // The listener receives an event of type AD_BEGIN whose ad is parsed from the body's ad
        // field: a linear ad with id a7 and duration 15.
        assertEquals(AdsEventTypes.AD_BEGIN, received.get(0).getType());
        assertEquals("a7", received.get(0).getAd().getId());
        assertEquals(15, ((LinearAd) received.get(0).getAd()).getDuration());
    }

    @Test
    public void aMessageReachesEveryListenerWhenOneRemovesItself() {
        final MessageBridge messages = new MessageBridge();
        final List<String> received = new ArrayList<>();
        messages.addListener("note", new MessageListener() {
            @Override
            public void handleMessage(String message) {
                received.add("once " + message);
                // This listener removes itself while handling "hi", so it must not receive "bye",
                // while the second listener must still receive "hi".
                messages.removeListener("note", this);
            }
        });
        messages.addListener("note", new MessageListener() {
            @Override
            public void handleMessage(String message) {
                received.add(message);
            }
        });

        messages.sendMessage("note", "hi");
        messages.sendMessage("note", "bye");
        // Idling the main looper runs anything that sendMessage posted there before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected order also shows that each message reaches the listeners in the order they
        // were added.
        assertEquals(Arrays.asList("once hi", "hi", "bye"), received);
    }
}
