/*
 * Checks two things about audio playback retries, using the local HTTP server that AppRun starts.
 * First, a failed stream start leads to one further service start, carrying the tone.wav link on
 * the same port, and then to the error dialog. Second, a retry posted as the main screen closes
 * does not run. Between loading the radio and pressing play, the server is restarted with fail =
 * true, so the radio data comes from a working server but its streams do not.
 */
package com.garbeno.abssstations

import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog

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
        // Reusing the saved port keeps the loaded radio's links aimed at this server, which now
        // answers with failures.
        AppRun.startServer(fail = true, port = port)

        AppRun.playButton(main).performClick()
        // Robolectric only records started services, so the first start is run by hand; the retry
        // then shows up as the next recorded start.
        AppRun.runStartedService(main)
        AppRun.waitUntil(60000) { shadowOf(main).peekNextStartedService() != null }
        val retry = shadowOf(main).peekNextStartedService().getStringExtra(StreamService.KEY_URL)
        assertEquals("http://127.0.0.1:$port/v1/audio/tone.wav", retry)
        // Running the retry's service lets it fail as well, and that second failure is what brings
        // up the dialog checked below.
        AppRun.runStartedService(main)
        AppRun.waitUntil(60000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(main.getString(R.string.something_went_wrong_string), message.toString())
    }

    @Test
    fun aRetryPostedJustBeforeTheMainScreenClosesDoesNotRun() {
        assertFalse(AppRun.retryRanAfterTheScreenClosed())
    }
}
