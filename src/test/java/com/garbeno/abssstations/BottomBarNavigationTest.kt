package com.garbeno.abssstations

import android.os.Looper
import android.widget.TextView
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.view.ARBottomButton
import com.garbeno.abssstations.view.ARBottomView
import app.home.HomeFragment
import info.ui.InfoFragment
import message.MessageFragment
import more.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomBarNavigationTest {

    @After
    fun tearDown() = AppRun.stopServer()

    private fun tap(main: MainActivity, title: String) {
        val bar = AppRun.findView(main.window.decorView, ARBottomView::class.java)!!
        listOf(bar.buttonOne, bar.buttonTwo, bar.buttonThree, bar.buttonFour, bar.buttonFive)
            .first { it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.frame_container)

    @Test
    fun eachBarButtonOpensItsScreen() {
        AppRun.startServer()
        val main = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.bottomBarTitles(main) == listOf("Inicio", "Info", "Mensaje", "Video", "Más") }
        assertTrue(screen(main) is HomeFragment)

        tap(main, "Info")
        assertTrue(screen(main) is InfoFragment)
        tap(main, "Mensaje")
        assertTrue(screen(main) is MessageFragment)
        tap(main, "Más")
        assertTrue(screen(main) is MoreFragment)

        // Video opens its own screen on the radio's default video link; the bar stays on Más.
        tap(main, "Video")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("video_url")!!.endsWith("/v1/audio/tone.m3u8"))
        assertTrue(screen(main) is MoreFragment)
        assertTrue(AppRun.findView(main.window.decorView, ARBottomView::class.java)!!.buttonFive.isSelected)

        tap(main, "Inicio")
        assertTrue(screen(main) is HomeFragment)
    }
}
