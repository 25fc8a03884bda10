/*
 * Checks that the radio loaded from the local server gives Spanish labels in three places: the top
 * bar's subtitle, the Mensaje screen's send button, and the no-network message from
 * main.errorMessages(). Each view is checked only after its text has appeared, because both the
 * title and the button are filled in after launch.
 */
package com.garbeno.abssstations

import android.widget.TextView
import ar.radio.redaleluya.R
import com.garbeno.abssstations.view.TopBarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalizedStringsTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun theSpanishRadioGivesSpanishLabels() {
        val main = AppRun.launchOnStandIn()
        val topBar = AppRun.findView(main.window.decorView, TopBarView::class.java)!!
        AppRun.waitUntil { AppRun.topBarTitle(main) == "Radio Stand-in Uno" }
        assertEquals("En Vivo", topBar.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        AppRun.tapBar(main, "Mensaje")
        AppRun.waitUntil { main.findViewById<TextView>(R.id.btnSend)?.text?.toString() == "Enviar" }
        assertEquals("Por favor verifique su conexión a internet", main.errorMessages().noNetworkMessage)
    }
}
