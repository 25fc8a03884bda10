/*
 * Walks the main screen's bottom bar by tapping each button by its Spanish label and checking
 * which fragment AppRun.screen reports. The Video button behaves differently from the others. It
 * starts VideoActivity with a video_url extra and leaves both the current fragment and the bar's
 * selected button unchanged. So after that tap the test checks the started intent and the bar
 * state, not a new fragment.
 */
package com.garbeno.abssstations

import com.garbeno.abssstations.ui.video.VideoActivity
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

    @Test
    fun eachBarButtonOpensItsScreen() {
        val main = AppRun.launchOnStandIn()
        assertTrue(AppRun.screen(main) is HomeFragment)

        AppRun.tapBar(main, "Info")
        assertTrue(AppRun.screen(main) is InfoFragment)
        AppRun.tapBar(main, "Mensaje")
        assertTrue(AppRun.screen(main) is MessageFragment)
        AppRun.tapBar(main, "Más")
        assertTrue(AppRun.screen(main) is MoreFragment)

        // Video opens its own screen on the radio's default video link; the bar stays on Más.
        AppRun.tapBar(main, "Video")
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so a later read
        // would not see it again.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("video_url")!!.endsWith("/v1/audio/tone.m3u8"))
        assertTrue(AppRun.screen(main) is MoreFragment)
        // The fifth bar button must still be selected even though Video was the last button
        // tapped.
        assertTrue(AppRun.findView(main.window.decorView, ARBottomView::class.java)!!.buttonFive.isSelected)

        AppRun.tapBar(main, "Inicio")
        assertTrue(AppRun.screen(main) is HomeFragment)
    }
}
