/*
 * Declares two callbacks: an icon click, and toggling playback with a restart flag.
 */
package com.garbeno.abssstations.view

interface PlaybackListener {
    fun onIconClicked()
    fun togglePlayback(restart: Boolean)
}
