/*
 * Turns the radio's audio streaming links into StationPresenter rows and keeps each row's icon in
 * step with the player. A new radio, a selection or any playback-state change calls refresh, which
 * passes the current state and url to every presenter. observeForever has no lifecycle, so the
 * observer added in init is removed in onCleared.
 */
package app.stations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.media.PlaybackState
import app.media.PlayerController
import app.model.Radio
import app.model.StreamingLink

/**
 * The radio's audio streams as rows, each showing whether it is the one playing.
 */
class StationsViewModel(private val player: PlayerController) : ViewModel() {

    private val presentersData = MutableLiveData<List<StationPresenter>>()

    val presenters: LiveData<List<StationPresenter>> get() = presentersData

    private val stateObserver = Observer<PlaybackState> { refresh() }

    init {
        player.playbackState.observeForever(stateObserver)
    }

    fun setRadio(radio: Radio?) {
        // A null radio gives null rows, and a radio without audio links gives an empty list; video
        // and other links are dropped.
        presentersData.value = radio?.streamingLinks
            ?.filter { it.type == StreamingLink.StreamingType.audio }
            ?.map { StationPresenter(it) }
        refresh()
    }

    /**
     * Marks the chosen stream as the one to play and returns its url.
     */
    fun select(presenter: StationPresenter): String {
        player.setUrl(presenter.link.url)
        refresh()
        return presenter.link.url
    }

    fun isPlaying(presenter: StationPresenter): Boolean =
        presenter.link.url == player.getCurrentUrl() && player.playbackState.value.let {
            it == PlaybackState.PLAYING || it == PlaybackState.LOADING
        }

    private fun refresh() {
        // Until the player reports a state, every row is shown as idle.
        val state = player.playbackState.value ?: PlaybackState.IDLE
        presentersData.value?.forEach { it.update(state, player.getCurrentUrl()) }
    }

    override fun onCleared() {
        player.playbackState.removeObserver(stateObserver)
    }
}
