/*
 * Drives a VelnoDexSourceChangeProcessor on a player from PlayerFixture that shares one recording
 * JavaScriptBridge and event manager. A source list with one plain source and one source carrying
 * a VelnoDexDescription goes through handleNewSource. The test then checks three things: the
 * session callback reported initialisation once, the plain source came back unchanged, and the
 * ssai source's src became the session's player URL while keeping its ssai description. Stopping
 * the session must then script the removal of all ads and leave nothing else scripted, even after
 * queued main-looper work and timers have had their chance.
 */
package com.valsafen.android.internal.ads.velnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.source.ssai.StreamType;
import com.valsafen.android.api.source.ssai.VelnoDexDescription;
import com.valsafen.android.api.source.ssai.velnodex.VelnoDexLogLevelConfiguration;
import com.valsafen.android.internal.ads.velnodex.session.VelnoDexSessionCallback;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.player.PlayerFixture;
import com.valsafen.android.internal.player.PlayerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.velnodex.android.hls.analytic.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velnodex.VelnodexImpl;

@RunWith(RobolectricTestRunner.class)
public class VelnoDexSourceChangeProcessorTest {

    @Test
    public void velnoDexSourceIsRewrittenToTheSessionUrlAndStopEndsTheSession() throws InterruptedException {
        JavaScriptBridge js = new JavaScriptBridge();
        JavaScriptEventManager events = new JavaScriptEventManager(js);
        PlayerImpl player = PlayerFixture.create(js, events, new ValsaFenConfig(null));
        final List<Session.State> states = new ArrayList<>();
        // The anonymous VelnoDexSessionCallback records each state that onSessionInitDone reports,
        // so the test can later assert how often initialisation finished and with which result.
        VelnoDexSourceChangeProcessor processor = new VelnoDexSourceChangeProcessor(player, new VelnoDexUiBridge(js), js,
                new VelnoDexSessionCallback() {
                    @Override
                    public void onSessionInitDone(Session.State state) {
                        states.add(state);
                    }
                });
        TypedSource plain = new SourceDescription("https://example.invalid/plain.m3u8").getSources().get(0);
        TypedSource velnoDex = new TypedSource("https://example.invalid/vod.m3u8", null, null,
                new VelnoDexDescription(StreamType.VOD, new VelnoDexLogLevelConfiguration()), false, true, null, null, null, null);
        // A one-element array lets the anonymous callback hand its result back. The assertions
        // right after handleNewSource read it at once, so the callback has to run before
        // handleNewSource returns; otherwise result[0] is null and the test fails with a
        // NullPointerException.
        final SourceDescription[] result = new SourceDescription[1];

        processor.handleNewSource(new SourceDescription(Arrays.asList(plain, velnoDex), null), new RequestCallback<SourceDescription>() {
            @Override
            public void handleResult(SourceDescription outcome) {
                result[0] = outcome;
            }
        });

        // The list must hold exactly one INITIALISED entry, which shows the session was set up
        // once for the single ssai source and not for the plain one.
        assertEquals(Arrays.asList(Session.State.INITIALISED), states);
        assertEquals(plain, result[0].getSources().get(0));
        // Sources keep their order. Index 1 is the ssai source, and its src is expected to be
        // exactly the URL the session reports.
        assertEquals(processor.getSession().getPlayerUrl(), result[0].getSources().get(1).getSrc());
        assertEquals(velnoDex.getSsai(), result[0].getSources().get(1).getSsai());

        // playback starts and the session stops before the playhead polling it asked for begins
        events.handleEvent("player", "playing", "{currentTime:0}");
        // VelnodexImpl gets processor::stopSession as its stop action, so calling stop here
        // reaches the processor's stopSession.
        new VelnodexImpl(events, processor::stopSession).stop();
        assertTrue(js.scripts.contains("velnoDexUiBridge.removeAllAds();"));
        // The script count is taken after the stop. The looper is then drained and 300 ms pass, so
        // main-thread tasks and short timers that were already scheduled get to run. An unchanged
        // count means none of them scripted the web player after the stop.
        int scripts = js.scripts.size();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(scripts, js.scripts.size());
    }
}
