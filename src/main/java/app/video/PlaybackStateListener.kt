package app.video

import app.media.PlaybackState

/**
 * Callback interface for playback state changes.
 */
fun interface PlaybackStateListener {
    /**
     * Called when playback state changes.
     * @param playWhenReady Whether playback starts once the player is ready
     * @param state New PlaybackState
     */
    fun onStateChanged(
        playWhenReady: Boolean,
        state: PlaybackState,
    )
}
