/*
 * Holds a text row that can be centred. Rows with equal text share an id whatever their centring.
 */
package com.garbeno.abssstations.ui.component

import com.garbeno.abssstations.component.Identifiable

data class  InfoTextViewPresenter(val text: String, val centered: Boolean = false) : Identifiable {

    override fun itemId(): Long = text.hashCode().toLong()
}
