package app.media

/**
 * The one playback state of the app: the audio stream and the video player both report it.
 */
enum class PlaybackState {
    IDLE,
    LOADING,
    PLAYING,
    UNKNOWN,
    GEO_BLOCKED
}
