/*
 * Launches the app twice. The first launch is against a failing server and expects the title of
 * the seeded radio. The second is against a working server and expects that server's radio plus a
 * Video entry in the bottom bar. Together they show that a failed fetch keeps the seeded radio and
 * a later successful fetch replaces it.
 */
package com.garbeno.abssstations

import com.garbeno.abssstations.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadiosRefreshTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun serverErrorKeepsTheSeededRadioAndALaterRefreshReplacesIt() {
        AppRun.startServer(fail = true)
        val first = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.topBarTitle(first) == "Radio Uno" }
        AppRun.stopServer()

        AppRun.startServer()
        val second = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.topBarTitle(second) == "Radio Stand-in Uno" }
        assertTrue(AppRun.bottomBarTitles(second).contains("Video"))
    }
}
