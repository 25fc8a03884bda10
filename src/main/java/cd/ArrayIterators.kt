@file:JvmName("ArrayIterators")

package cd

import java.util.Iterator

/**
 * Wraps the array in an iterator whose remove() always throws.
 */
fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
