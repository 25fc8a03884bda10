/*
 * Checks a first launch with no network. The radio seeded from the asset must appear in the top
 * bar along with five bottom bar entries. Pressing play must show the connection error dialog and
 * start no service. Both tests go offline before launching, so the seeded data is all the app has.
 */
package com.garbeno.abssstations

import android.widget.TextView
import app.media.LocalizedStrings
import com.garbeno.abssstations.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchSeedsTheRadiosFromTheAssetAndOpensTheMainScreen() {
        AppRun.goOffline()
        val main = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.topBarTitle(main) == "Radio Uno" }
        assertEquals(listOf("Inicio", "Info", "Mensaje", "Web", "Más"), AppRun.bottomBarTitles(main))
    }

    @Test
    fun playingOfflineShowsTheNoNetworkDialogAndStartsNothing() {
        AppRun.goOffline()
        val main = AppRun.launchApp() as MainActivity
        AppRun.waitUntil { AppRun.topBarTitle(main) == "Radio Uno" }
        AppRun.playButton(main).performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(LocalizedStrings.getInstance("es").connectionError(), message.toString())
        // peekNextStartedService leaves Robolectric's queue unchanged and returns null when
        // nothing was started.
        assertNull(shadowOf(main).peekNextStartedService())
    }
}
