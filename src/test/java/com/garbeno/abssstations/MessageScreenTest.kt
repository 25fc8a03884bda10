/*
 * Tests the contact form on the Mensaje screen. openForm opens the screen and waits until the form
 * container holds three rows; field and layout then reach each row's EditText and TextInputLayout
 * by index, 0 to 2 (name, email, message). A valid form must reach the local server, which writes
 * what it received to sendEmail.log under AppRun.received. An invalid form must leave that file
 * absent and put errors on the layouts.
 */
package com.garbeno.abssstations

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.media.LocalizedStrings
import ar.radio.redaleluya.R
import com.garbeno.abssstations.ui.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import message.MessageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MessageScreenTest {

    @After
    fun tearDown() = AppRun.stopServer()

    private fun openForm(main: MainActivity): ViewGroup {
        AppRun.tapBar(main, "Mensaje")
        val form = (AppRun.screen(main) as MessageFragment).requireView()
        val fields = form.findViewById<ViewGroup>(R.id.container)
        // The rows are added only after the radio's data loads, so the container starts out empty.
        AppRun.waitUntil { fields.childCount == 3 }
        return fields
    }

    /**
     * Every row reuses the same view ids, so each lookup is scoped to the row at index i.
     */
    private fun field(fields: ViewGroup, i: Int) = fields.getChildAt(i).findViewById<EditText>(R.id.emailEditText)

    private fun layout(fields: ViewGroup, i: Int) = fields.getChildAt(i).findViewById<TextInputLayout>(R.id.emailLayout)

    private fun send(main: MainActivity) = AppRun.screen(main)!!.requireView().findViewById<TextView>(R.id.btnSend).performClick()

    @Test
    fun aFilledFormIsPostedToTheRadioThanksTheUserAndIsCleared() {
        val main = AppRun.launchOnStandIn()
        val fields = openForm(main)
        assertEquals(listOf("Nombre", "Email", "Mensaje"), (0..2).map { layout(fields, it).hint.toString() })
        field(fields, 0).setText("Ana")
        field(fields, 1).setText("ana@example.com")
        field(fields, 2).setText("Hola radio")
        send(main)

        val log = AppRun.received.resolve("sendEmail.log")
        AppRun.waitUntil { Files.exists(log) }
        // The log holds the radio id and the form body separated by a tab; trim removes
        // surrounding whitespace before the split.
        val (radio, form) = Files.readString(log).trim().split("\t")
        assertEquals("6", radio)
        // The body is URL-encoded, so @ becomes %40 and the space becomes +; comparing the fields
        // as a set ignores their order.
        assertEquals(setOf("name=Ana", "email=ana%40example.com", "message=Hola+radio"), form.split("&").toSet())
        AppRun.waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                LocalizedStrings.getInstance("es").thankYouMessage()
        }
        // A successful send empties all three fields.
        AppRun.waitUntil { (0..2).all { field(fields, it).text.isEmpty() } }

        // A rotation does not show the thank-you again.
        val shown = ShadowDialog.getShownDialogs().size
        // recreate rebuilds the activity as a rotation would, and idling the main looper lets any
        // dialog it would show appear before the count is compared.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun anEmptyRequiredFieldAndABadAddressAreMarkedAndNothingIsSent() {
        val main = AppRun.launchOnStandIn()
        val fields = openForm(main)
        // "ana" has no domain, so it fails the email check, while the untouched name field fails
        // the required-field check.
        field(fields, 1).setText("ana")
        field(fields, 2).setText("Hola radio")
        send(main)

        AppRun.waitUntil { layout(fields, 0).error != null }
        assertEquals(LocalizedStrings.getInstance("es").requiredField(), layout(fields, 0).error.toString())
        assertEquals(LocalizedStrings.getInstance("es").invalidEmail(), layout(fields, 1).error.toString())
        assertEquals(null, layout(fields, 2).error)
        // A failed check must stop the post entirely, so the server writes no log.
        assertFalse(Files.exists(AppRun.received.resolve("sendEmail.log")))
    }
}
