/*
 * Wraps one contact entry for a list row and supplies a stable item id and an icon drawable chosen
 * by the contact type.
 */
package com.garbeno.abssstations.ui.component

import ar.radio.redaleluya.R
import app.model.ContactType
import com.garbeno.abssstations.component.Identifiable

data class InfoContactPresenter(val type: ContactType, val value: String) : Identifiable {

    /**
     * Data-class hashing makes equal type and value pairs share an id.
     */
    override fun itemId(): Long = this.hashCode().toLong()

    fun getImageResource(): Int = when (type) {
        ContactType.PHONE -> R.drawable.phone
        ContactType.EMAIL -> R.drawable.email
        ContactType.WHATSAPP -> R.drawable.ic_whatsapp
        else -> 0
    }
}
