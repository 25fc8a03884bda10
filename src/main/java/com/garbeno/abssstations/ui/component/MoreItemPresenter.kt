/*
 * Adapts a MoreItem for a list row by exposing its order, id and title, plus an icon image built
 * from the item's icon URL and the given placeholder drawable.
 */
package com.garbeno.abssstations.ui.component

import androidx.annotation.DrawableRes
import app.model.MoreItem
import com.garbeno.abssstations.component.Identifiable
import radioapp.DownloadableImage

data class MoreItemPresenter(val moreItem: MoreItem, @param:DrawableRes val placeholder: Int) : Identifiable {

    /**
     * Read once when the presenter is constructed.
     */
    val order: Int = moreItem.order

    override fun itemId(): Long = moreItem.id.toLong()

    fun getImage(): DownloadableImage = DownloadableImage(moreItem.iconUrl, placeholder)

    fun getText(): String = moreItem.title
}
