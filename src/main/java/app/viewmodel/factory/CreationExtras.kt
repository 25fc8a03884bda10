package app.viewmodel.factory

/**
 * Container of extra information used by a ViewModelProvider.Factory to create a new ViewModel.
 */
abstract class CreationExtras {
    /**
     * Shared backing map; MutableCreationExtras copies it when constructed. Empty never writes to
     * it.
     */
    internal val data = mutableMapOf<Key<*>, Any?>()

    /**
     * Immutable [CreationExtras] without any initial data
    */
    object Empty : CreationExtras() {
        // Always null, whatever data holds.
        override operator fun <T> get(key: Key<T>): T? = null
    }

    /**
     * Key for the elements of [CreationExtras]
     */
    interface Key<T>

    /**
     * Returns the element associated with the given key, or `null`
     * if no element is associated with the given key.
     *
     * @param key The key of the element to return.
     */
    abstract operator fun <T> get(key: Key<T>): T?
}
