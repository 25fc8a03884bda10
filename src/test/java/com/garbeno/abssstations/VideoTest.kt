package com.garbeno.abssstations

import android.content.Intent
import app.media.PlaybackState2
import app.media.PlayerController
import com.garbeno.abssstations.ui.video.VideoActivity
import org.junit.After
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
        Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        AppRun.waitUntil(30000) { PlayerController.playbackState.value == PlaybackState2.PLAYING }
        val watching = AppRun.received.resolve("currently_watching.log")
        AppRun.waitUntil(30000) { Files.exists(watching) && Files.readString(watching).contains("613") }
    }
}
