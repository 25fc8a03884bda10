/*
 * A value provider that can also be invoked as a no-argument function.
 */
package suppliers

interface Supplier<out V>: ValueProvider<V>, () -> V {
    fun get(): V
}
