package app.stations

import androidx.databinding.BaseObservable
import app.media.PlaybackState
import app.model.StreamingLink
import ar.radio.redaleluya.R

/**
 * One audio stream of the radio in the stations list: its name and an icon for its playback state.
 */
class StationPresenter(val link: StreamingLink) : BaseObservable() {

    private var iconRes: Int = R.drawable.selector_playbutton

    fun getName(): String = link.description

    fun getIconRes(): Int = iconRes

    /**
     * Shows the player's state on the stream that is playing; every other stream shows play.
     */
    fun update(state: PlaybackState, currentUrl: String?) {
        val icon = if (link.url != currentUrl) R.drawable.selector_playbutton else when (state) {
            PlaybackState.LOADING -> R.drawable.selector_loadingbutton
            PlaybackState.PLAYING -> R.drawable.selector_stopbutton
            else -> R.drawable.selector_playbutton
        }
        if (icon == iconRes) return
        iconRes = icon
        // 6 is the BR id of iconRes.
        notifyPropertyChanged(6)
    }
}
