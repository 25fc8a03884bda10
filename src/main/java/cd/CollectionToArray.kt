@file:JvmName("CollectionToArray")

package cd

import java.util.Arrays

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

/**
 * Copies the collection into a new array whose length is the number of elements the iterator
 * actually yields. An empty collection gives one shared zero-length array.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection grew while iterating: enlarge by about half, capped near Int.MAX_VALUE
                    var newSize = (index * 3 + 1) ushr 1
                    // For index 10, newSize is 15. If index * 3 overflows, newSize falls to or
                    // below index, so the size jumps to the cap, or fails once already there.
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended before size was reached, so trim to the elements read.
                    return Arrays.copyOf(result, index)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Fills the given array when the collection fits; otherwise fills a new array of the same
 * component type. A null array always throws.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // Null in the first slot marks that no elements were written.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection grew while iterating: enlarge by about half, capped near Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // The caller's array is reused, so the null after the last element marks where the
                // contents end.
                array[index] = null
                return array
            }
            return Arrays.copyOf(result, index)
        }
    }
}
