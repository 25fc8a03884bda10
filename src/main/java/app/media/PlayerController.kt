package app.media

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Radio2

/**
 * Holds the playback state for the whole app: the audio service and the video player report to it,
 * and the screens observe it. It also keeps the current station, the stream url in use and the
 * per-radio flag of the one retry with the other link.
 */
object PlayerController {

    private val state = MutableLiveData(PlaybackState2.IDLE)
    private val retriedRadios = mutableSetOf<Long>()
    private var currentUrl: String? = null

    /**
     * The station that is shown and played; the stream service reads it for the notification.
     */
    var station: Radio2? = null

    val currentChannel: Radio2? get() = station

    val playbackState: LiveData<PlaybackState2> get() = state

    fun currentRadio(): Radio2? = station

    fun playbackStateLiveData(): LiveData<PlaybackState2> = state

    fun setState(playbackState: PlaybackState2) {
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = playbackState
        else state.postValue(playbackState)
    }

    fun setPlaybackState(playbackState: PlaybackState2) = setState(playbackState)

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
        setState(PlaybackState2.IDLE)
    }

    /**
     * Also forgets the retry flags, as when the main screen finishes.
     */
    fun release() {
        retriedRadios.clear()
        reset()
    }
}
