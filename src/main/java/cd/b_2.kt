@file:JvmName("b_2")

package cd

import java.util.Iterator

/**
 * Wraps the array in an iterator whose remove() always throws.
 */
fun <T> a(array: Array<T>): Iterator<T> = a_2(array)
