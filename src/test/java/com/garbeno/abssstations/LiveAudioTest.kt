/*
 * Drives live audio playback with Robolectric. play taps the top bar's play button, runs the
 * StreamService that the tap started, and waits for PlayerController.playbackState to reach
 * PLAYING. Each test then stops playback in its own way (a second tap, a noisy-audio broadcast, or
 * an audio focus loss) and waits for IDLE. Robolectric only records service starts, so in the
 * first two tests the stop command is handed to onStartCommand by hand before the state can
 * change.
 */
package com.garbeno.abssstations

import android.app.Notification
import android.content.Intent
import android.media.AudioManager
import android.view.View
import app.media.PlaybackState
import app.media.PlayerController
import ar.radio.redaleluya.R
import com.garbeno.abssstations.service.StreamService
import com.garbeno.abssstations.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveAudioTest {

    @Before
    fun mp3Decoder() = AppRun.addMp3Decoder()

    @After
    fun tearDown() = AppRun.stopServer()

    /**
     * Starts the app with the stand-in server and plays the radio from the top bar's button.
     */
    private fun play(): Pair<MainActivity, StreamService> {
        val main = AppRun.launchOnStandIn()
        AppRun.playButton(main).performClick()
        val service = AppRun.runStartedService(main)
        // playbackState is held by PlayerController rather than by the service, so the tests wait
        // on it to see the player's real state.
        AppRun.waitUntil { PlayerController.playbackState.value == PlaybackState.PLAYING }
        return main to service
    }

    @Test
    fun playReachesThePlayingStateWithTheNotificationAndStopReturnsToIdle() {
        val (main, service) = play()
        // Robolectric records this notification when the service calls startForeground, so a
        // non-null value shows playback runs in a foreground service.
        val notification: Notification? = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vuView).visibility)

        // The button is tapped again only once it is enabled; that tap must send CMD_STOP in the
        // COMMAND extra.
        AppRun.waitUntil { AppRun.playButton(main).isEnabled }
        AppRun.playButton(main).performClick()
        val stop = shadowOf(main).nextStartedService
        assertEquals(StreamService.CMD_STOP, stop.getStringExtra(StreamService.COMMAND))
        // The stop intent is delivered by hand with start id 2, following the first start.
        service.onStartCommand(stop, 0, 2)
        AppRun.waitUntil { PlayerController.playbackState.value == PlaybackState.IDLE }
    }

    @Test
    fun unpluggingTheHeadphonesStopsThePlayback() {
        val (main, service) = play()

        // The platform sends this broadcast when audio output is about to switch to the speaker,
        // as on unplugging headphones; the app's answer is a service start, read here from the
        // application's shadow.
        main.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        AppRun.waitUntil { shadowOf(main.application).peekNextStartedService() != null }
        service.onStartCommand(shadowOf(main.application).nextStartedService, 0, 2)
        AppRun.waitUntil { PlayerController.playbackState.value == PlaybackState.IDLE }
    }

    @Test
    fun aCallPausesThePlaybackAndItReturnsAfterTheCall() {
        val (main, service) = play()
        // The listener from the app's last audio focus request is called directly to stand for a
        // call starting and ending.
        val focus = shadowOf(main.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        AppRun.waitUntil { PlayerController.playbackState.value == PlaybackState.IDLE }
        // A transient loss must stop the player but not the service, so playback can come back on
        // AUDIOFOCUS_GAIN.
        assertFalse(shadowOf(service).isStoppedBySelf)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        AppRun.waitUntil { PlayerController.playbackState.value == PlaybackState.PLAYING }
    }
}
