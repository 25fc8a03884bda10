/*
 * Creates InfoViewModel or StationsViewModel from ServiceLocator dependencies, and throws
 * IllegalArgumentException for any other requested class.
 */
package app.attrs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.stations.StationsViewModel
import info.ui.InfoViewModel

class ViewModelFactory(private val serviceLocator: ServiceLocator) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns an
            // InfoViewModel, since this branch is checked first.
            modelClass.isAssignableFrom(InfoViewModel::class.java) -> InfoViewModel(
                serviceLocator.appConfigs
            )
            modelClass.isAssignableFrom(StationsViewModel::class.java) -> StationsViewModel(
                serviceLocator.playerController
            )
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
