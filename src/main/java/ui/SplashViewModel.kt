/*
 * Loads the splash screen's data in one viewModelScope coroutine. It first seeds the radio
 * database from the bundled assets on first launch, then optionally refreshes from the web server,
 * and last posts true to the LiveData behind getUpdateStatus. A failure in either step is logged
 * and does not stop the next one.
 */
package ui

import android.content.SharedPreferences
import android.content.res.AssetManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.Radio
import com.garbeno.domain.data.RadiosRepository
import kotlinx.coroutines.launch

class SplashViewModel(
    private val repository: RadiosRepository,
    private val sharedPrefs: SharedPreferences
) :
    ViewModel() {

    private val updateFinished = MutableLiveData<Boolean>()
    /**
     * This preference flag stays false until an asset load and its insert both succeed, so a
     * failed seed is tried again on the next launch.
     */
    private val openedKey = "already_opened"

    /**
     * Stays null unless a web refresh succeeds.
     */
    var radios: List<Radio>? = null

    fun getUpdateStatus(): LiveData<Boolean> {
        return updateFinished
    }

    fun updateData(assetManager: AssetManager, fetchFromWebServer: Boolean) {
        viewModelScope.launch {
            //insert RadioList fetched from asset file into the database;
            try {
                if (!sharedPrefs.getBoolean(openedKey, false)) {
                    repository.loadFromAssets(assetManager).getOrNull()?.let { data ->
                        repository.insert(*data.toTypedArray())
                        sharedPrefs.edit().putBoolean(openedKey, true).apply()
                    }
                }
            } catch (e: Exception) {
                Log.e("SplashViewModel", "UpdateData Failed. Error loading data from assets file")
            }

            //fetch RadioList from webserver and store it into the database
            try {
                if (fetchFromWebServer) {
                    repository.refreshAll().onSuccess { data ->
                        radios = data
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    "SplashViewModel",
                    "UpdateData Failed. Error fetching data from webserver and storing it locally"
                )
            }

            // This is set even when both steps failed, so observers learn only that loading ended,
            // not that it worked.
            updateFinished.value = true
        }
    }

    class ViewModelFactory(
        private val repository: RadiosRepository,
        private val sharedPrefs: SharedPreferences
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of SplashViewModel, and any
            // other class throws.
            return if (modelClass.isAssignableFrom(SplashViewModel::class.java))
                @Suppress("UNCHECKED_CAST")
                SplashViewModel(repository, sharedPrefs) as T
            else
                throw IllegalArgumentException("Unable to construct splash view model")
        }
    }
}
