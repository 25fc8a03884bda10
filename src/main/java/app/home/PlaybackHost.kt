package app.home

/**
 * A fragment that shows video playback. Its activity finds it (findFragment) to enter
 * picture-in-picture while it plays and to switch its layout with the screen's chrome.
 */
interface PlaybackHost {
    fun isPlaying(): Boolean
    fun setPlaying(playing: Boolean)
    fun showFullscreenLayout()
    fun showInlineLayout()
}
