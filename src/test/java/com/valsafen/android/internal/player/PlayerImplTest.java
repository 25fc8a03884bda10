/*
 * Checks PlayerImpl against a recording JavaScriptBridge. Setters and play must send the matching
 * script to the web player. Events from the page update the state that the getters report.
 * Buffered ranges are read by evaluating a script whose answer comes from the bridge. A seek must
 * finish with its callback. An ended state must be cleared by play, seeking and sourcechange.
 */
package com.valsafen.android.internal.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.player.DoneCallback;
import com.valsafen.android.api.player.ReadyState;
import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.internal.event.JavaScriptEventManager;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerImplTest {

    private final JavaScriptBridge js = new JavaScriptBridge();
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * bridge and event manager.
     */
    private final JavaScriptEventManager events = new JavaScriptEventManager(js);

    private PlayerImpl player() {
        return PlayerFixture.create(js, events, new ValsaFenConfig(null));
    }

    @Test
    public void settersScriptTheWebPlayerAndEventsKeepTheState() {
        PlayerImpl player = player();

        player.setVolume(0.5);
        player.play();
        // play is the last script sent; the volume script came earlier in the list.
        assertEquals("player.play()", js.scripts.get(js.scripts.size() - 1));
        assertTrue(js.scripts.contains("player.volume = 0.5"));

        events.handleEvent("player", "play", "{currentTime:0}");
        events.handleEvent("player", "readystatechange", "{currentTime:0,readyState:4}");
        events.handleEvent("player", "volumechange", "{currentTime:0,volume:0.5,muted:true}");
        assertFalse(player.isPaused());
        // A readyState of 4 in the event data is reported as HAVE_ENOUGH_DATA.
        assertEquals(ReadyState.HAVE_ENOUGH_DATA, player.getReadyState());
        assertEquals(0.5, player.getVolume(), 0);
        // Volume and muted are both taken from the volumechange event data.
        assertTrue(player.isMuted());
    }

    @Test
    public void bufferedRangesComeFromTheWebPlayer() {
        PlayerImpl player = player();
        // The bridge returns this JSON when asked to evaluate exactly this expression, so
        // requestBuffered must send that exact text.
        js.answers.put("AndroidSdkSerializer.timeRangesToArray(player.buffered)", "[{\"start\":0,\"end\":8}]");
        final TimeRanges[] result = new TimeRanges[1];

        player.requestBuffered(new RequestCallback<TimeRanges>() {
            @Override
            public void handleResult(TimeRanges ranges) {
                result[0] = ranges;
            }
        });

        // One range from 0 to 8 comes back, and the callback ran before requestBuffered returned.
        assertEquals(8, result[0].getEnd(0), 0);
    }

    @Test
    public void seekTellsTheCallerWhenDone() {
        final boolean[] done = new boolean[1];

        player().setCurrentTime(30, new DoneCallback() {
            @Override
            public void handleResult() {
                done[0] = true;
            }
        });

        assertTrue(js.scripts.contains("player.currentTime = 30.0"));
        // The callback has already run when setCurrentTime returns.
        assertTrue(done[0]);
    }

    @Test
    public void playbackGoingOnAfterTheEndClearsEnded() {
        PlayerImpl player = player();

        // Each round first puts the player back into the ended state, so every event is checked on
        // its own.
        for (String next : new String[]{"play", "seeking", "sourcechange"}) {
            events.handleEvent("player", "ended", "{currentTime:30}");
            assertTrue(player.isEnded());
            events.handleEvent("player", next, "{currentTime:0}");
            assertFalse(next, player.isEnded());
        }
    }
}
