/*
 * Plays a short audio stream through ExoMediaControllerImpl by making the web player's calls
 * directly on its bridge objects. An audio source buffer is added and given a format. prepare is
 * called with the total duration and callback id 7, and the test waits until that id is invoked
 * before appending the initializer and two segments. Then the test checks playback past the first
 * segment, the reported duration, the buffered ranges before and after removing the first segment,
 * and the ended flags after endOfStream. setUp starts the local server that the chunk URIs point
 * at, and tearDown stops it.
 */
package com.valsafen.android.internal.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbeno.abssstations.AppRun;
import com.valsafen.android.internal.exoplayer.jsbridge.ExoJsPlayerBridge;
import com.valsafen.android.internal.exoplayer.jsbridge.ExoJsSourceBuffer;
import com.valsafen.android.internal.exoplayer.mediaController.ExoMediaControllerImpl;
import com.valsafen.android.internal.util.JavaScriptBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the web player's part as its script would. The stand-in server serves its MP3 tone, played
 * twice, cut into a fragmented-MP4 initializer and two segments of 78 frames (2037551 µs) each:
 * together more than the 2.5 s that ExoPlayer buffers before it starts playing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExoMediaControllerTest {

    private static final long SEGMENT_US = 2037551;
    /**
     * Format description used for both the buffer's format list and its active format: fragmented
     * MP4 audio holding MPEG audio, mono, 44100 Hz.
     */
    private static final String FORMAT =
            "{\"containerMimeType\":\"audio/mp4\",\"sampleMimeType\":\"audio/mpeg\",\"channelCount\":1,\"sampleRate\":44100,\"bitrate\":32000}";

    private final JavaScriptBridge js = new JavaScriptBridge();

    @Before
    public void setUp() {
        // The MP3 decoder is added before the server starts, so the segments' MPEG audio can be
        // decoded during playback.
        AppRun.INSTANCE.addMp3Decoder();
        AppRun.INSTANCE.startServer(false, 0);
    }

    @After
    public void tearDown() {
        AppRun.INSTANCE.stopServer();
    }

    private static String chunk(String file) {
        // Builds the chunk JSON that append takes: the file name serves as id, and the URI is the
        // server base from the radio.server system property plus audio/ and the file name.
        return "{\"id\":\"" + file + "\",\"uri\":\"" + System.getProperty("radio.server") + "audio/" + file + "\"}";
    }

    /**
     * The buffered ranges as start, end, start, end... in microseconds.
     */
    private static String ranges(ExoJsSourceBuffer buffer) throws JSONException {
        JSONArray ranges = new JSONArray(buffer.buffered());
        StringBuilder text = new StringBuilder();
        // Each buffered range is an object whose startUs and endUs are objects holding the value
        // in a time field; only that value is printed.
        for (int i = 0; i < ranges.length(); i++) {
            text.append(ranges.getJSONObject(i).getJSONObject("startUs").getLong("time")).append('-')
                    .append(ranges.getJSONObject(i).getJSONObject("endUs").getLong("time")).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void appendedSegmentsPlayUntilTheStreamEnds() throws JSONException {
        ExoMediaControllerImpl controller = new ExoMediaControllerImpl(RuntimeEnvironment.getApplication(), js);
        ExoJsPlayerBridge bridge = controller.prepareMediaSource();
        ExoJsSourceBuffer audio = bridge.addAudioSourceBuffer("audio", "[" + FORMAT + "]");
        audio.setActiveFormat(FORMAT);
        // The duration of two segments is 4075102 µs. The 7 is a callback id, and the controller
        // answers it by scripting exoJSCallbackHandler.invoke(7) once preparation is done.
        bridge.prepare(2 * SEGMENT_US, 7);
        AppRun.INSTANCE.waitUntil(15000, () -> js.scripts.contains("exoJSCallbackHandler.invoke(7)"));

        audio.appendInitializer(chunk("tone-init.mp4"));
        audio.append(chunk("tone-1.m4s"), 0, SEGMENT_US, false);
        audio.append(chunk("tone-2.m4s"), SEGMENT_US, 2 * SEGMENT_US, false);
        controller.play();
        // The current time is in milliseconds, so the wait ends once the playhead is past 2037 ms,
        // the end of the first segment.
        AppRun.INSTANCE.waitUntil(15000, () -> controller.getCurrentTimeInMs() > SEGMENT_US / 1000);
        // The duration comes back in milliseconds: 4075102 / 1000 = 4075 after integer division.
        assertEquals(2 * SEGMENT_US / 1000, controller.getDuration());

        // The two appended segments show up as two ranges that touch at 2037551.
        assertEquals("0-2037551 2037551-4075102", ranges(audio));
        // Removing 0 to 2037551 drops only the first segment's range.
        audio.remove(0, SEGMENT_US);
        assertEquals("2037551-4075102", ranges(audio));

        // Marking the end at the full duration lets playback end after the second segment rather
        // than wait for more data.
        bridge.endOfStream(2 * SEGMENT_US);
        AppRun.INSTANCE.waitUntil(15000, controller::isEnded);
        assertTrue(bridge.isEnded() && audio.isEnded());
        // The bridge is unloaded before the controller.
        bridge.unload();
        controller.unload();
    }
}
