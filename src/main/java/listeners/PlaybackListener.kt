package listeners

interface PlaybackListener {
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onBufferingChanged(isBuffering: Boolean)
    fun onFinish()
}
