package app.viewmodel.factory

/**
 * Modifiable [CreationExtras]
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        // Copies the entries once, so later changes to initialExtras are not reflected here.
        data.putAll(initialExtras.data)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return data[key] as T?
    }

    /**
     * Associates the given value with the given key
     */
    fun <T> put(key: Key<T>, t: T) {
        data[key] = t
    }
}
