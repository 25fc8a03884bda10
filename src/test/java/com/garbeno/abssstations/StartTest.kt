package com.garbeno.abssstations

import com.garbeno.abssstations.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchSeedsTheRadiosFromTheAssetAndOpensTheMainScreen() {
        AppRun.setOnline(false)
        val main = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.topBarTitle(main) == "Radio Uno" }
        assertEquals(listOf("Inicio", "Info", "Mensaje", "Web", "Más"), AppRun.bottomBarTitles(main))
    }

}
