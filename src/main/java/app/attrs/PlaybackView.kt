package app.attrs

import android.content.Context
import com.garbeno.domain.analytics.Tracker

/**
 * Video "watching" tracker: a session opens when playback shows as playing and closes when it
 * shows as idle, is reset or stopped. Opening registers the user as currently watching; closing
 * logs the watched span and unregisters the user. The radio id is the app id of the analytics API
 * and the kind is sent as the source.
 */
class PlaybackView(
    context: Context,
    private val radioId: Long,
    private val type: Kind,
    private val tracker: Tracker,
) {
    enum class Kind { app, chromecast }

    private var url: String? = null
    private var title: String? = null
    private var streamId: String? = null

    /**
     * The values the open session was registered with; null while no session is open.
     */
    private var session: Session? = null

    private class Session(val contentId: String, val streamId: String?, val url: String?, val start: Long)

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setStreamId(streamId: String) {
        this.streamId = streamId
    }

    fun showPlaying() = show()

    /**
     * Buffering keeps the open session.
     */
    fun showLoading() {}

    fun showIdle() = dismiss()

    /**
     * Closes the session of the previous stream; the next showPlaying opens one with the values
     * set since.
     */
    fun reset() = dismiss()

    fun stop() = dismiss()

    /**
     * Opens a session unless one is open already.
     */
    fun show() {
        if (session != null) return
        val started = Session(title ?: url ?: "", streamId, url, System.currentTimeMillis())
        session = started
        tracker.registerUserWatching(radioId, type.name, started.contentId, started.streamId, started.start, started.url)
    }

    /**
     * Closes the open session, if any.
     */
    fun dismiss() {
        val ended = session ?: return
        session = null
        tracker.registerWatched(radioId, type.name, ended.contentId, ended.streamId, ended.start, System.currentTimeMillis(), ended.url)
        tracker.unregisterUserWatching(radioId)
    }
}
