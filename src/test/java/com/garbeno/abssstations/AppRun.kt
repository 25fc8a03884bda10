package com.garbeno.abssstations

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.media.MediaFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.media.PlaybackState
import app.media.PlayerController
import ar.radio.redaleluya.R
import com.garbeno.abssstations.service.StreamService
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.view.ARBottomButton
import com.garbeno.abssstations.view.ARBottomView
import com.garbeno.abssstations.view.TopBarView
import com.garbeno.abssstations.ui.SplashScreenActivity
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import server.StandInServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app the way a user starts it, with the stand-in servers on this machine.
 */
object AppRun {
    private var server: HttpServer? = null

    /**
     * Where the stand-in server stores what it is sent.
     */
    lateinit var received: Path

    /**
     * Starts the stand-in server and points the app's web services at it.
     */
    fun startServer(fail: Boolean = false, port: Int = 0): HttpServer {
        received = Files.createTempDirectory("received")
        val started = StandInServer.start(port, Paths.get("stubs/server/data"), received, fail)
        server = started
        System.setProperty("radio.server", "http://127.0.0.1:${started.address.port}/")
        return started
    }

    fun stopServer() {
        server?.stop(0)
        server = null
        System.clearProperty("radio.server")
    }

    fun goOffline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    /**
     * Runs the main looper until the condition holds: Room and the web calls answer on other
     * threads.
     */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The app's clock moves with the main looper; the players and servers run in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Offline, launches the main screen, lets it post its retry for the unknown state and closes
     * it at once; true if the retry still ran a second later.
     */
    fun retryRanAfterTheScreenClosed(): Boolean {
        goOffline()
        val main = launchApp()
        waitUntil { PlayerController.currentChannel != null }
        val radio = PlayerController.currentChannel!!.id
        PlayerController.setPlaybackState(PlaybackState.UNKNOWN)
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller").pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return PlayerController.isFlagSet(radio)
    }

    /**
     * Launches the splash, lets it run until it opens the main screen, and starts that screen.
     */
    fun launchApp(): Activity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    fun <T : View> findView(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), type)?.let { return it }
        return null
    }

    fun topBarTitle(activity: MainActivity): String =
        findView(activity.window.decorView, TopBarView::class.java)!!.findViewById<TextView>(R.id.tvTitle).text.toString()

    fun bottomBarTitles(activity: MainActivity): List<String> {
        val bar = findView(activity.window.decorView, ARBottomView::class.java)!!
        return listOf(R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive)
            .map { bar.findViewById<ARBottomButton>(it) }
            .filter { it.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    fun playButton(main: MainActivity) = main.findViewById<ImageButton>(R.id.btnPlay)

    /**
     * Taps the bottom-bar button with this title and lets the screen change.
     */
    fun tapBar(main: MainActivity, title: String) {
        val bar = findView(main.window.decorView, ARBottomView::class.java)!!
        listOf(bar.buttonOne, bar.buttonTwo, bar.buttonThree, bar.buttonFour, bar.buttonFive)
            .first { it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Launches the app on the stand-in's radio 6 and waits for its bottom bar.
     */
    fun launchOnStandIn(): MainActivity {
        startServer()
        val main = launchApp() as MainActivity
        waitUntil { bottomBarTitles(main) == listOf("Inicio", "Info", "Mensaje", "Video", "Más") }
        return main
    }

    fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frame_container)

    /**
     * Acts as the system: the command the activity sent goes to a new StreamService.
     */
    fun runStartedService(main: MainActivity): StreamService {
        val intent: Intent = shadowOf(main).nextStartedService
        return Robolectric.buildService(StreamService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Robolectric's MediaCodec, set up as an MP3 decoder that hands its input on.
     */
    fun addMp3Decoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG) }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build()
        )
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }
}
