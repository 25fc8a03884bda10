/*
 * Holds the radio for the video screen plus a fallback flag that outlives the fragment's view. The
 * radio is fetched once, at construction, on viewModelScope and published through radioLiveData. A
 * failed lookup publishes null, so observers get a value either way; with a null radioId nothing
 * is fetched and the LiveData never emits. The nested factory passes in the id and the service
 * locator, which ViewModelProvider cannot supply itself.
 */
package app.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.attrs.ServiceLocator
import app.model.Radio
import com.garbeno.domain.data.RadiosRepository
import kotlinx.coroutines.launch
import java.lang.IllegalArgumentException

class MainVideoViewModel(private val radioId: Long?, private val serviceLocator: ServiceLocator) : ViewModel() {
    /**
     * Resolved only on the first getRepository call, inside the launched coroutine.
     */
    private val repository: Lazy<RadiosRepository> = lazy { serviceLocator.radiosRepository }
    private val radio = MutableLiveData<Radio?>()

    val radioLiveData: LiveData<Radio?> get() = radio
    /**
     * Starts false. The fragment sets it after the first failed playback, and nothing here resets
     * it.
     */
    private var useFallback = false
    private fun getRepository() = repository.value
    fun getUseFallback(): Boolean = useFallback
    fun setUseFallback(value: Boolean) {
        useFallback = value
    }

    init {
        loadRadio()
    }

    private fun loadRadio() {
        if (radioId != null) {
            viewModelScope.launch {
                // The lookup yields a Result; fold maps success to the radio and failure to null.
                radio.value = getRepository().findById(radioId, false).fold(
                    onSuccess = {
                        it
                    },
                    onFailure = {
                        null
                    }
                )
            }
        }
    }

    class MainVideoViewModelFactory(private val radioId: Long?, private val serviceLocator: ServiceLocator)
        : ViewModelProvider.Factory {
        /**
         * Throws for any requested class that MainVideoViewModel cannot be assigned to.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MainVideoViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MainVideoViewModel(radioId = radioId, serviceLocator = serviceLocator) as T
            } else {
                throw IllegalArgumentException("Unable to construct Main view model")
            }
        }
    }
}
