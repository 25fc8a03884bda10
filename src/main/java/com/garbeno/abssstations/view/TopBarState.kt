/*
 * Holds the title, subtitle and image that a StationView presenter supplies.
 */
package com.garbeno.abssstations.view

import radioapp.DownloadableImage

data class TopBarState(
    val title: String,
    val subtitle: String,
    val downloadableImage: DownloadableImage
) {
    /**
     * Printed as TopBarViewPresenter, not TopBarState.
     */
    override fun toString(): String =
        "TopBarViewPresenter(title=$title, subtitle=$subtitle, downloadableImage=$downloadableImage)"
}
