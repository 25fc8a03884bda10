/*
 * Checks, through the ordered lines in MoatAnalytics.calls, what the player's Moat tracking sends
 * for ads announced by web player events. Each test sets a source that carries Moat options,
 * replays an ad break with playBreak and compares every recorded call. One test then switches to a
 * source without analytics and expects nothing to be recorded.
 */
package com.valsafen.android.internal.source.moat;

import static org.junit.Assert.assertEquals;

import com.moat.analytics.mobile.standin.MoatAnalytics;
import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.analytics.AnalyticsDescription;
import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.player.PlayerFixture;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MoatAnalyticsIntegrationTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own bridge and event
     * manager; the player built in setUp shares them, so events handled here reach it.
     */
    private final JavaScriptBridge js = new JavaScriptBridge();
    private final JavaScriptEventManager events = new JavaScriptEventManager(js);
    private PlayerImpl player;

    @Before
    public void setUp() {
        player = PlayerFixture.create(js, events, new ValsaFenConfig(null));
        // calls is a static list shared by every test, so it is emptied here to drop earlier
        // tests' records; clearing before setSource keeps whatever this test's setup records.
        MoatAnalytics.calls.clear();
        player.setSource(new SourceDescription(null, Collections.<AnalyticsDescription>singletonList(
                new MoatOptions.Builder("standin", "partner-7").loggingEnabled(true).build())));
    }

    /**
     * Replays one break in a fixed order. For each ad it sends begin, first quartile, a pause at 3
     * s, a volume change to 0.5 and then end, splicing the ad's JSON into the adbegin and adend
     * payloads.
     */
    private void playBreak(String... ads) {
        events.handleEvent("player.ads", "adbreakbegin", "{\"adBreak\":{\"ads\":[]}}");
        for (String ad : ads) {
            events.handleEvent("player.ads", "adbegin", "{\"ad\":" + ad + "}");
            events.handleEvent("player.ads", "adfirstquartile", "{}");
            events.handleEvent("player", "pause", "{\"currentTime\":3}");
            events.handleEvent("player", "volumechange", "{\"currentTime\":3,\"volume\":0.5,\"muted\":false}");
            events.handleEvent("player.ads", "adend", "{\"ad\":" + ad + "}");
        }
        events.handleEvent("player.ads", "adbreakend", "{\"adBreak\":{\"ads\":[]}}");
    }

    @Test
    public void anAdOfAMoatSourceIsTrackedUntilASourceWithoutMoat() {
        playBreak("{\"type\":\"linear\",\"integration\":\"\",\"id\":\"a7\",\"duration\":12}",
                "{\"type\":\"linear\",\"integration\":\"\",\"id\":\"a9\",\"duration\":8}");

        // Durations are recorded in milliseconds, and the first quartile's play head is a quarter
        // of that, not the pause's currentTime: a7's 12 s gives 12000 and 3000, a9's 8 s gives
        // 8000 and 2000. Pauses carry Integer.MIN_VALUE. Each ad gets its own tracker, stopped
        // after its end, while start appears only once.
        assertEquals(Arrays.asList(
                "start disableAdIdCollection=false disableLocationServices=false loggingEnabled=true",
                "createCustomTracker partner-7",
                "trackVideoAd {adId=a7} 12000",
                "dispatchEvent AdVideoFirstQuartile 3000",
                "dispatchEvent AdPaused " + Integer.MIN_VALUE,
                "setPlayerVolume 0.5",
                "dispatchEvent AdVideoComplete 12000",
                "stopTracking",
                "createCustomTracker partner-7",
                "trackVideoAd {adId=a9} 8000",
                "dispatchEvent AdVideoFirstQuartile 2000",
                "dispatchEvent AdPaused " + Integer.MIN_VALUE,
                "setPlayerVolume 0.5",
                "dispatchEvent AdVideoComplete 8000",
                "stopTracking"), MoatAnalytics.calls);

        // A source with only a URL and no analytics; calls is cleared after this so that only the
        // next break's records are checked.
        player.setSource(new SourceDescription("https://cdn.example/video.m3u8"));
        MoatAnalytics.calls.clear();
        playBreak("{\"type\":\"linear\",\"integration\":\"\",\"id\":\"a8\",\"duration\":12}");

        assertEquals(Collections.emptyList(), MoatAnalytics.calls);
    }

    @Test
    public void aGdfpAdIsTrackedAsTheLongestAdWithoutPlayHeads() {
        // The 30 s ad is recorded with 20000, not 30000. Its id map adds adSystem and creativeId,
        // and every event's play head is Integer.MIN_VALUE. The map is recorded as a TreeMap, so
        // its keys print in sorted order.
        playBreak("{\"type\":\"linear\",\"integration\":\"google-ima\",\"id\":\"g1\",\"duration\":30,"
                + "\"adSystem\":\"GDFP\",\"creativeId\":\"c9\"}");

        assertEquals(Arrays.asList(
                "start disableAdIdCollection=false disableLocationServices=false loggingEnabled=true",
                "createCustomTracker partner-7",
                "trackVideoAd {adId=g1, adSystem=GDFP, creativeId=c9} 20000",
                "dispatchEvent AdVideoFirstQuartile " + Integer.MIN_VALUE,
                "dispatchEvent AdPaused " + Integer.MIN_VALUE,
                "setPlayerVolume 0.5",
                "dispatchEvent AdVideoComplete " + Integer.MIN_VALUE,
                "stopTracking"), MoatAnalytics.calls);
    }
}
