/*
 * Checks the Más screen's list for the radio from the local server. It reads each row's tvMore
 * text in order, then taps the first row, which must replace the screen with a WebFragment whose
 * WebView loads the home page. Titles are read through view holders, so the test waits until the
 * second row has been laid out.
 */
package com.garbeno.abssstations

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.radio.redaleluya.R
import more.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import web.WebFragment

@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun moreListsTheRadiosItemsAndTheWebItemOpensItsPageInTheApp() {
        val main = AppRun.launchOnStandIn()
        AppRun.tapBar(main, "Más")
        val more = AppRun.screen(main) as MoreFragment
        val list = AppRun.findView(more.requireView(), RecyclerView::class.java)!!
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvMore).text.toString()
        }
        assertEquals(listOf("Página stand-in", "Video"), titles)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.waitUntil { AppRun.screen(main) is WebFragment }
        // The WebFragment's root view is the WebView itself.
        val page = AppRun.screen(main)!!.requireView() as WebView
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/v1/pages/home.html"))
    }
}
