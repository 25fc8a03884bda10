package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Builder that collects [ViewModelInitializer]s and creates an [InitializerFactory] from them.
 */
class InitializerBuilder {
    /**
     * Order matters: for a repeated class, the initializer added last supplies the ViewModel.
     */
    private val initializerList = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Builds and returns the [ViewModelProvider.Factory] from the provided initializers.
     */
    fun build(): ViewModelProvider.Factory = InitializerFactory(*initializerList.toTypedArray())

    /**
     * Adds a specific [ViewModelInitializer] to the factory being built.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        // The factory matches on this exact Java class.
        initializerList.add(ViewModelInitializer(clazz.java, initializer))
    }
}
