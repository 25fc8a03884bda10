package com.garbeno.abssstations

import android.content.Intent
import android.view.View
import app.media.PlaybackState2
import app.media.PlayerController
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ui.video.VideoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files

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
        val video = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        AppRun.waitUntil(30000) { PlayerController.playbackState.value == PlaybackState2.PLAYING }
        // While it plays, the picture-in-picture button shows and takes the video there.
        val pip = video.findViewById<View>(R.id.posterView)
        AppRun.waitUntil { pip.visibility == View.VISIBLE }
        pip.performClick()
        assertTrue(video.isInPictureInPictureMode)
        val watching = AppRun.received.resolve("currently_watching.log")
        AppRun.waitUntil(30000) { Files.exists(watching) && Files.readString(watching).contains("613") }
    }
}
