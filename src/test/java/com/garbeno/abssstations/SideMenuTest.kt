/*
 * Runs the app with PlayerActivityHolder.navStyle set to SIDE_MENU, under which launchApp is
 * expected to return MainSideMenuActivity, and checks the drawer's items and that picking one
 * shows its screen. navStyle lives on a holder rather than on the activity, so tearDown sets it
 * back to BOTTOM_BAR for later tests. The first test runs offline and expects the seeded radio.
 */
package com.garbeno.abssstations

import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.attrs.PlayerActivityHolder
import app.navigation.NavStyle
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ui.main.MainSideMenuActivity
import com.garbeno.abssstations.view.TopBarLabelsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import web.WebFragment

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    @After
    fun tearDown() {
        PlayerActivityHolder.navStyle = NavStyle.BOTTOM_BAR
    }

    @Test
    fun sideMenuStyleOpensTheDrawerScreenAndItsItemsSelectAScreen() {
        PlayerActivityHolder.navStyle = NavStyle.SIDE_MENU
        AppRun.goOffline()
        val main = AppRun.launchApp() as MainSideMenuActivity
        val labels = AppRun.findView(main.window.decorView, TopBarLabelsView::class.java)!!
        AppRun.waitUntil { labels.findViewById<TextView>(R.id.tvTitle).text.toString() == "Radio Uno" }
        assertTrue(main.supportActionBar != null)

        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        val list = main.findViewById<RecyclerView>(R.id.drawerList)
        drawer.openDrawer(GravityCompat.START)
        // The drawer list's rows appear only after the drawer opens and lays out, so the count is
        // awaited.
        AppRun.waitUntil { list.childCount == 5 }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvStation).text.toString() }
        assertEquals(listOf("Inicio", "Info", "Mensaje", "Web", "Más"), titles)

        // The row is found by its title; the selection check below expects index 3, which is where
        // "Web" sits in the asserted list.
        list.getChildAt(titles.indexOf("Web")).performClick()
        AppRun.waitUntil { main.supportFragmentManager.findFragmentById(R.id.frame_container) is WebFragment }
        // After a pick the drawer must close by itself, and only then is the chosen row's
        // selection checked.
        AppRun.waitUntil { !drawer.isDrawerOpen(GravityCompat.START) }
        assertTrue(list.getChildAt(3).isSelected)
    }

    @Test
    fun aRetryPostedJustBeforeTheScreenClosesDoesNotRun() {
        PlayerActivityHolder.navStyle = NavStyle.SIDE_MENU
        // The same check as in AudioRetryTest, here under the side-menu style.
        assertFalse(AppRun.retryRanAfterTheScreenClosed())
    }
}
