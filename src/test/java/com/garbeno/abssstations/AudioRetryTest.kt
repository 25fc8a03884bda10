package com.garbeno.abssstations

import android.os.Looper
import android.widget.TextView
import app.media.PlaybackState2
import app.media.PlayerController
import ar.radio.redaleluya.R
import com.garbeno.abssstations.service.StreamService
import com.garbeno.abssstations.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioRetryTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun aDeadLinkIsRetriedOnceWithTheOtherLinkThenTheErrorDialogShows() {
        val port = AppRun.startServer().address.port
        val main = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.topBarTitle(main) == "Radio Stand-in Uno" }
        AppRun.stopServer()
        AppRun.startServer(fail = true, port = port)

        AppRun.playButton(main).performClick()
        AppRun.runStartedService(main)
        AppRun.waitUntil(60000) { shadowOf(main).peekNextStartedService() != null }
        val retry = shadowOf(main).peekNextStartedService().getStringExtra(StreamService.KEY_URL)
        assertEquals("http://127.0.0.1:$port/v1/audio/tone.wav", retry)
        AppRun.runStartedService(main)
        AppRun.waitUntil(60000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(main.getString(R.string.something_went_wrong_string), message.toString())
    }

    @Test
    fun aRetryPostedJustBeforeTheMainScreenClosesDoesNotRun() {
        AppRun.goOffline()
        val main = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { PlayerController.currentChannel != null }
        val radio = PlayerController.currentChannel!!.id
        PlayerController.setPlaybackState(PlaybackState2.UNKNOWN)
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller").pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(PlayerController.isFlagSet(radio))
    }
}
