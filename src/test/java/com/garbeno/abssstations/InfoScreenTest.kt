/*
 * Checks the rows InfoAdapter lists on the Info screen for the radio from the local server, and
 * what tapping the phone contact does. The rows are read from adapter.currentList in order: an
 * image, an about text, three contacts at positions 2 to 4, and a version text at position 5. The
 * phone row is tapped twice. The first tap has a dialer to go to. Before the second tap,
 * Robolectric is set to check activities, so the dial intent finds none.
 */
package com.garbeno.abssstations

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import ar.radio.redaleluya.R
import app.model.ContactType
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.InfoImagePresenter
import com.garbeno.abssstations.ui.component.InfoTextViewPresenter
import info.ui.InfoAdapter
import info.ui.InfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InfoScreenTest {

    @After
    fun tearDown() = AppRun.stopServer()

    @Test
    fun infoShowsWallpaperAboutContactsAndVersionAndAPhoneContactDials() {
        val main = AppRun.launchOnStandIn()
        AppRun.tapBar(main, "Info")
        val info = AppRun.screen(main) as InfoFragment
        val list = AppRun.findView(info.requireView(), RecyclerView::class.java)!!
        val adapter = list.adapter as InfoAdapter
        // The list fills after the screen opens, so the test waits until the adapter has items.
        AppRun.waitUntil { adapter.itemCount > 0 }

        val rows = adapter.currentList
        assertTrue(rows[0] is InfoImagePresenter)
        assertTrue((rows[1] as InfoTextViewPresenter).text.contains("Radio Stand-in Uno: datos del servidor de prueba."))
        assertEquals(
            listOf(
                InfoContactPresenter(ContactType.PHONE, "+5491100000016"),
                InfoContactPresenter(ContactType.WHATSAPP, "+5491100000016"),
                InfoContactPresenter(ContactType.EMAIL, "uno@standin.invalid"),
            ),
            rows.subList(2, 5)
        )
        assertEquals("Stand-in Uno - versión 1.0", (rows[5] as InfoTextViewPresenter).text.trim())

        // A view holder exists only once RecyclerView has laid out that row, so the tap waits for
        // position 2.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+5491100000016", dial.dataString)

        // A tablet with no dialer: the tap shows a toast instead of crashing.
        shadowOf(main.application).checkActivities(true)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(main.getString(R.string.something_went_wrong_string), ShadowToast.getTextOfLatestToast())
    }
}
