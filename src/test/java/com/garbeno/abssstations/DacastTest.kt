/*
 * Covers the Dacast path in two parts. The first test builds ContentInfo from the JSON and service
 * responses fetched through APIService's Dacast client. The second inflates the
 * home_dacast_video_fragment layout through data binding. Every link the first test expects starts
 * with the local server's base URL, so during the test the Dacast client's requests for these
 * paths must reach that server.
 */
package com.garbeno.abssstations

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.VideoFragmentBinding
import ar.radio.redaleluya.R
import com.garbeno.domain.data.remote.APIService
import com.garbeno.domain.data.remote.dacast.ContentInfo
import com.garbeno.domain.data.remote.dacast.DACAST_JSON_URL_BASE
import com.garbeno.domain.data.remote.dacast.DACAST_SERVICE_URL_BASE
import com.valsafen.android.api.ValsaFenView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DacastTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun theDacastJsonAndTokenGiveTheTokenizedHlsLinkAndSubtitles() {
        // The base is built from the port of the server started here, and all expected links below
        // are derived from it.
        val base = "http://127.0.0.1:${AppRun.startServer().address.port}"
        val api = APIService.getDacastApiClient()
        // runBlocking lets the test call the client's suspend functions directly; body()!! fails
        // the test at once on an empty or failed response.
        val info = runBlocking {
            ContentInfo(
                api.getJSON(DACAST_JSON_URL_BASE + "1000/c/2000").body()!!,
                api.getService(DACAST_SERVICE_URL_BASE + "1000/c/2000").body()!!,
                null
            )
        }
        // The HLS link must carry the token from the service response as a query parameter.
        assertEquals("$base/audio/tone.m3u8?token=standin-token-2000", info.m3u8Link)
        assertEquals("$base/images/radio.png", info.posterLink)
        assertEquals("$base/pages/subtitles-es.vtt", info.textTracks!!.single().src)
    }

    @Test
    fun theDacastVideoLayoutInflatesWithItsBindingAndThePlayerView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<VideoFragmentBinding>(
            LayoutInflater.from(context), R.layout.home_dacast_video_fragment, null, false
        )
        assertTrue(binding.valsaFenView is ValsaFenView)
        binding.setVariable(1, Color.RED)
        // Running the pending bindings applies the variable now rather than on the next frame, so
        // the background below must already be a ColorDrawable holding red.
        binding.executePendingBindings()
        assertEquals(Color.RED, (binding.linearLayout.background as ColorDrawable).color)
    }
}
