package com.garbeno.abssstations.view

/**
 * StationView holds at most one implementation, and it may be null.
 */
interface PlaybackListener {
    fun onPlaybackEnded()
    fun onBufferingChanged(isBuffering: Boolean)
}
