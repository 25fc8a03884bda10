/*
 * Pairs a downloadable image with a colour for an info row. The row id depends only on the image.
 */
package com.garbeno.abssstations.ui.component

import com.garbeno.abssstations.component.Identifiable
import radioapp.DownloadableImage

data class InfoImagePresenter(val image: DownloadableImage, val color: Int) : Identifiable {
  override fun itemId(): Long = image.hashCode().toLong()
}
