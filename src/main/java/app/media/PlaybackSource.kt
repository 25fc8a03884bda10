package app.media

/**
 * Where the current stream plays: on this device, or on a cast receiver.
 */
enum class PlaybackSource { LOCAL, REMOTE }
