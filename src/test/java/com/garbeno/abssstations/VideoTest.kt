/*
 * Covers video playback in three separate tests. The first starts VideoActivity on radio 6's
 * stream 613 with the local server, then expects playback, the picture-in-picture control, and a
 * currently_watching.log naming the stream. The second drives VideoPlaybackController directly
 * with a GeoblockingRepository that never blocks. The third uses the fadeIn and fadeOut extensions
 * with a paused Choreographer, checking that a fade-in started mid fade-out ends fully shown.
 */
package com.garbeno.abssstations

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.media.PlaybackState
import app.media.PlayerController
import app.model.StreamingLink
import app.ui.ext.fadeIn
import app.ui.ext.fadeOut
import app.video.VideoPlaybackController
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.domain.data.remote.geoblocking.GeoblockingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTest {

    @Before
    fun mp3Decoder() = AppRun.addMp3Decoder()

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun aStreamOfUnknownFormatPassesTheGeoblockingCheckPlaysAndIsReportedAsWatching() {
        AppRun.startServer()
        AppRun.launchApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra("radio_id", 6L).putExtra("stream_id", 613L)
        // setup() takes the activity through create, start and resume, so playback can begin
        // without any further calls.
        val video = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        AppRun.waitUntil(30000) { PlayerController.playbackState.value == PlaybackState.PLAYING }
        // While it plays, the picture-in-picture button shows and takes the video there.
        val pip = video.findViewById<View>(R.id.posterView)
        AppRun.waitUntil { pip.visibility == View.VISIBLE }
        pip.performClick()
        assertTrue(video.isInPictureInPictureMode)
        val watching = AppRun.received.resolve("currently_watching.log")
        // The server's record of what is being watched must name stream 613; the test waits until
        // the file exists and contains it.
        AppRun.waitUntil(30000) { Files.exists(watching) && Files.readString(watching).contains("613") }
    }

    @Test
    fun aUrlPlayedDuringTheGeoblockingCheckIsNotReplacedByTheCheckedStream() {
        val notBlocked = object : GeoblockingRepository {
            // The fake answers "false" for any stream and IP, so the check never blocks playback.
            override suspend fun isStreamGeoBlocked(streamId: Long, ip: String?) = mapOf("block" to "false")
        }
        val controller = VideoPlaybackController(RuntimeEnvironment.getApplication(), null, notBlocked)
        // play starts the geoblocking check for the old link, and playUrl switches to the new link
        // before the main looper is idled.
        controller.play(StreamingLink(1, "http://127.0.0.1:9/old.m3u8", StreamingLink.StreamingType.video,
            StreamingLink.AudioFormat.unknown, true, "", 6), false)
        controller.playUrl("http://127.0.0.1:9/new.m3u8", false)
        // Idling lets the pending check complete; its result must not put the old link back as the
        // current URL.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://127.0.0.1:9/new.m3u8", controller.getCurrentUrl())
        controller.release()
    }

    @Test
    fun aFadeInDuringAFadeOutLeavesTheViewShown() {
        // Frames follow the clock, so the fade-outs are still running when the fade-ins come.
        ShadowChoreographer.setPaused(true)
        // frames advances the clock in 25 ms steps, so 150 gives 6 steps and 1000 gives 40; with
        // the Choreographer paused, animation frames follow these steps.
        val frames = { ms: Long -> repeat((ms / 25).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)) } }
        val animated = View(RuntimeEnvironment.getApplication())
        val shown = View(RuntimeEnvironment.getApplication())
        // Both views are placed in a set-up activity's layout before any fade starts.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(
            LinearLayout(RuntimeEnvironment.getApplication()).apply { addView(animated); addView(shown) })
        animated.fadeOut(true, 300)
        shown.fadeOut(true, 300)
        frames(150)
        animated.fadeIn(true, 300)
        // After 150 of the 300 ms, both fade-outs are half done; shown is faded in with fadeIn's
        // default arguments.
        shown.fadeIn()
        frames(1000)

        // Each view must end visible at full alpha, so neither fade-out finished afterwards and
        // hid the view.
        for (view in listOf(animated, shown)) {
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals(1f, view.alpha)
        }
    }
}
