/*
 * Callbacks for play, pause, stop, finish and fullscreen changes during playback.
 */
package listeners

interface PlaybackListener {
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onFullscreenChanged(isFullscreen: Boolean)
    fun onFinish()
}
