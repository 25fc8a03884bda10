package cd

import java.util.Iterator
import java.util.NoSuchElementException

internal class ArrayIterator<T>(
    private val array: Array<T>
) : Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Step back the index so a failed next() leaves the iterator where it was, with
            // hasNext() still false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
