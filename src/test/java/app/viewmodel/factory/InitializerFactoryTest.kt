/*
 * Checks that the factory from InitializerBuilder builds StationViewModel through its registered
 * initializer. The initializer reads the station from the CreationExtras passed to create, under a
 * key private to the test, so "Radio 6" must reach the view model.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Test

class InitializerFactoryTest {

    class StationViewModel(val station: String?) : ViewModel()

    private val stationKey = object : CreationExtras.Key<String> {}

    @Test
    fun theFactoryMakesTheViewModelFromTheExtras() {
        val factory = InitializerBuilder().apply {
            addInitializer(StationViewModel::class) { StationViewModel(this[stationKey]) }
        }.build()
        val extras = MutableCreationExtras().apply { this[stationKey] = "Radio 6" }

        assertEquals("Radio 6", factory.create(StationViewModel::class.java, extras).station)
    }
}
