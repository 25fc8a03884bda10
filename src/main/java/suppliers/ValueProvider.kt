package suppliers

/**
 * Marks a provider of values of type [V].
 */
interface ValueProvider<out V>
