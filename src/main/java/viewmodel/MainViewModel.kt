/*
 * Holds the radio with id radioId for the main screen and derives display state from it. init
 * calls reload, which launches a coroutine in viewModelScope to ask the repository for the radio.
 * Only on success does reload set the player's station, switch LocalizedStrings to the radio's
 * language and publish to radioData. radio, station and radio() expose the same LiveData.
 * stations, backgroundColor and topViewPresenter are map views that recompute whenever radioData
 * changes. A failed lookup leaves radioData empty, so no derived value emits.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.attrs.ServiceLocator
import app.attrs.SingleLiveEvent
import app.media.LocalizedStrings
import app.media.PlaybackSource
import app.model.AppView
import app.model.MoreItem
import app.model.Radio
import com.garbeno.abssstations.view.TopBarState
import kotlinx.coroutines.launch
import radioapp.AppConfigs
import radioapp.ColorUtils
import radioapp.DownloadableImage

/**
 * The main screen's radio, shared by the activity and its fragments. Loading it also makes it the
 * player's station.
 */
class MainViewModel(private val radioId: Long, private val serviceLocator: ServiceLocator) : ViewModel() {

    private val radioData = MutableLiveData<Radio>()

    val radio: LiveData<Radio> get() = radioData
    val station: LiveData<Radio> get() = radioData

    /**
     * The radio's app views, in their order, for the navigation bar.
     */
    val stations: LiveData<List<AppView>> = radioData.map { radio -> radio.appViews.sortedBy { it.order } }
    val selectedMoreItem = SingleLiveEvent<MoreItem>()
    val streamError = SingleLiveEvent<Radio>()
    val autoPlay = MutableLiveData(false)
    val playbackSource = MutableLiveData(PlaybackSource.LOCAL)

    val backgroundColor: LiveData<Int> = radioData.map { ColorUtils.parseColor(it.firstColor, AppConfigs.firstColor) }
    val topViewPresenter: LiveData<TopBarState> = radioData.map {
        TopBarState(it.name, AppConfigs.liveLabel, DownloadableImage(it.iconUrl, AppConfigs.logoIcon))
    }

    init {
        reload()
    }

    fun radio(): LiveData<Radio> = radioData

    fun config(): AppConfigs = AppConfigs

    fun onItemClick(item: MoreItem) {
        selectedMoreItem.value = item
    }

    fun reload() {
        viewModelScope.launch {
            serviceLocator.radiosRepository.findById(radioId).onSuccess { radio ->
                serviceLocator.playerController.station = radio
                // The player's station and the language are switched before radioData is set, so
                // observers reacting to the new radio already find both changed.
                LocalizedStrings.getInstance(radio.lang).setLang(radio.lang)
                radioData.value = radio
            }
        }
    }

    /**
     * modelClass is ignored and a MainViewModel is always built; the cast is unchecked, so asking
     * for another class fails only where the caller uses the result.
     */
    class Factory(private val radioId: Long, private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(radioId, serviceLocator) as T
    }
}
