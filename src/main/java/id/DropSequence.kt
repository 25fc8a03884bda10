/*
 * Sequence that lazily skips the first count elements of source; drop folds further drops into a
 * single count instead of nesting, and each new iterator starts its own skip counter, so the
 * sequence can be iterated again when the source allows it.
 */
package id

class DropSequence<T>(
    private val source: Sequence<T>,
    private val count: Int
) : Sequence<T> {
    
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }
    
    fun drop(n: Int): Sequence<T> {
        // Example: DropSequence(s, 2).drop(3) gives DropSequence(s, 5).
        val newDropCount = count + n
        return when {
            // A negative sum means count + n overflowed Int, so this sequence is wrapped again
            // with n alone.
            newDropCount < 0 -> DropSequence(this, n)
            else -> DropSequence(source, newDropCount)
        }
    }
    
    override fun iterator(): Iterator<T> = DropIterator()

    
    private inner class DropIterator : Iterator<T> {
        
        private val source = this@DropSequence.source.iterator()
        private var remaining = this@DropSequence.count
        
        // Lazily skips the first [count] elements before anything is returned.
        private fun skipRemaining() {
            // Stops early when source runs out, so dropping more than its length leaves nothing.
            while (remaining > 0 && source.hasNext()) {
                source.next()
                remaining--
            }
        }
        
        override fun hasNext(): Boolean {
            skipRemaining()
            return source.hasNext()
        }
        
        override fun next(): T {
            skipRemaining()
            return source.next()
        }
    }
}
