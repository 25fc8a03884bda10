package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a [ViewModel] class with the function that creates an instance of it
 * from the given [CreationExtras].
 */
class ViewModelInitializer<T : ViewModel>(
    internal val viewModelClass: Class<T>,
    internal val initializer: (CreationExtras) -> T,
)
