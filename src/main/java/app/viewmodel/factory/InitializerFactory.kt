package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A simple [ViewModelProvider.Factory] that is uniquely defined by a list
 * of initializers
 */
class InitializerFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer is invoked; the last one wins
        var viewModel: T? = null
        // Duplicate entries for one class all run, each with the same extras.
        initializers.forEach {
            // Exact class equality, so an initializer for a supertype or subtype never matches.
            if (it.viewModelClass == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = it.initializer(extras) as? T
            }
        }
        // Also reached when the last matching initializer returned null.
        if (viewModel == null) {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        } else {
            return viewModel!!
        }
    }
}
