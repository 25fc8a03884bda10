package app.media

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Radio

/**
 * Holds the playback state for the whole app: the audio service and the video player report to it,
 * and the screens observe it. It also keeps the current station, the stream url in use and the
 * per-radio flag of the one retry with the other link.
 */
object PlayerController {

    private val state = MutableLiveData(PlaybackState.IDLE)
    private val retriedRadios = mutableSetOf<Long>()
    private var currentUrl: String? = null

    /**
     * The station that is shown and played; the stream service reads it for the notification.
     */
    var station: Radio? = null

    val currentChannel: Radio? get() = station

    val playbackState: LiveData<PlaybackState> get() = state

    fun currentRadio(): Radio? = station

    fun playbackStateLiveData(): LiveData<PlaybackState> = state

    fun setState(playbackState: PlaybackState) {
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = playbackState
        else state.postValue(playbackState)
    }

    fun setPlaybackState(playbackState: PlaybackState) = setState(playbackState)

    fun isFlagSet(radioId: Long): Boolean = retriedRadios.contains(radioId)

    fun setFlag(radioId: Long, set: Boolean) {
        if (set) retriedRadios.add(radioId) else retriedRadios.remove(radioId)
    }

    fun setUrl(url: String?) {
        currentUrl = url
    }

    fun getCurrentUrl(): String? = currentUrl

    /**
     * Back to idle with no stream url, as after the video screen closes.
     */
    fun reset() {
        currentUrl = null
        setState(PlaybackState.IDLE)
    }

    /**
     * Also forgets the retry flags, as when the main screen finishes.
     */
    fun release() {
        retriedRadios.clear()
        reset()
    }
}
